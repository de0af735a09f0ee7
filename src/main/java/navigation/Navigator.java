package navigation;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import java.lang.ref.WeakReference;

/**
 * The app's navigator: moves between screens and opens store and share pages from the attached
 * activity.
 */
public interface Navigator {
    void attach(NavController navController);

    /**
     * Store and share calls do nothing until an activity is attached.
     */
    void attach(WeakReference<Activity> activity);

    /** Navigates only while the current destination is fromDestinationId. */
    void navigate(NavDirections directions, int fromDestinationId);

    /**
     * Fires actionId only while the current destination is fromDestinationId, so a call made after
     * moving on does nothing.
     */
    void navigateToAction(int actionId, int fromDestinationId);

    void goBack();

    void openAppInStore(String packageName);

    void shareApp(@StringRes int textRes);
}
