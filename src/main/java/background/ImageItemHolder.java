/*
 * Renders one built-in image in the background list: it shows the item's drawable resource and
 * swaps the card's foreground between the selected and unselected frames. A click passes the item
 * and its row position to the listener through a weak reference, which is skipped once the
 * listener is gone.
 */
package background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drawingpad.paint.brushes.R;

import java.lang.ref.WeakReference;

import app.binding.RendererBackgroundBinding;

import ui.PositionAwareRenderer;

public final class ImageItemHolder extends PositionAwareRenderer {
    private final WeakReference listenerRef;
    private RendererBackgroundBinding binding;

    public ImageItemHolder(BackgroundListAdapter.BackgroundListener backgroundListener) {
        super();
        this.listenerRef = new WeakReference(backgroundListener);
    }

    private static final void notifyClicked(ImageItemHolder holder, View view) {
        BackgroundListAdapter.BackgroundListener listener = (BackgroundListAdapter.BackgroundListener) holder.listenerRef.get();
        if (listener != null) {
            // The position comes from the renderer at click time, so the listener receives the
            // row's current position.
            listener.onImageSelected((Background) holder.getContent(), holder.getPosition());
        }

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void setUpView(@NonNull View rootView) {

    }

    @Override
    protected View inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        this.binding = RendererBackgroundBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.getRoot().setOnClickListener(view -> {
            ImageItemHolder.notifyClicked(this, view);
        });
        return this.binding.getRoot();
    }

    @Override
    public void render() {
        View v = getRootView();
        // The image is reset on every render, so a recycled row never shows the previous item's
        // picture.
        this.binding.imageBackground.setImageResource(((Background.ImageBackground) this.getContent()).getImage());
        if (((Background.ImageBackground) this.getContent()).isSelected()) {
            // The frame is redrawn in both branches, so a recycled row cannot keep a stale
            // selection frame.
            this.binding.cardBackground.setForeground(v.getContext().getDrawable(R.drawable.bkg_selected));
        } else {
            this.binding.cardBackground.setForeground(v.getContext().getDrawable(R.drawable.bkg_unselected));
        }
    }

    @Override
    protected void hookListeners(@NonNull View view) {

    }
}
