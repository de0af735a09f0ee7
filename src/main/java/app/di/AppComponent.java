/*
 * Implements the app's Hilt component tree with Dagger runtime classes: an application component,
 * then retained, activity, fragment and ViewModel components, each made by a builder that rejects
 * null seeds and refuses to build without them. Application-wide objects are made lazily by an
 * id-switched SwitchingProvider and held once each in DoubleCheck wrappers inside
 * AppComponentImpl. Every child component keeps a reference to that instance and reads its
 * providers, so activities, fragments and ViewModels share one ad, preference, navigation and
 * image object each. Activities and fragments receive fields through static injector helpers,
 * while ViewModels are built on demand from a class-name-keyed provider map.
 */
package app.di;


import ads.AdsController;
import ads.AdsControllerProvider;
import ui.ExitAwareFragment;
import ui.ExitDialog;
import draralia.DraraLiaInjectionHelper;
import com.evrevia.sgraffito.presentation.home.HomeViewModel;
import com.evrevia.sgraffito.presentation.more.MoreViewModel;
import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoriesViewModel;
import com.dorroro.rate.rating.UserRatingViewModel;
import ads.ConsentManager;



import common.AnalyticsLogger;
import common.AnalyticsLoggerProvider;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import banner.BannerModule;

import ui.BaseFragmentInjector;
import ui.ExitAwareFragmentInjector;
import ui.DrawingFragmentInjector;

import navigation.Navigator;

import canvas.CanvasSelectionInjector;

import categories.CategoriesFragmentInjector;

import category.ColoringCategoryInjector;

import com.dorroro.rate.RateActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.evrevia.sgraffito.core.SgraffitoApplication;
import com.evrevia.sgraffito.domain.SaveImagesWorker;
import com.evrevia.sgraffito.presentation.CropActivity;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.evrevia.sgraffito.presentation.canvas.CanvasSelectionFragment;
import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoriesFragment;
import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryFragment;
import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryViewModel;
import com.evrevia.sgraffito.presentation.draralia.DraraLiaFragment;
import com.evrevia.sgraffito.presentation.gallery.GalleryFragment;
import com.evrevia.sgraffito.presentation.gallery.GalleryViewModel;
import com.evrevia.sgraffito.presentation.home.HomeFragment;
import com.evrevia.sgraffito.presentation.more.MoreFragment;
import com.evrevia.sgraffito.presentation.paint.PaintFragment;
import com.evrevia.sgraffito.presentation.paint.PaintViewModel;
import com.evrevia.sgraffito.presentation.valmerel.ValmerelFragment;
import com.evrevia.sgraffito.presentation.valmerel.ValmerelViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.data.ImagesDataSource;


import app.feedback.FeatureFlags;
import app.feedback.FeedbackDialogFragment;
import app.feedback.FeedbackViewModel;



import java.util.Map;
import java.util.Set;

import app.providers.NavigatorProvider;
import app.providers.ToolPainterProvider;
import app.providers.BrushProvider;
import app.providers.PreferencesProvider;
import app.providers.PreferencesRepositoryProvider;


import paint.PaintFragmentInjector;

import app.tools.ToolPainter;

import preferences.PreferencesRepository;

import app.premium.PremiumCheck;

import app.imageio.ImageRepository;
import app.imageio.MediaRepository;

import screens.ExitDialogInjector;
import screens.CropActivityInjector;
import screens.MainActivityInjector;



/**
 * Only builder() is public; every component and builder class is a private nested type, reached
 * through the interfaces it implements.
 */
