/*
 * Navigates only when the controller is currently at the given destination id. An action meant for
 * one screen is dropped if navigation has already moved elsewhere or if no destination is set.
 */
package util;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentActionKt {
    public static final void applyActionIfTagged(NavController navController, NavDirections action, int destinationId) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == destinationId) {
            navController.navigate(action);
        }
    }
}
