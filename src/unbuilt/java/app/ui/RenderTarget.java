/*
 * View-backed target for drawing. It binds a model with a weakly held drawable and a downloaded
 * flag, and supports a placeholder, visibility toggles and access to its view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface RenderTarget extends c4.a_2 {


    void bindTarget(Object model, WeakReference weakDrawable, boolean isAlreadyDownloaded);

    void setPlaceholder(Drawable weakDrawable);
    void setVisible(boolean visible);
    void hide();
    void show();

    View getView();

}
