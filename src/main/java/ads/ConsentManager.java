package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ad-consent form of Huawei builds; onStatus receives the status to store.
 */
public interface ConsentManager {
    /**
     * A WeakReference keeps the form from holding a finished Activity alive.
     */
    void requestConsent(WeakReference<Activity> activity, boolean force, Function1<Integer, Unit> onStatus);
}
