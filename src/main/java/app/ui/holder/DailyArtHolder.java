/*
 * Draws the daily-art category row. inflate creates a CategoryItemBinding, stores it and sets a
 * click on its root that forwards the bound Content to the BackgroundListener. render then sets
 * the icon and label, and it enlarges the card when DeviceChecks.isColored() is true. render reads
 * the binding that inflate stored, so inflate must run first.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drawingpad.paint.brushes.R;

import java.lang.ref.WeakReference;

import app.binding.CategoryItemBinding;


import app.ui.DeviceChecks;
import app.ui.DimenUtils;

import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class DailyArtHolder extends PositionAwareRenderer {
    /**
     * A weak reference, so this holder doesn't keep the listener alive. get() may return null once
     * the listener has been collected.
     */
    private final WeakReference listenerRef;

    private CategoryItemBinding binding;

    public DailyArtHolder(ContentAdapter.BackgroundListener backgroundListener) {
        Intrinsics.checkNotNullParameter(backgroundListener, "backgroundListener");
        this.listenerRef = new WeakReference(backgroundListener);
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The final false leaves the view unattached. The renderer returns the root and the caller
        // adds it to the parent.
        CategoryItemBinding inflate = CategoryItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        inflate.getRoot().setOnClickListener((view) -> onItemClick(this, view));

        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    private static final void onItemClick(DailyArtHolder this$0, View it) {
        // A collected listener makes the click do nothing instead of failing.
        ContentAdapter.BackgroundListener listener = (ContentAdapter.BackgroundListener) this$0.listenerRef.get();
        if (listener != null) {
            Object content = this$0.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
            listener.onContentSelected((Content) content);
        }
    }

    @Override
    public void render() {
        // When this is true, the card height becomes DimenUtils.dp(150) and the image gets
        // DimenUtils.dp(16) padding on all four sides. When false, both keep their inflated
        // values.
        boolean isTablet = DeviceChecks.isColored();
        CategoryItemBinding binding2 = this.binding;
        // render before inflate throws UninitializedPropertyAccessException naming binding.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        if (isTablet) {
            ViewGroup.LayoutParams layoutParams = binding2.cardItem.getLayoutParams();
            layoutParams.height = DimenUtils.dp(150);
            binding2.categoryImage.setPadding(DimenUtils.dp(16), DimenUtils.dp(16), DimenUtils.dp(16), DimenUtils.dp(16));
        }

        binding2.categoryImage.setImageResource(R.drawable.ic_calendar);
        binding2.categoryText.setText(this.getContext().getString(R.string.daily_art));
    }

    @Override
    protected void hookListeners(View view) {
    }

    @Override
    protected void setUpView(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    /**
     * A shallow copy of the prototype. Each copy shares listenerRef and gets its own binding once
     * inflate runs on it.
     */
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }
}
