// Stand-in for com.github.pedrovgs:renderers: the served 3.3.3 is built on the old support
// RecyclerView, which this AndroidX app cannot use. Only the members the app calls.
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Shows one item in a row view: inflate once, then render each content given. */
public abstract class Renderer<T> implements Cloneable {
    private View rootView;
    private T content;

    public void onCreate(T content, LayoutInflater inflater, ViewGroup parent) {
        this.content = content;
        rootView = inflate(inflater, parent);
        // A null inflate result fails on setTag here, while the library throws its own exception
        // first.
        rootView.setTag(this);
        setUpView(rootView);
        hookListeners(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    protected final T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    protected abstract void setUpView(View rootView);

    protected abstract void hookListeners(View rootView);

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    public abstract void render();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @SuppressWarnings("unchecked")
    Renderer<T> copy() {
        try {
            return (Renderer<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
