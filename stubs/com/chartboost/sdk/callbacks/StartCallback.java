/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: start callback. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    void onStartCompleted(StartError error);
}
