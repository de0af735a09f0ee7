/*
 * Chooses which row renderer shows each coloring category entry. The constructor registers one
 * thumbnail prototype and one native-ad prototype, and for each item the builder calls
 * getPrototypeClass, which maps the item's subtype to one of those two classes. The click listener
 * goes only to the thumbnail renderer, and the ads controller goes only to the ad renderer.
 */
package app.category.ui;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryItem;

import kotlin.NoWhenBranchMatchedException;

import com.pedrogomez.renderers.RendererBuilder;

import ads.AdsController;

import kotlin.jvm.internal.Intrinsics;

/// [RendererBuilder] that selects the corresponding renderer based on the [ColoringCategoryItem] type.
public final class CategoryAdapter extends RendererBuilder
{
	private final AdsController adsRepository;

	public CategoryAdapter(final OnImageClickListener listener, final AdsController adsRepository)
	{
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
		// Must be assigned before buildItems runs, because the ad prototype is built from this
		// field.
		this.adsRepository = adsRepository;
		this.setPrototypes((Collection) this.buildItems(listener));
	}

	private List buildItems(final OnImageClickListener listener)
	{
		final var items = new LinkedList();
		items.add(new CategoryItemViewHolder(listener));
		items.add(new NativeAdViewHolder(this.adsRepository));
		return items;
	}

	@Override
	public Class getPrototypeClass(Object content)
	{

		return this.classForContent((ColoringCategoryItem) content);
	}

	/**
	 * Any ColoringCategoryItem subtype other than ImageItem or AdItem throws. Each class returned
	 * must match a prototype added in buildItems.
	 */
	protected Class classForContent(final ColoringCategoryItem content)
	{
		Intrinsics.checkNotNullParameter(content, "content");
		if (content instanceof ColoringCategoryItem.ImageItem) {
			return CategoryItemViewHolder.class;
		} else if (content instanceof ColoringCategoryItem.AdItem) {
			return NativeAdViewHolder.class;
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	/// Observer that handles click actions on a coloring thumbnail.
	public interface OnImageClickListener
	{
		void onImageClick(ColoringCategoryItem.ImageItem coloringItem);
	}
}
