/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each value to the function.
 * Equality and hashing follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any Observer that also exposes a function delegate qualifies, even one of another class,
        // as long as the delegates are equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
