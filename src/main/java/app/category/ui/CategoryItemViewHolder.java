/*
 * Shows one coloring thumbnail in the category list and reports taps on it. inflate builds the
 * view binding and wires the click. render then sizes the image from the item's remembered height,
 * shows a placeholder and loads the item's URL with Glide. When the image arrives, its intrinsic
 * height is written back into the item and the placeholder is hidden, so a later render of the
 * same item reserves that height at once. The premium marker shows only for items that require an
 * ad.
 */
package app.category.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.ColoringItemBinding;
import app.ui.ViewUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryItem;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;

/// [PositionAwareRenderer] that shows a coloring thumbnail to be chosen by the user.
public final class CategoryItemViewHolder extends PositionAwareRenderer
{
	/**
	 * Held weakly, so this renderer does not keep the listener alive; once the listener is
	 * collected, taps are ignored.
	 */
	private final WeakReference imageListener;
	private ColoringItemBinding binding;

	public CategoryItemViewHolder(final CategoryAdapter.OnImageClickListener imageListener)
	{
		Intrinsics.checkNotNullParameter(imageListener, "imageListener");
		this.imageListener = new WeakReference(imageListener);
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	@Override
	protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup)
	{

		Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

		// Passing false leaves attaching the returned root to the caller.
		ColoringItemBinding binding = ColoringItemBinding.inflate(layoutInflater, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		this.binding = binding;

		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}

		// The listener is set once per inflated view and reads the content at click time, so a
		// reused holder reports its current item.
		binding.getRoot().setOnClickListener(view -> onItemClicked(this, view));

		final FrameLayout root;
		final ColoringItemBinding binding2;
		if ((binding2 = this.binding) == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			root = null;
		} else {
			root = binding2.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		}
		return root;
	}

	@Override
	protected void setUpView(View rootView)
	{
		Intrinsics.checkNotNullParameter(rootView, "rootView");
	}

	@Override
	public void render()
	{
		// Runs before the load starts, so the image view already has any stored height while the
		// placeholder is showing.
		this.applyPlaceholderHeight();
		// A reused holder shows the placeholder again until this item's image has loaded.
		ViewUtils.makeVisible(binding.coloringPlaceholder);

		((RequestBuilder) ((RequestBuilder) Glide.with(this.getContext())
				.load(((ColoringCategoryItem.ImageItem) this.getContent()).getUrl())
				.diskCacheStrategy(DiskCacheStrategy.ALL))
				.fitCenter())
				.listener(new RequestListener() {
					// Returning false lets Glide handle the failure in its usual way. The
					// placeholder stays visible, because only a successful load hides it.
					@Override
					public boolean onLoadFailed(GlideException loadError, Object model, Target target, boolean isFirstResource)
					{
						Intrinsics.checkNotNullParameter(target, "target");
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
					{
						return this.handleResourceLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
					}

					// Stores the drawable's intrinsic height on the item, for example 640, which
					// applyPlaceholderHeight applies on the next render, and hides the
					// placeholder. Returning false lets Glide still put the drawable into
					// coloringImage.
					public boolean handleResourceLoaded(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
					{

						Intrinsics.checkNotNullParameter(resource, "resource");
						Intrinsics.checkNotNullParameter(model, "model");
						Intrinsics.checkNotNullParameter(dataSource, "dataSource");
						CategoryItemViewHolder.getCategoryContent(CategoryItemViewHolder.this).setHeight(resource.getIntrinsicHeight());

						ViewUtils.makeGone(CategoryItemViewHolder.getBinding(CategoryItemViewHolder.this).coloringPlaceholder);

						return false;
					}
				})
				.into(binding.coloringImage);

		// Visible when the item requires watching an ad; otherwise gone, so it takes no space.
		ImageView premiumImage = binding.premiumImage;
		Intrinsics.checkNotNullExpressionValue(premiumImage, "premiumImage");
		ViewUtils.setVisibleOrGone(premiumImage, ((ColoringCategoryItem.ImageItem) this.getContent()).getMustSeeAd());
	}

	@Override
	protected void hookListeners(View rootView)
	{

	}

	/**
	 * Does nothing while the item's height is zero or negative, as before any load, so the layout
	 * keeps its own height. A positive height such as 640 becomes the image view's layout height
	 * in pixels.
	 */
	private void applyPlaceholderHeight()
	{
		if (((ColoringCategoryItem.ImageItem) this.getContent()).getHeight() <= 0) {
			return;
		}

		ColoringItemBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}
		ViewGroup.LayoutParams layoutParams = binding.coloringImage.getLayoutParams();
		layoutParams.height = ((ColoringCategoryItem.ImageItem) this.getContent()).getHeight();
		ColoringItemBinding binding1;
		if ((binding1 = this.binding) == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding1 = null;
		}
		binding1.coloringImage.setLayoutParams(layoutParams);

	}

	/**
	 * Static accessors that let the anonymous Glide listener reach the holder's binding and its
	 * current item.
	 */
	public static final ColoringItemBinding getBinding(final CategoryItemViewHolder holder)
	{
		return holder.binding;
	}

	public static final ColoringCategoryItem.ImageItem getCategoryContent(final CategoryItemViewHolder holder)
	{
		return (ColoringCategoryItem.ImageItem) holder.getContent();
	}

	/// Handler for click events on the contained coloring.
	private static void onItemClicked(final CategoryItemViewHolder holder, final View view)
	{
		final var listener = (CategoryAdapter.OnImageClickListener) holder.imageListener.get();
		if (listener != null) {
			final var content = holder.getContent();
			Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
			listener.onImageClick((ColoringCategoryItem.ImageItem) content);
		}
	}
}
