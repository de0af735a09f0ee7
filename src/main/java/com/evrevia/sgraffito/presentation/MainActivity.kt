/*
 * MainActivity hosts the navigation graph with its bottom bar, the ad banner and the Play Billing
 * connection. onCreate sets up an edge-to-edge window, inflates the binding, starts the ad SDKs,
 * connects billing on store builds, asks for consent on Huawei builds, preloads images and
 * requests notification permission. onPostCreate then attaches the navigator and builds
 * navigation. For billing, a finished connection queries owned purchases and loads productDetails,
 * which launchPurchaseFlow later uses. Purchase updates reach purchasesListener, which passes them
 * to handlePurchase, then to iapState, then to refreshConsent. onResume queries purchases again,
 * while onStop and onDestroy release the banners and SDKs.
 */
package com.evrevia.sgraffito.presentation

import ads.AdsController
import ads.ConsentManager
import common.AnalyticsEvent
import common.AnalyticsParam
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import app.applovin.AdManager as ApplovinAdManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import billing.IapConfig
import billing.IapFlow
import billing.IapState
import billing.PurchaseRequest
import app.ads.AdManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.drawingpad.paint.brushes.R
import com.google.firebase.analytics.FirebaseAnalytics
import common.AdInitializer
import app.di.Result
import app.binding.MainActivityBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.imageio.MediaRepository
import navigation.Navigator
import consent.ConsentCallbacks
import preferences.PreferencesRepository
import app.premium.PremiumCheck
import app.media.AnalyticsTarget
import ui.BaseFragment
import ui.FileSuffix
import app.ui.doOnGlobalLayout
import app.ui.DeviceChecks.isColored
import app.ui.DeviceChecks.isDrawingPad
import app.ui.DeviceChecks.isHuawei
import app.ui.DeviceChecks.isNotHuawei
import app.ui.DeviceChecks.isStore
import app.ui.setVisibleOrGone

class MainActivity : BaseMainActivity(), ConsentCallbacks, AnalyticsTarget {

    private val iapConfig: IapConfig by lazy { IapConfig() }
    private val iapState: IapState by lazy { IapState() }
    private val purchaseFlow: IapFlow by lazy { IapFlow() }
    /**
     * Receives the outcome of every billing flow. On OK with a list, only the first purchase is
     * passed to handlePurchase. A user cancel is logged as its own event, and any other code is
     * logged with the response code as a string parameter.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            logEvent(AnalyticsEvent.PurchaseSuccessEvent.INSTANCE)
            handlePurchase(purchases.first())
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            logEvent(AnalyticsEvent.PurchaseCanceledEvent.INSTANCE)
        } else {
            logEventWithProperties(
                AnalyticsEvent.PurchaseCanceledAltEvent.INSTANCE,
                listOf(
                    Pair(
                        AnalyticsParam.ResponseCodeParam.INSTANCE,
                        billingResult.responseCode.toString(),
                    ),
                ),
            )
        }
    }
    /**
     * Built on first access, which happens in startBillingConnection or in queryPurchases from
     * onResume. Pending one-time purchases must be enabled here or the builder rejects the client.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
            )
            .build()
    }

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     * getBindingOrNull lets callers check first.
     */
    lateinit var binding: MainActivityBinding
        private set
    private var productDetails: ProductDetails? = null

    /**
     * The hard cast throws if nav_host_fragment is absent or of another type. findBaseFragment
     * uses safe casts and returns null instead.
     */
    private val navController: NavController
        get() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController

    /**
     * These public lateinit dependencies must be assigned before onCreate runs, because onCreate
     * and setupAds use them at once.
     */
    lateinit var navigator: Navigator
    lateinit var consent: ConsentManager
    lateinit var sharedPreferencesRepository: PreferencesRepository
    lateinit var adsRepository: AdsController
    lateinit var applovinRepository: ApplovinAdManager
    lateinit var chartboostRepository: AdManager
    lateinit var imageActionsRepository: MediaRepository
    lateinit var isPremiumUseCase: PremiumCheck
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun getBindingOrNull(): MainActivityBinding? = if (::binding.isInitialized) binding else null

    private fun onPurchaseResult(result: Result<*>) {
        val billingResult = result.get() as BillingResult?
    }

