/*
 * Renders one tool option as a card. inflate creates and keeps the view binding. render draws the
 * option's icon tinted by its selected state, marks the image activated, sets the lock icon's
 * visibility and routes card clicks to the listener. The listener is held only through a weak
 * reference, so a click after it has been collected does nothing.
 */
package app.tools;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import app.binding.RendererBrushesBinding;
import app.ui.ViewUtils;
import com.drawingpad.paint.brushes.R;
import java.lang.ref.WeakReference;
import ui.PositionAwareRenderer;

public final class ToolItemHolder extends PositionAwareRenderer {
    private RendererBrushesBinding binding;
    private final WeakReference listenerRef;
    private final boolean unlocked;

    public ToolItemHolder(ToolItemFactory.ToolListener listener, boolean unlocked) {
        this.unlocked = unlocked;
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void setUpView(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RendererBrushesBinding inflate = RendererBrushesBinding.inflate(layoutInflater, viewGroup, false);
        // render reads this stored binding, so inflate must have run before render.
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void render() {
        RendererBrushesBinding binding = this.binding;
        ImageView imageView = binding.imageBrush;
        Drawable drawable;
        Drawable icon = ContextCompat.getDrawable(imageView.getContext(), ((BrushOption) getContent()).getIconRes());
        // getDrawable can return null; the image is then cleared instead of tinted.
        if (icon != null) {
            // Selected options get the dark primary colour and all others the light one.
            icon.setTint(((BrushOption) getContent()).isSelected() ?
                    ContextCompat.getColor(binding.imageBrush.getContext(), R.color.colorPrimaryDark) :
                    ContextCompat.getColor(binding.imageBrush.getContext(), R.color.colorPrimaryLight)
            );
            drawable = icon;
        } else {
            drawable = null;
        }
        imageView.setImageDrawable(drawable);
        binding.imageBrush.setActivated(((BrushOption) getContent()).isSelected());
        // The click listener is set again on each render, so a click reports whatever content the
        // holder shows at that moment.
        binding.cardBackground.setOnClickListener(view -> notifyListener(this, view));

        ImageView imageBlocked = binding.imageBlocked;
        // The lock icon is only shown for blocked tools while they are not unlocked
        ViewUtils.setVisibleOrGone(imageBlocked, (((BrushOption) getContent()).isBlocked() && !this.unlocked));
    }

    @Override
    protected void hookListeners(View view) {
    }

    private static void notifyListener(ToolItemHolder holder, android.view.View view) {
        ToolItemFactory.ToolListener listener = (ToolItemFactory.ToolListener) holder.listenerRef.get();
        if (listener != null) {
            BrushOption option = (BrushOption) holder.getContent();
            // Only the tool spec and its blocked flag are passed on; the listener decides how to
            // handle a blocked tool.
            listener.onToolSelected(option.getSpec(), option.isBlocked());
        }
    }


}
