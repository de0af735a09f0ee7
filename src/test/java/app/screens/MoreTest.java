/*
 * Robolectric tests for the More tab's buttons and RateActivity's rating bar. Button taps are
 * checked by the intents they start, read through the shadow activity, and by Firebase Analytics
 * event names; the rating test feeds ratings straight to the bar's listener.
 */
package app.screens;

import static app.screens.PaintScreenTest.idle;
import static app.screens.PaintScreenTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import app.feedback.FeedbackDialogFragment;

import com.dorroro.rate.RateActivity;
import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The More tab and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Skips started intents until one has data or is a chooser, returning null once none is left,
     * so other starts are ignored.
     */
    private static Intent nextWithData(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getData() == null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void otherAppsRateAndShareOpenTheStoreAndTheChooser() {
        MainActivity activity = AppHost.start().get();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.moreFragment);
        idle();
        // Taps are debounced against the uptime, which starts near zero here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The card links to the store page of the package named in R.string.motivatePkg.
        view(activity, R.id.motivateCard).findViewById(R.id.cardMenuItem).performClick();
        assertEquals("market://details?id=" + activity.getString(R.string.motivatePkg), nextWithData(activity).getDataString());
        view(activity, R.id.rateButton).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextWithData(activity).getDataString());
        view(activity, R.id.shareButton).performClick();
        // The share button starts a chooser, so the share intent itself is read from its
        // EXTRA_INTENT.
        Intent share = nextWithData(activity).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(activity.getString(R.string.share_app_to_friends), share.getStringExtra(Intent.EXTRA_TEXT));
        view(activity, R.id.premiumButton).performClick();
        // The premium button is checked only by its logged analytics event.
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEventNames().contains("PurchaseTap"));
    }

    @Test
    public void aLowRatingAsksForFeedbackAndAHighOneOpensTheStore() {
        RateActivity low = Robolectric.buildActivity(RateActivity.class).setup().get();
        RatingBar stars = low.findViewById(R.id.ratingBar);
        // Calls the listener directly with fromUser true instead of moving the bar.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2f, true);
        idle();
        // A rating of 2 shows the feedback dialog under the tag feedback.
        assertNotNull(low.getSupportFragmentManager().findFragmentByTag("feedback"));
        assertTrue(low.getSupportFragmentManager().findFragmentByTag("feedback") instanceof FeedbackDialogFragment);

        RateActivity high = Robolectric.buildActivity(RateActivity.class).setup().get();
        stars = high.findViewById(R.id.ratingBar);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        idle();
        // A rating of 5 opens the app's own store page and finishes the rating screen.
        assertEquals("market://details?id=" + high.getPackageName(), shadowOf(high).getNextStartedActivity().getDataString());
        assertTrue(high.isFinishing());
    }
}