public abstract class AppComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * applicationModule(...) must be called before build(); build() throws through
     * checkBuilderRequirement if it was not.
     */
    public static final class Builder {

        private ApplicationContextModule ContextModule;

        private Builder() {
        }

        /**
         * Each call makes a separate AppComponentImpl with its own singleton caches, so one graph
         * per application means one build() call; InjectedApplication keeps the result in its
         * ApplicationComponentManager. The return type is ViewModelBase, the interface the
         * application component implements.
         */
        public ViewModelBase build() {
            Preconditions.checkBuilderRequirement(ContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(ContextModule);
        }

        public Builder applicationModule(ApplicationContextModule applicationModule) {
            // A null module fails here, at the setter, instead of reaching build().
            this.ContextModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

    /**
     * A new builder per retainedComponentBuilder() call; build() requires savedStateHandleHolder
     * to have been set and produces a retained component that shares the same app component.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        private SavedStateHandleHolder savedStateHandleHolder;

        private final AppComponentImpl appComponent;

        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * Application-scope component. Singleton bindings live in the raw Provider fields below,
     * filled by initialize; child components keep a reference to this object and read those
     * fields, so each cached binding has one instance per AppComponentImpl. Callers cast each
     * get() result, so pairing a field with the wrong id only shows up as a ClassCastException
     * when get() runs.
     */
    private static final class AppComponentImpl extends ViewModelBase {

        private final ApplicationContextModule applicationModule;

        /**
         * Same object as this; passed to providers and builders so they read this instance's
         * fields.
         */
        private final AppComponentImpl componentImpl = this;

        /**
         * Cached ImagesDataSource (id 7), shared by every SaveImagesWorker and by the
         * ImageRepository.
         */
        Provider imagesDataSource;

        /**
         * Worker factory (id 6), cached with SingleCheck; see initialize.
         */
        Provider saveImagesWorkerFactory;

        /**
         * Uncached id-8 provider that imageRepositoryProvider wraps; a get() on this field itself
         * builds a new ImageRepository each time.
         */
        Provider imageRepositoryFactory;

        /**
         * Cached ImageRepository, injected as MediaRepository into the crop and main activities,
         * canvas selection and three ViewModels.
         */
        Provider imageRepositoryProvider;

        /**
         * Cached Navigator from NavigatorProvider (id 9); every Navigator injection in this file
         * reads this field.
         */
        Provider cacheStore;

        /**
         * Cached BannerModule result (id 10); injection sites cast it to ConsentManager.
         */
        Provider bannerController;

        /**
         * Cached AnalyticsLogger (id 11), used only by ViewModels.
         */
        Provider analyticsLogger;

        /**
         * Cached SharedPreferences (id 4), the root of the preferences and premium chain.
         */
        Provider sharedPreferences;

        /**
         * Cached PreferencesRepository (id 3), built on sharedPreferences.
         */
        Provider preferencesRepository;

        /**
         * Cached PremiumCheck (id 2), built from preferencesRepository; both ad managers and the
         * ads controller read it.
         */
        Provider premiumCheck;

        /**
         * Cached app.applovin.AdManager (id 1), built from the context and premiumCheck.
         */
        Provider adManager;

        /**
         * Cached app.ads.AdManager (id 5), built from the same two inputs as adManager.
         */
        Provider altAdManager;

        /**
         * Cached AdsController (id 0); its first get() builds both ad managers as well.
         */
        Provider adsController;

        /**
         * initialize must finish before any get(): providers read sibling fields only when get()
         * runs, and a field still null at that point would throw NullPointerException.
         */
        AppComponentImpl(ApplicationContextModule applicationModule) {
            this.applicationModule = applicationModule;
            initialize(applicationModule);
        }

        @Override
        public void inject(SgraffitoApplication application) {
            // Delegates to injectApplication, which changes the instance in place; its return
            // value is not needed here.
            injectApplication(application);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Empty: this component contributes no value for Hilt's fragment getContext() flag.
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call gives a new builder; every retained component built from it shares this
            // app component and its caches.
            return new ActivityRetainedCBuilder(componentImpl);
        }

        /**
         * Not cached: every call asks ToolPainterProvider again, so each PaintFragment injection gets
         * the result of a fresh call.
         */
        ToolPainter toolPainter() {
            return ToolPainterProvider.getToolPainter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
        }

        /**
         * Every singleton here is a SwitchingProvider wrapped in DoubleCheck (SingleCheck for id
         * 6): the first get() builds the object and later calls return that same one. Nothing is
         * built during initialize, so the order of assignments does not matter. Example: the first
         * adsController.get() runs id 0, which asks adManager (id 1), which asks premiumCheck (id
         * 2), which asks preferencesRepository (id 3), which asks sharedPreferences (id 4);
         * altAdManager (id 5) then reuses the premiumCheck already cached.
         */
        private void initialize(ApplicationContextModule applicationModule) {
            this.sharedPreferences = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 4));
            this.preferencesRepository = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 3));
            this.premiumCheck = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 2));
            this.adManager = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 1));
            this.altAdManager = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 5));
            this.adsController = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 0));
            this.imagesDataSource = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 7));
            // SingleCheck caches the first result without locking, so concurrent first calls may
            // each build a factory and either may be kept; every such factory builds workers the
            // same way from the shared ImagesDataSource.
            this.saveImagesWorkerFactory = SingleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 6));
            // The assignment inside the argument stores the raw id-8 provider in
            // imageRepositoryFactory and its DoubleCheck wrapper in imageRepositoryProvider in one
            // statement.
            this.imageRepositoryProvider = DoubleCheck.provider(
                    imageRepositoryFactory = new SwitchingProvider<>(componentImpl, 8));
            this.cacheStore = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 9));
            this.bannerController = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 10));
            this.analyticsLogger = DoubleCheck.provider(
                    new SwitchingProvider<>(componentImpl, 11));
        }

        /**
         * adsController.get() goes first and, on a fresh component, builds the whole ads and
         * preferences chain (ids 0 to 5); premiumCheck.get() then returns the instance cached
         * during that chain, so the application and its ads controller hold the same PremiumCheck.
         * The worker factory is made anew on each call.
         */
        private SgraffitoApplication injectApplication(SgraffitoApplication instance) {
            AppFieldInjector.setAdsController(instance, (AdsController) adsController.get());
            AppFieldInjector.setSettings(instance, (PremiumCheck) premiumCheck.get());
            AppFieldInjector.setWorkerFactory(instance, workerFactory());
            return instance;
        }

        /**
         * Makes a new HiltWorkerFactory on every call from the current worker map; only
         * injectApplication calls it.
         */
        HiltWorkerFactory workerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerClasses());
        }

        /**
         * Keys are fully qualified worker class names and values are providers of assisted
         * factories; the worker factory looks workers up by the class name it is asked for, so
         * moving or renaming SaveImagesWorker requires changing this string. With a single pair,
         * SaveImagesWorker is the only worker this component can build.
         */
        Map workerClasses() {
            return ImmutableMap.of(
                    "com.evrevia.sgraffito.domain.SaveImagesWorker", saveImagesWorkerFactory);
        }

        // Creates the application-wide binding selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final AppComponentImpl appComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each id matches exactly one field assigned in initialize; an id with no case
                // throws AssertionError when get() runs, so a new binding needs both a case here
                // and a matching field there. The cast to T is unchecked, so users of a field must
                // cast to the type its case returns.
                switch (id) {
                    case 0:
                        // Arguments evaluate left to right: adManager builds premiumCheck on the
                        // way, so altAdManager and the last argument find it already cached.
                        return (T) AdsControllerProvider.create(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule),
                                (app.applovin.AdManager) appComponent.adManager.get(),
                                (app.ads.AdManager) appComponent.altAdManager.get(),
                                (PremiumCheck) appComponent.premiumCheck.get());
                    case 1:
                        return (T) app.applovin.AdManagerProvider.getAdManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule),
                                (PremiumCheck) appComponent.premiumCheck.get());
                    case 2:
                        return (T) common.RepositoryProvider.provideRepository(
                                (PreferencesRepository) appComponent.preferencesRepository.get());
                    case 3:
                        return (T) PreferencesRepositoryProvider.getPreferencesRepository(
                                (SharedPreferences) appComponent.sharedPreferences.get());
                    case 4:
                        return (T) PreferencesProvider.getPreferences(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
                    case 5:
                        return (T) app.ads.AdManagerProvider.createAdManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule),
                                (PremiumCheck) appComponent.premiumCheck.get());
                    case 6:
                        // Returns a factory, not a worker: each create() makes a new
                        // SaveImagesWorker for the given context and parameters, and all of them
                        // share the one cached ImagesDataSource.
                        return (T) new WorkerAssistedFactory<SaveImagesWorker>() {
                            @Override
                            public SaveImagesWorker create(Context context,
                                    WorkerParameters workerParameters) {
                                return new SaveImagesWorker(
                                        context,
                                        workerParameters,
                                        (ImagesDataSource) appComponent.imagesDataSource.get());
                            }
                        };
                    case 7:
                        // A plain constructor; the DoubleCheck on id 7 is what makes this one
                        // shared instance.
                        return (T) new ImagesDataSource();
                    case 8:
                        // Receives the same ImagesDataSource object as every SaveImagesWorker,
                        // because both read the id-7 provider.
                        return (T) new ImageRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule),
                                (ImagesDataSource) appComponent.imagesDataSource.get());
                    case 9:
                        return (T) NavigatorProvider.getNavigator(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
                    case 10:
                        return (T) BannerModule.provideBannerController();
                    case 11:
                        return (T) AnalyticsLoggerProvider.provideAnalyticsLogger();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Retained-scope component: caches only its lifecycle object and passes the app component on
     * to activity components, adding no other bindings.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl componentImpl = this;

        Provider scopeProvider;

        ActivityRetainedComponentImpl(AppComponentImpl appComponent,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new activity builder sharing this retained component and the app
            // component.
            return new ActivityCBuilder(appComponent, componentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // DoubleCheck makes repeated calls on one retained component return the same
            // lifecycle; another retained component builds its own.
            return (ActivityRetainedLifecycle) scopeProvider.get();
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            this.scopeProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(appComponent, componentImpl, 0));
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 is the only case; any other id throws AssertionError.
                switch (id) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                                .provideActivityRetainedLifecycle();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds the two parent components; activity(...) rejects null and build() refuses to run until
     * it has been called.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {

        private Activity activity;

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }

        private ActivityCBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Activity-scope component with no cache of its own: every injected object comes from the app
     * component's providers, so all activities and their fragments receive the same singleton
     * instances.
     */
    private static final class ActivityComponentImpl extends ActivityBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl componentImpl = this;

        ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call gives a fresh fragment builder carrying this activity component and its
            // parents.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, componentImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call creates a new factory-factory from a freshly built key map and a new
            // ViewModelCBuilder bound to this activity's retained component, so ViewModels made
            // through it draw on the same app-wide singletons as the activity.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelMap(),
                    new ViewModelCBuilder(appComponent, activityRetainedComponent));
        }

        /**
         * Keys are ViewModel class names; LazyClassKeyMap lets callers look them up by Class while
         * the map holds only names. The map is rebuilt on every call, so FeatureFlags.isEnabled()
         * is read again each time and its result becomes the value for FeedbackViewModel; every
         * other value is true. The nine keys here must match the nine in getHiltViewModelMap.
         */
        public Map viewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(9)
                    .put(ColoringCategoriesViewModel.class.getName(), true)
                    .put(ColoringCategoryViewModel.class.getName(), true)
                    .put(GalleryViewModel.class.getName(), true)
                    .put(HomeViewModel.class.getName(), true)
                    .put(MoreViewModel.class.getName(), true)
                    .put(PaintViewModel.class.getName(), true)
                    .put(ValmerelViewModel.class.getName(), true)
                    .put(FeedbackViewModel.class.getName(), FeatureFlags.isEnabled())
                    .put(UserRatingViewModel.class.getName(), true).build());
        }

        private CropActivity injectCrop(CropActivity cropActivity) {
            // CropActivity gets only the shared ImageRepository, typed as MediaRepository.
            CropActivityInjector.injectImageRepository(cropActivity, (MediaRepository) appComponent.imageRepositoryProvider.get());
            return cropActivity;
        }

        @Override
        public void injectCropActivity(CropActivity cropActivity) {
            injectCrop(cropActivity);
        }

        /**
         * Sets eight fields, all from the app component's cached providers, so MainActivity holds
         * the same instances as fragments and ViewModels. The Navigator comes from cacheStore and
         * the ConsentManager from bannerController; if injectApplication already ran, the ad and
         * premium objects here are the ones built then.
         */
        private MainActivity injectMain(MainActivity mainActivity) {
            MainActivityInjector.injectNavigator(mainActivity,
                    (Navigator) appComponent.cacheStore.get());
            MainActivityInjector.injectBannerController(mainActivity,
                    (ConsentManager) appComponent.bannerController.get());
            MainActivityInjector.injectPreferencesRepository(mainActivity,
                    (PreferencesRepository) appComponent.preferencesRepository.get());
            MainActivityInjector.injectAdsController(mainActivity,
                    (AdsController) appComponent.adsController.get());
            MainActivityInjector.injectAdManager(mainActivity, (app.applovin.AdManager) appComponent.adManager.get());
            MainActivityInjector.injectAltAdManager(mainActivity,
                    (app.ads.AdManager) appComponent.altAdManager.get());
            MainActivityInjector.injectMediaRepository(mainActivity,
                    (MediaRepository) appComponent.imageRepositoryProvider.get());
            MainActivityInjector.injectPremiumCheck(mainActivity,
                    (PremiumCheck) appComponent.premiumCheck.get());
            return mainActivity;
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMain(mainActivity);
        }

        @Override
        public void injectRateActivity(RateActivity rateActivity) {

        }
    }

    /**
     * ViewModel-scope component built by ViewModelCBuilder around one SavedStateHandle. Its
     * providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel; only ids
     * 1, 5 and 6 pass the SavedStateHandle on. App-wide inputs come from the shared app component.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl componentImpl = this;

        private final SavedStateHandle savedStateHandle;

        Provider coloringCategoriesViewModelProvider;

        Provider coloringCategoryViewModelProvider;

        Provider galleryViewModelProvider;

        Provider imagePickerViewModelProvider;

        Provider moreViewModelProvider;

        Provider paintViewModelProvider;

        Provider valmerelViewModelProvider;

        Provider feedbackViewModelProvider;

        Provider userRatingViewModelProvider;

        ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;

            initialize(savedStateHandle, viewModelLifecycle);
        }

        @Override
        public Map getHiltViewModelMap() {
            // Maps each ViewModel class name to the provider that builds it; the keys must match
            // viewModelMap in ActivityComponentImpl. HomeViewModel is served by
            // imagePickerViewModelProvider, id 3. Each call builds a new map over the same
            // provider objects.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(9)
                    .put(ColoringCategoriesViewModel.class.getName(), coloringCategoriesViewModelProvider)
                    .put(ColoringCategoryViewModel.class.getName(), coloringCategoryViewModelProvider)
                    .put(GalleryViewModel.class.getName(), galleryViewModelProvider)
                    .put(HomeViewModel.class.getName(), imagePickerViewModelProvider)
                    .put(MoreViewModel.class.getName(), moreViewModelProvider)
                    .put(PaintViewModel.class.getName(), paintViewModelProvider)
                    .put(ValmerelViewModel.class.getName(), valmerelViewModelProvider)
                    .put(FeedbackViewModel.class.getName(), feedbackViewModelProvider)
                    .put(UserRatingViewModel.class.getName(), userRatingViewModelProvider)
                    .build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty: none of these ViewModels is built through an assisted factory.
            return ImmutableMap.of();
        }

        /**
         * Ids 0 to 8 follow the order of the map entries above; creating a provider builds
         * nothing, since each reads the app component only inside get().
         */
        private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycle) {
            this.coloringCategoriesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 0);
            this.coloringCategoryViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 1);
            this.galleryViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 2);
            this.imagePickerViewModelProvider = new SwitchingProvider<>(appComponent,
                    activityRetainedComponent, componentImpl, 3);
            this.moreViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 4);
            this.paintViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 5);
            this.valmerelViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 6);
            this.feedbackViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 7);
            this.userRatingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent,
                    componentImpl, 8);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final ViewModelComponentImpl viewModelComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Same rule as the other switches: an unmatched id throws AssertionError, and each
                // case needs a field in initialize.
                switch (id) {
                    case 0:
                        return (T) new ColoringCategoriesViewModel(
                                (Navigator) appComponent.cacheStore.get(),
                                (AdsController) appComponent.adsController.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get());
                    case 1:
                        // Receives this component's own SavedStateHandle, so the ViewModel reads
                        // the saved state of the request that created it.
                        return (T) new ColoringCategoryViewModel(
                                viewModelComponent.savedStateHandle,
                                (Navigator) appComponent.cacheStore.get(),
                                (AdsController) appComponent.adsController.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get(),
                                (PremiumCheck) appComponent.premiumCheck.get());
                    case 2:
                        return (T) new GalleryViewModel(
                                (Navigator) appComponent.cacheStore.get(),
                                (MediaRepository) appComponent.imageRepositoryProvider.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get());
                    case 3:
                        return (T) new HomeViewModel(
                                (Navigator) appComponent.cacheStore.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get());
                    case 4:
                        // The only ViewModel given the Application itself, taken straight from the
                        // context module rather than from a cached provider.
                        return (T) new MoreViewModel(
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                (Navigator) appComponent.cacheStore.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get(),
                                (ConsentManager) appComponent.bannerController.get(),
                                (PreferencesRepository) appComponent.preferencesRepository.get());
                    case 5:
                        // Paint and Valmerel ViewModels get identical inputs: the handle, the
                        // preferences repository and the image repository.
                        return (T) new PaintViewModel(
                                viewModelComponent.savedStateHandle,
                                (PreferencesRepository) appComponent.preferencesRepository.get(),
                                (MediaRepository) appComponent.imageRepositoryProvider.get());
                    case 6:
                        return (T) new ValmerelViewModel(
                                viewModelComponent.savedStateHandle,
                                (PreferencesRepository) appComponent.preferencesRepository.get(),
                                (MediaRepository) appComponent.imageRepositoryProvider.get());
                    case 7:
                        return (T) new FeedbackViewModel((AnalyticsLogger) appComponent.analyticsLogger.get());
                    case 8:
                        return (T) new UserRatingViewModel((PreferencesRepository) appComponent.preferencesRepository.get(),
                                (AnalyticsLogger) appComponent.analyticsLogger.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Both setters reject null, and build() throws unless savedStateHandle and viewModelLifecycle
     * were both set; the parent components come from the activity component that made this
     * builder.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle,
                    viewModelLifecycle);
        }
    }

    /**
     * A fresh builder per fragment; fragment(...) rejects null and build() refuses to run until it
     * has been called.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent,
                    fragment);
        }
    }

    /**
     * Fragment-scope component: each inject method sets one fragment type's fields from the app
     * component's cached providers through per-type helper classes. Most fragments get a
     * Navigator, a PremiumCheck and an AdsController; canvas selection gets a MediaRepository in
     * place of the ads controller, the exit dialog only the ads controller, and the feedback
     * dialog nothing. Which helper sets the ads controller varies by fragment type.
     */
    private static final class FragmentComponentImpl extends FragmentBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl componentImpl = this;

        FragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragmentParam) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment's ViewModels come from the same
            // key map and the same retained component as its activity's.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            injectHome(homeFragment);
        }

        /**
         * Home, gallery, exit-aware and more fragments set the ads controller through
         * ExitAwareFragmentInjector; the paint and valmerel fragments use DrawingFragmentInjector
         * instead.
         */
        private HomeFragment injectHome(HomeFragment homeFragment) {
            BaseFragmentInjector.injectNavigator(homeFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(homeFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            ExitAwareFragmentInjector.injectAdsRepository(homeFragment,
                    (AdsController) appComponent.adsController.get());
            return homeFragment;
        }

        private GalleryFragment injectGallery(GalleryFragment galleryFragment) {
            BaseFragmentInjector.injectNavigator(galleryFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(galleryFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            ExitAwareFragmentInjector.injectAdsRepository(galleryFragment,
                    (AdsController) appComponent.adsController.get());
            return galleryFragment;
        }

        @Override
        public void injectGalleryFragment(GalleryFragment galleryFragment) {
            injectGallery(galleryFragment);
        }

        /**
         * Two separate getBrush() calls, so whether both fields share one object depends on
         * BrushProvider.
         */
        private PaintFragment injectPaint(PaintFragment paintFragment) {
            BaseFragmentInjector.injectNavigator(paintFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(paintFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            DrawingFragmentInjector.injectAdsRepository(paintFragment,
                    (AdsController) appComponent.adsController.get());
            PaintFragmentInjector.injectBrush(paintFragment, BrushProvider.getBrush());
            PaintFragmentInjector.injectDataSourceAlt(paintFragment,
                    BrushProvider.getBrush());
            // toolPainter() is not cached, so each injection makes a new ToolPainterProvider call.
            PaintFragmentInjector.injectToolPainter(paintFragment, appComponent.toolPainter());
            return paintFragment;
        }

        @Override
        public void injectPaintFragment(PaintFragment paintFragment) {
            injectPaint(paintFragment);
        }

        private ValmerelFragment injectValmerel(ValmerelFragment valmerelFragment) {
            BaseFragmentInjector.injectNavigator(valmerelFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(valmerelFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            DrawingFragmentInjector.injectAdsRepository(valmerelFragment,
                    (AdsController) appComponent.adsController.get());
            return valmerelFragment;
        }

        @Override
        public void inject(ValmerelFragment valmerelFragment) {
            injectValmerel(valmerelFragment);
        }

        /**
         * Takes the ExitAwareFragment type itself and sets the same three fields as injectHome.
         */
        private ExitAwareFragment injectNav(ExitAwareFragment navigationFragment) {
            BaseFragmentInjector.injectNavigator(navigationFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(navigationFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            ExitAwareFragmentInjector.injectAdsRepository(navigationFragment,
                    (AdsController) appComponent.adsController.get());
            return navigationFragment;
        }

        @Override
        public void injectNavFragment(ExitAwareFragment navigationFragment) {
            injectNav(navigationFragment);
        }

        private CanvasSelectionFragment injectCanvasSelection(
                CanvasSelectionFragment canvasSelectionFragment) {
            BaseFragmentInjector.injectNavigator(canvasSelectionFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(canvasSelectionFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            // Canvas selection receives the shared image repository instead of an ads controller.
            CanvasSelectionInjector.injectMediaRepository(canvasSelectionFragment,
                    (MediaRepository) appComponent.imageRepositoryProvider.get());
            return canvasSelectionFragment;
        }

        @Override
        public void injectCanvasSelectionFragment(CanvasSelectionFragment canvasSelectionFragment) {
            injectCanvasSelection(canvasSelectionFragment);
        }

        /**
         * Only the ads controller is injected; this fragment gets no navigator or premium check.
         */
        private ExitDialog injectExitDialogAds(ExitDialog exitDialog) {
            ExitDialogInjector.injectAdsController(exitDialog,
                    (AdsController) appComponent.adsController.get());
            return exitDialog;
        }

        @Override
        public void injectExitDialog(ExitDialog exitDialog) {
            injectExitDialogAds(exitDialog);
        }

        @Override
        public void injectDraraLiaFragment(DraraLiaFragment draraLiaFragment) {
            injectDraraLia(draraLiaFragment);
        }

        /**
         * Only the ads-controller helper differs from the other screens: DraraLiaInjectionHelper
         * rather than ExitAwareFragmentInjector.
         */
        private DraraLiaFragment injectDraraLia(DraraLiaFragment draraLiaFragment) {
            BaseFragmentInjector.injectNavigator(draraLiaFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(draraLiaFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            DraraLiaInjectionHelper.injectAdsController(draraLiaFragment,
                    (AdsController) appComponent.adsController.get());
            return draraLiaFragment;
        }

        @Override
        public void injectColoringCategoryFragment(
                ColoringCategoryFragment coloringCategoryFragment) {
            injectColoringCategory(coloringCategoryFragment);
        }

        private ColoringCategoryFragment injectColoringCategory(
                ColoringCategoryFragment coloringCategoryFragment) {
            BaseFragmentInjector.injectNavigator(coloringCategoryFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(coloringCategoryFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            ColoringCategoryInjector.injectAdsController(coloringCategoryFragment,
                    (AdsController) appComponent.adsController.get());
            return coloringCategoryFragment;
        }

        @Override
        public void injectColoringCategoriesFragment(
                ColoringCategoriesFragment coloringCategoriesFragment) {
            injectColoringCategories(coloringCategoriesFragment);
        }

        private ColoringCategoriesFragment injectColoringCategories(
                ColoringCategoriesFragment coloringCategoriesFragment) {
            BaseFragmentInjector.injectNavigator(coloringCategoriesFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(coloringCategoriesFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            CategoriesFragmentInjector.injectAdsController(coloringCategoriesFragment,
                    (AdsController) appComponent.adsController.get());
            return coloringCategoriesFragment;
        }

        /**
         * FeedbackDialogFragment receives no field injection.
         */
        @Override
        public void injectFeedbackDialogFragment(FeedbackDialogFragment feedbackDialogFragment) {
        }

        @Override
        public void injectMoreFragment(MoreFragment moreFragment) {
            injectMore(moreFragment);
        }

        /**
         * Same three fields and helpers as injectHome.
         */
        private MoreFragment injectMore(MoreFragment moreFragment) {
            BaseFragmentInjector.injectNavigator(moreFragment,
                    (Navigator) appComponent.cacheStore.get());
            BaseFragmentInjector.injectPremiumUseCase(moreFragment,
                    (PremiumCheck) appComponent.premiumCheck.get());
            ExitAwareFragmentInjector.injectAdsRepository(moreFragment,
                    (AdsController) appComponent.adsController.get());
            return moreFragment;
        }
    }

}
