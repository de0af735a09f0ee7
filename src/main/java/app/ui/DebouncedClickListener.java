/*
 * Forwards a click to its callback only when at least the interval has passed since the last
 * forwarded click, measured on the elapsed-time clock that counts from boot.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    private final Function1 onClickAction;
    private long lastClickTime;
    private int intervalMs;

    public DebouncedClickListener(int intervalMS, Function1 onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        intervalMs = intervalMS;
        onClickAction = onClick;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        long currentTime = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime alone: with 500 ms, clicks at 1000, 1300 and 1600 ms
        // run, drop and run.
        if (currentTime - lastClickTime < (long) intervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onClickAction.invoke(view);
    }
}
