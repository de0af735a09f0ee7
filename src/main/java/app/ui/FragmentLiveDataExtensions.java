/*
 * Subscribes a plain function to a LiveData for as long as a Fragment's view exists, adapting it
 * through FunctionObserver.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentLiveDataExtensions {
    public static final void observeLiveData(Fragment fragment, LiveData liveData, Function1 body) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(body, "body");
        // getViewLifecycleOwner throws when the fragment has no view, so call this only after the
        // view is created.
        liveData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(body));
    }
}
