/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: starting always completes without an error. */
package com.chartboost.sdk;

import android.content.Context;
import com.chartboost.sdk.callbacks.StartCallback;

public final class Chartboost {
    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        // A null error means success; Chartboost calls back only after its start completes.
        callback.onStartCompleted(null);
    }
}
