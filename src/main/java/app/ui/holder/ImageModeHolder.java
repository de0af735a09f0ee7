/*
 * Draws the new-picture-mode category row. inflate creates a CategoryItemBinding and routes root
 * clicks to a weakly held BackgroundListener with the bound Content. render only sets the icon and
 * label text and leaves the card size and padding as inflated.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drawingpad.paint.brushes.R;

import java.lang.ref.WeakReference;

import app.binding.CategoryItemBinding;


import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class ImageModeHolder extends PositionAwareRenderer {
    /**
     * Weak, so this holder never keeps the listener from being collected.
     */
    private final WeakReference listenerRef;
    private CategoryItemBinding binding;

    public ImageModeHolder(ContentAdapter.BackgroundListener backgroundListener) {
        Intrinsics.checkNotNullParameter(backgroundListener, "backgroundListener");
        listenerRef = new WeakReference(backgroundListener);
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        CategoryItemBinding inflate = CategoryItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        inflate.getRoot().setOnClickListener((view) -> onItemClick(this, view));
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    /**
     * Does nothing when the listener has been collected. Otherwise it passes the current Content,
     * which ContentAdapter only routes here when it equals ImageModeContent.INSTANCE.
     */
    private static final void onItemClick(ImageModeHolder this$0, View it) {
        ContentAdapter.BackgroundListener listener = (ContentAdapter.BackgroundListener) this$0.listenerRef.get();
        if (listener != null) {
            Object content = this$0.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
            listener.onContentSelected((Content) content);
        }
    }

    @Override
    public void render() {
        CategoryItemBinding binding2 = this.binding;
        // Throws UninitializedPropertyAccessException if inflate has not yet stored the binding.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // No layout or padding changes here, unlike FreeDrawHolder and the isColored case in
        // DailyArtHolder.
        binding2.categoryImage.setImageResource(R.drawable.ic_image);
        binding2.categoryText.setText(this.getContext().getString(R.string.home_new_picture_mode_button));
    }

    @Override
    protected void hookListeners(View view) {
    }

    @Override
    protected void setUpView(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    /**
     * A shallow clone for prototype copying. listenerRef is shared and binding is replaced by
     * inflate.
     */
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }
}
