/*
 * Attaches a click listener to a View that ignores clicks arriving too soon after the last
 * accepted one, by wrapping the callback in a DebouncedClickListener.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClickListenerExtensions {

    public static final void setDebouncedClickListener(View view, int interval, Function1<? super View, ?> onClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The callback's return value is dropped, and setting this listener replaces any click
        // listener the view already had.
        view.setOnClickListener(new DebouncedClickListener(interval, clicked -> invokeOnClick(onClick, (View) clicked)));
    }

    // Bit 1 of defaultsMask selects the default interval
    public static void setDebouncedClickListener(View view, int interval, Function1<? super View, ?> onClick, int defaultsMask, Object marker) {
        // Other mask bits are not consulted, so onClick is always the caller's.
        if ((defaultsMask & 1) != 0) {
            interval = 500;
        }

        setDebouncedClickListener(view, interval, onClick);
    }

    private static final Unit invokeOnClick(Function1 onClick, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onClick.invoke(it);
        return Unit.INSTANCE;
    }
}
