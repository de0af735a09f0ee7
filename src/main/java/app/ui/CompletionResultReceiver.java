/*
 * Turns a ResultReceiver result into a plain no-argument callback, ignoring the result code and
 * data.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final class CompletionResultReceiver extends ResultReceiver {
    private final Function0 callback;

    public CompletionResultReceiver(Function0 completed) {
        // The no-argument Handler binds to the constructing thread's Looper, so this must be built
        // on a thread that has one, and the callback runs on that thread.
        super(new Handler());
        Intrinsics.checkNotNullParameter(completed, "completed");
        this.callback = completed;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.invoke();
        super.onReceiveResult(resultCode, resultData);
    }
}
