package context;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listeners live in a copy-on-write set, so setContext can iterate while listeners are added or
 * removed, and duplicates are ignored.
 */
public final class ContextRegistry {
    private final Set listeners = new CopyOnWriteArraySet();
    private volatile Context context;

    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener added after setContext is called once with the current context before it is
        // registered.
        Context current = this.context;
        if (current != null) {
            listener.onContextSet(current);
        }

        this.listeners.add(listener);
    }

    /**
     * Listeners are not notified when the context is cleared.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void removeListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ContextListener listener = (ContextListener) iterator.next();
            listener.onContextSet(context);
        }
    }
}
