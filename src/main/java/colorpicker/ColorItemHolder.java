/*
 * Renders one color swatch in the picker list and reports taps to a selection listener. inflate
 * builds the view binding and stores it. render, called once content is set, tints the swatch with
 * the content's color and attaches a click handler. render reads the stored binding, so inflate
 * must have run first. The listener is held weakly, so a tap after it has been garbage-collected
 * does nothing.
 */
package colorpicker;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.binding.ColorRendererBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.PositionAwareRenderer;

public final class ColorItemHolder extends PositionAwareRenderer {

    private ColorRendererBinding binding;

    /**
     * Weak reference, so this holder, which the builder keeps as a prototype, does not keep the
     * listener reachable.
     */
    private final WeakReference listenerRef;


    public ColorItemHolder(final ColorListBuilder.ColorSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * When the listener is still reachable, passes the current content, cast to ColorContent, to
     * it. The content must be non-null or the check throws.
     */
    private static final void onItemClick(final ColorItemHolder holder, final View view) {
        ColorListBuilder.ColorSelectionListener listener = (ColorListBuilder.ColorSelectionListener) holder.listenerRef.get();
        if (listener != null) {
            Object content = holder.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
            listener.onColorSelected((ColorContent) content);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void setUpView(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    @Override
    protected View inflate(final LayoutInflater layoutInflater,
                              final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        ColorRendererBinding binding = ColorRendererBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void render() {
        ColorRendererBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Tint and click handler are applied on every render, so both reflect whatever content is
        // set at that moment.
        binding.colorView.setBackgroundTintList(ColorStateList.valueOf(((ColorContent) this.getContent()).getColor()));
        binding.colorCardBackground.setOnClickListener((view) -> onItemClick(this, view));
    }

    @Override
    protected void hookListeners(final View view) {
    }
}