    @SuppressLint("VisibleForTests")
    private fun handlePurchase(purchase: Purchase) {
        iapState.execute(
            PurchaseRequest(billingClient, purchase),
            SupervisorJob(),
        ) { onPurchaseResult(it) }
        refreshConsent()
    }

    /**
     * On builds where isStore() is false the connection is never started, so isReady stays false
     * and the call does nothing. Each OK purchase goes through handlePurchase. A failure is logged
     * with its code and debug message.
     */
    private fun queryPurchases() {
        if (billingClient.isReady) {
            val params =
                QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()

            billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    purchasesList.forEach { purchase -> handlePurchase(purchase) }
                } else {
                    logEvent(
                        AnalyticsEvent.PurchaseQueryErrorEvent(
                            billingResult.responseCode,
                            billingResult.debugMessage,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Drawing-pad builds are checked first, so they start in the gallery even if isColored() is
     * also true.
     */
    private val startDestination: Int
        get() =
            when {
                isDrawingPad() -> R.id.galleryFragment
                isColored() -> R.id.coloringCategoriesFragment
                else -> R.id.homeFragment
            }

    /**
     * Decides where the bottom bar is shown. Colored builds treat coloring categories, gallery and
     * more as top level. Other builds use gallery, home and more. Any other destination hides the
     * bar.
     */
    private fun isTopLevelDestination(destination: NavDestination): Boolean =
        if (isColored()) {
            when (destination.id) {
                R.id.coloringCategoriesFragment,
                R.id.galleryFragment,
                R.id.moreFragment,
                -> true
                else -> false
            }
        } else {
            when (destination.id) {
                R.id.galleryFragment,
                R.id.homeFragment,
                R.id.moreFragment,
                -> true
                else -> false
            }
        }

    @SuppressLint("CheckResult")
    private fun preloadImages() {
        // Listing runs on the IO dispatcher, and Glide requests are started on Main.
        // lifecycleScope cancels the work if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val filters = listOf(
                FileSuffix.VALMEREL,
                FileSuffix.PAINT,
                FileSuffix.COLORING,
            )

            // Only files whose suffix matches one of the three filters are preloaded. A null or
            // empty result skips Glide entirely.
            val uriList = imageActionsRepository.filterItems(filters)
            if (!uriList.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    uriList.forEach {
                        // preload() only warms Glide's caches. DiskCacheStrategy.ALL keeps both
                        // the source and the transformed image on disk.
                        Glide
                            .with(this@MainActivity)
                            .load(it)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload()
                    }
                }
            }
        }
    }

    private fun setupAdContainer() {
        // The local copy lets the layout callback capture the binding as it is now. The check runs
        // after the next layout pass on every resume, so premium users get an emptied ad
        // container.
        val binding = binding
        binding.root.doOnGlobalLayout {
            if (isPremiumUseCase()) binding.adContainer.removeAllViews()
        }
    }

    private fun startBillingConnection() {
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Product details are fetched only after a successful setup. When they arrive
                    // they are cached for launchPurchaseFlow, and then purchaseFlow runs.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        queryPurchases()

                        iapConfig.execute(billingClient, SupervisorJob()) { response ->
                            val productDetails = response.get() as ProductDetails?
                            productDetails?.let {
                                this@MainActivity.productDetails = it
                                queryProductDetails()
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            },
        )
    }

    private fun setupAds() {
        // AdInitializer is skipped on Huawei builds, but the banner is still loaded into
        // adContainer. This runs from onCreate through runWhenReady, after the binding is set.
        if (isNotHuawei()) {
            AdInitializer(application, applovinRepository, isPremiumUseCase)
        }
        adsRepository.loadBanner(this@MainActivity, binding.adContainer)
    }

    private fun setupNavigation() {
        val binding = binding
        navController.apply {
            // The start destination is set on the inflated graph before it is assigned. Assigning
            // the graph is what navigates to the start destination.
            val navGraph =
                navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(startDestination)
                }
            graph = navGraph
            // Shows or hides the bottom bar on each destination change.
            addOnDestinationChangedListener { _, destination, _ ->
                val isTopLevel = isTopLevelDestination(destination)
                binding.bottomNavigation.setVisibleOrGone(isTopLevel)
            }
        }

        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        // This replaces the item-selection listener that NavigationUI installed. Each tab tap pops
        // back to the graph's start destination, keeping that start. The tapped tab is then opened
        // single-top unless it is the start. For example, from a screen above gallery on a
        // home-start graph, tapping more pops to home and then opens more.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.coloringCategoriesFragment,
                R.id.galleryFragment,
                R.id.homeFragment,
                R.id.moreFragment,
                -> {
                    val startId = navController.graph.startDestinationId
                    navController.popBackStack(startId, false)
                    if (item.itemId != startId) {
                        navController.navigate(item.itemId, null, NavOptions.Builder().setLaunchSingleTop(true).build())
                    }
                    true
                }
                else -> false
            }
        }
        // With an empty reselect listener, tapping the current tab does nothing, not even a return
        // to the tab's root.
        binding.bottomNavigation.setOnItemReselectedListener {}
    }

    /**
     * Receives purchaseFlow's result. If it is a Boolean, it becomes the flag passed to
     * requestConsent.
     */
    private fun onConsentResult(result: Result<*>) {
        (result.get() as Boolean?)?.let { requestConsent(this, it) }
    }

    /**
     * After consent is requested again, the visible fragment rebuilds its views so they reflect
     * the new purchase state.
     */
    private fun refreshConsent() {
        requestConsent(this, true)
        findBaseFragment()?.setupViews()
    }

    private fun findBaseFragment(): BaseFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? BaseFragment

    /**
     * Callback for the Huawei consent request. It stores the status as an int under the
     * huaweiConsentStatus key.
     */
    private fun saveConsentStatus(status: Int) {
        sharedPreferencesRepository.putInt("huaweiConsentStatus", status)
    }

    private fun queryProductDetails() {
        purchaseFlow.execute(billingClient, SupervisorJob()) { onConsentResult(it) }
    }

    /**
     * Does nothing beyond logging the tap while productDetails is null, which is the case before
     * billing setup finishes and on non-store builds. The logged result only says whether the flow
     * launched. The purchase itself arrives at purchasesListener.
     */
    fun launchPurchaseFlow() {
        logEvent(AnalyticsEvent.PurchaseTapEvent.INSTANCE)
        productDetails?.let {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build(),
                )

            val billingFlowParams =
                BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

            // Launch the billing flow
            val billingResult = billingClient.launchBillingFlow(this@MainActivity, billingFlowParams)
            logEvent(
                AnalyticsEvent.PurchaseResultEvent(
                    billingResult.responseCode,
                    billingResult.debugMessage,
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw under transparent system bars. Light appearance is turned off, so the
        // bar icons stay light-coloured.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        // The binding must be assigned before setupAds can run through runWhenReady, since
        // setupAds reads binding.adContainer.
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applovinRepository.initialize(this)

        chartboostRepository.startSdk()

        adsRepository.runWhenReady(this@MainActivity::setupAds)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        if (isStore()) {
            startBillingConnection()
        }

        if (isHuawei()) {
            // The activity is passed weakly so the consent request does not keep it alive.
            consent.requestConsent(WeakReference(this), false, this::saveConsentStatus)
        }

        preloadImages()

        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS,
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    notificationRequestCode,
                )
            }
        }
    }

    companion object {
        private const val notificationRequestCode = 1001
    }

    override fun onDestroy() {
        super.onDestroy()
        adsRepository.destroy()
        applovinRepository.destroy()
        chartboostRepository.destroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, when the nav host fragment from the layout set in onCreate can be
        // found.
        navigator.attach(WeakReference(this@MainActivity))

        setupNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Needs the binding from onCreate. Purchases are queried on every resume so that purchases
        // completed while the activity was in the background are handled.
        setupAdContainer()
        adsRepository.resumeBanner(this@MainActivity, binding.adContainer)

        // Query existing purchases when the activity is resumed
        queryPurchases()
    }

    override fun onStop() {
        super.onStop()

        // Banners are released on every stop, while the SDKs themselves are destroyed only in
        // onDestroy.
        applovinRepository.destroyBanner()
        chartboostRepository.removeBanner()
    }
}
