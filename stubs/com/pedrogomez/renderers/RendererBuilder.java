// Stand-in for com.github.pedrovgs:renderers (see Renderer.java).
package com.pedrogomez.renderers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Picks the prototype renderer for an item; by default the one whose class matches. */
public class RendererBuilder<T> {
    private final List<Renderer<? extends T>> prototypes = new ArrayList<>();

    public final void setPrototypes(Collection<? extends Renderer<? extends T>> prototypes) {
        this.prototypes.clear();
        this.prototypes.addAll(prototypes);
    }

    /** Subclasses map an item to the class of the prototype that shows it. */
    protected Class getPrototypeClass(T content) {
        return prototypes.get(0).getClass();
    }

    int viewType(T content) {
        Class type = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass() == type) return i;
        }
        // The library throws its own prototype-not-found exception type here.
        throw new IllegalStateException("No prototype for " + type);
    }

    @SuppressWarnings("unchecked")
    Renderer<T> create(int viewType) {
        return ((Renderer<T>) prototypes.get(viewType)).copy();
    }
}
