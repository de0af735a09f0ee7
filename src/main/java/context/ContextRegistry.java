/*
 * Holds the current Context and notifies registered listeners when one is set. A listener added
 * while a context exists is called at once with it, then stored for later setContext calls.
 * clearContext drops the context without notifying anyone. The copy-on-write set lets setContext
 * iterate while listeners are added or removed on other threads, and it stores each listener only
 * once.
 */
package context;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextRegistry {
    private final Set listeners = new CopyOnWriteArraySet();
    private volatile Context context;

    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context current = this.context;
        // Late subscribers catch up immediately instead of waiting for the next setContext.
        if (current != null) {
            listener.onContextAvailable(current);
        }

        this.listeners.add(listener);
    }

    public final void clearContext() {
        this.context = null;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void removeListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            OnContextAvailableListener listener = (OnContextAvailableListener) iterator.next();
            listener.onContextAvailable(context);
        }
    }
}
