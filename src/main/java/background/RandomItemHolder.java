/*
 * Renders the random tile of the background list: it shows the item's image resource, and any
 * click asks the listener to add a background. The listener is held weakly, so a click after it
 * has been collected does nothing.
 */
package background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.binding.RandomRendererBinding;

import ui.PositionAwareRenderer;

public final class RandomItemHolder extends PositionAwareRenderer {
    private final WeakReference listenerRef;

    private RandomRendererBinding binding;
    public RandomItemHolder(BackgroundListAdapter.BackgroundListener backgroundListener) {
        super();
        this.listenerRef = new WeakReference(backgroundListener);
    }

    /**
     * The click carries no item or position; the listener only learns that an add was requested.
     */
    private static final void notifyClicked(RandomItemHolder holder, View view) {
        BackgroundListAdapter.BackgroundListener listener = (BackgroundListAdapter.BackgroundListener) holder.listenerRef.get();
        if (listener != null) {
            listener.onAddRequested();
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
        this.binding = RandomRendererBinding.inflate(layoutInflater, viewGroup, false);
        // The click handler is attached once when the view is inflated, and render does not touch
        // it.
        this.binding.getRoot().setOnClickListener(view -> {
            RandomItemHolder.notifyClicked(this, view);
        });
        return this.binding.getRoot();
    }

    @Override
    public void render() {
        // Reset on each render, so a recycled row shows the current item's image.
        this.binding.imageBackground.setImageResource(((Background.RandomBackground) this.getContent()).getImage());
    }

    @Override
    protected void hookListeners(@NonNull View view) {

    }
}
