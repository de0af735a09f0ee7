/*
 * Extends the renderers library's RecyclerView adapter with list helpers. getItems copies the
 * current collection into a new list, while replaceItem and setItems rebuild the collection and
 * call notifyDataSetChanged for a full redraw. When the base class updates a renderer, a
 * PositionAwareRenderer also receives the position.
 */
package ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import kotlin.jvm.internal.Intrinsics;

public class RendererAdapter extends RVRendererAdapter {
   public RendererAdapter(RendererBuilder rendererBuilder) {
      super(rendererBuilder);
      Intrinsics.checkNotNullParameter(rendererBuilder, "rendererBuilder");
   }
   @Override
   protected void updateRendererExtraValues(Object oldItem, Renderer renderer, int oldPosition) {
      Intrinsics.checkNotNullParameter(renderer, "renderer");
      super.updateRendererExtraValues(oldItem, renderer, oldPosition);
      // Other renderers are left unchanged; only PositionAwareRenderer has a position to set.
      if (renderer instanceof PositionAwareRenderer) {
         ((PositionAwareRenderer) renderer).setPosition(oldPosition);
      }
   }

   public final List getItems() {
      // Iterates indices 0 until size; for example, size 3 gives 0, 1 and 2, so the copy holds
      // every element in order.
      Iterable range = kotlin.ranges.RangesKt.until(0, super.getCollection().size());
      ArrayList res = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));

      Iterator it = range.iterator();
      while(it.hasNext()){
         int index = ((IntIterator)it).nextInt();
         res.add(getCollection().get(index));
      }
      return (List)res;
   }

   public final void replaceItem(Object oldItem, Object newItem){
      // indexOf finds the first equal element, so with duplicates only the first is replaced. If
      // oldItem is absent, oldPosition is -1 and set throws IndexOutOfBoundsException before the
      // collection is touched.
      int oldPosition = getItems().indexOf(oldItem);
      List newList = kotlin.collections.CollectionsKt.toMutableList((Collection)getItems());

      newList.set(oldPosition, newItem);
      super.getCollection().clear();
      super.getCollection().addAll((Collection)newList);
      // Signals a full data-set change rather than a single-item update, so every visible row is
      // rebound.
      this.notifyDataSetChanged();
   }

   public final void setItems(List newItems) {
      Intrinsics.checkNotNullParameter(newItems, "newItems");
      this.clear();
      this.addAll((Collection)newItems);
      this.notifyDataSetChanged();
   }
}
