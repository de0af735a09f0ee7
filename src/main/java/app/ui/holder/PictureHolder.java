/*
 * Draws a picture category row. inflate creates a CategoryItemBinding and forwards root clicks
 * with the bound Content to a weakly held BackgroundListener. render loads the item's image URL
 * with Glide and sets a label taken from the item. The Content bound here must be a
 * PictureContent, which is what ContentAdapter routes to this holder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.binding.CategoryItemBinding;


import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class PictureHolder extends PositionAwareRenderer {
    /**
     * Weak, so clicks are dropped once the listener has been collected.
     */
    private final WeakReference listenerRef;
    private CategoryItemBinding binding;

    public PictureHolder(ContentAdapter.BackgroundListener backgroundListener) {
        Intrinsics.checkNotNullParameter(backgroundListener, "backgroundListener");
        this.listenerRef = new WeakReference(backgroundListener);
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
     * Forwards whatever Content is bound at click time, so recycled rows report their current
     * item.
     */
    private static final void onItemClick(PictureHolder this$0, View it) {
        ContentAdapter.BackgroundListener listener = (ContentAdapter.BackgroundListener) this$0.listenerRef.get();
        if (listener != null) {
            Object content = this$0.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
            listener.onContentSelected((Content) content);
        }
    }

    @Override
    public void render() {
        // Glide caches both the downloaded data and the transformed result on disk
        // (DiskCacheStrategy.ALL) and center-crops into categoryImage. binding is used without the
        // uninitialized check the other holders make, so render must follow inflate or a
        // NullPointerException results.
        Glide.with(getContext()).load(((Content.PictureContent) getContent()).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(this.binding.categoryImage);
        // The label is a string resource id carried by the item, resolved through the root view's
        // context.
        this.binding.categoryText.setText(this.getRootView().getContext().getString(((Content.PictureContent) this.getContent()).getLabel().getResId()));
    }

    @Override
    protected void hookListeners(View view) {
    }

    @Override
    protected void setUpView(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    /**
     * A shallow clone for prototype copying. listenerRef is shared.
     */
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }
}
