/*
 * LiveData that hands each set value to only one observer callback. setValue raises a shared
 * pending flag. Every registered observer is wrapped so that it forwards a value only if it clears
 * that flag first. The first wrapper to run after a setValue wins, and the others, plus any later
 * re-delivery of the same value, are skipped.
 */
package common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    private static final Unit dispatchPendingObserver(SingleEventLiveData liveData, Observer observer, Object value) {
        // compareAndSet checks and clears the flag in one atomic step. With two observers and one
        // setValue, only one onChanged call happens.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }

    private static final Unit dispatchPendingOwner(SingleEventLiveData liveData, Observer observer, Object value) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Function1 callback = value -> dispatchPendingOwner(this, observer, value);
        super.observe(owner, new FunctionObserver(callback));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Function1 callback = value -> dispatchPendingObserver(this, observer, value);
        super.observeForever(new FunctionObserver(callback));
    }

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

    /**
     * Starts false, so LiveData's delivery of its initial state sends nothing until setValue is
     * first called.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
}
