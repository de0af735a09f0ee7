/*
 * Runs the app's service wiring under Robolectric. AppHost.start launches MainActivity from the
 * launcher intent, and each test drives one service from outside and checks what it changes. The
 * billing test sends a purchase through BillingClient and reads the premium flag from the app's
 * preferences. The ad test destroys the activity and then inspects a private field by reflection.
 * The push test calls the messaging service directly, and the analytics test reads back the event
 * names and params FirebaseAnalytics reports as logged.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.ads.MaxAdView;
import com.evrevia.sgraffito.core.SgraffitoFirebaseMessagingService;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.applovin.AppLovinAdManager;

import app.providers.AppModule;
import common.AnalyticsEvent;
import common.FirebaseAnalyticsLogger;
import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's services as MainActivity and the app wire them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Reads "isPremium" from the preferences AppModule.Instance provides for the application, and
     * gives false when the key was never written.
     */
    private static boolean premiumFlag() {
        return AppModule.Instance.providePreferences(RuntimeEnvironment.getApplication()).getBoolean("isPremium", false);
    }

    @Test
    public void unpaidUsersGetABannerAndAPurchaseRemovesIt() throws Exception {
        // The first child of the ad container must be a MaxAdView while the premium flag is still
        // false.
        ActivityController<MainActivity> controller = AppHost.start();
        FrameLayout ads = controller.get().getBinding().adContainer;
        assertTrue(ads.getChildAt(0) instanceof MaxAdView);
        assertFalse(premiumFlag());

        // Delivers this purchase to every BillingClient built so far. A purchaseState of 0 reads
        // as PURCHASED because Purchase maps every raw state except 4 to PURCHASED.
        BillingClient.completePurchaseForTest(new Purchase(
                "{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", ""));
        // Runs the work queued on the main looper before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(premiumFlag());
        // The container is checked only after a pause and resume cycle and another idle.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void adRetriesStillPendingAtDestroyBuildNoNewAd() throws Exception {
        ActivityController<MainActivity> controller = AppHost.start();
        // The cast holds only while the activity's applovinRepository is an AppLovinAdManager, and
        // the field read below depends on that.
        AppLovinAdManager applovin = (AppLovinAdManager) controller.get().applovinRepository;
        // The stand-in reports no fill, so a retry is pending when the activity goes.
        controller.pause().stop().destroy();
        // Moves the main looper's clock 70 seconds ahead, so delayed retries queued before destroy
        // come due and run.
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        // interstitialAd is private, so it is read by reflection. Null means no retry built an
        // interstitial after the activity was gone.
        Field interstitial = AppLovinAdManager.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNull(interstitial.get(applovin));
    }

    @Test
    public void aPushMessagePostsANotification() {
        // setupService creates the service and runs its onCreate.
        SgraffitoFirebaseMessagingService service = Robolectric.setupService(SgraffitoFirebaseMessagingService.class);
        // The message carries only a data map with a "body" entry.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body", "New brushes")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for one message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void anAnalyticsEventReachesTheLoggerWithItsParams() {
        // AppHost.start installs the Firebase init provider, and FirebaseAnalytics is used only
        // after it.
        AppHost.start();
        new FirebaseAnalyticsLogger().log(new AnalyticsEvent.RateFeedbackEvent("more brushes"));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Only the newest logged event is checked, so events logged earlier in the run do not
        // affect the result.
        int last = analytics.getLoggedEventNames().size() - 1;
        assertEquals("RateFeedback", analytics.getLoggedEventNames().get(last));
        // The params at the same index must hold the feedback text under the key "feedback".
        assertEquals("more brushes", analytics.getLoggedParams(last).getString("feedback"));
    }
}
