package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import xd.Function1;

import yd.Intrinsics;

public abstract class FragmentLiveDataExtensions {
    public static final void observeLiveData(Fragment fragment, LiveData liveData, Function1 body) {
        Intrinsics.f(fragment, "<this>");
        Intrinsics.f(liveData, "liveData");
        Intrinsics.f(body, "body");
        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        liveData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(body));
    }
}
