/*
 * Single hook that binds a render target to a root view.
 */
package app.ui;

import android.view.View;

public interface ViewBinder {
    void bindView(RenderTarget view, View root);
}
