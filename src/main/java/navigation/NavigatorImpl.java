/*
 * Navigation goes through a NavController, and store and share pages open from an Activity; both
 * are attached after construction. Each call reads its weak reference first and does nothing when
 * it has been cleared. In-app moves check the current destination, and external pages need an
 * attached activity.
 */
package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import java.lang.ref.WeakReference;

import util.FragmentActionKt;

/**
 * Navigator holding weak references, so a destroyed activity or its NavController is not kept.
 */
public final class NavigatorImpl implements Navigator {
    /**
     * Used only to resolve the share text.
     */
    private final Context context;
    /**
     * Both references start empty, so any call made before attach does nothing.
     */
    private WeakReference<NavController> navController = new WeakReference<>(null);
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public NavigatorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void attach(NavController navController) {
        this.navController = new WeakReference<>(navController);
    }

    @Override
    public void attach(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    @Override
    public void navigate(NavDirections directions, int fromDestinationId) {
        // The destination check is left to applyActionIfTagged, with the id passed along.
        NavController controller = navController.get();
        if (controller != null) {
            FragmentActionKt.applyActionIfTagged(controller, directions, fromDestinationId);
        }
    }

    @Override
    public void navigateToAction(int actionId, int fromDestinationId) {
        NavController controller = navController.get();
        NavDestination current = controller != null ? controller.getCurrentDestination() : null;
        // Navigates only from the expected destination. From anywhere else the action is dropped,
        // because NavController rejects an action unknown to the current destination.
        if (current != null && current.getId() == fromDestinationId) {
            controller.navigate(actionId);
        }
    }

    @Override
    public void goBack() {
        NavController controller = navController.get();
        if (controller != null) {
            // The result of popBackStack is ignored, even when the stack was empty.
            controller.popBackStack();
        }
    }

    @Override
    public void openAppInStore(String packageName) {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        try {
            // The market: scheme opens the store app. When no app handles it,
            // ActivityNotFoundException leads to the web page for the same package.
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            host.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void shareApp(int textRes) {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        // A plain-text share in a chooser with no title.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(textRes));
        host.startActivity(Intent.createChooser(send, null));
    }
}
