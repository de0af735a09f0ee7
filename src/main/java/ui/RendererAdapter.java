package ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kd.h0_2;

import lc.d_2;
import lc.e_2;
import lc.f_2;

import yd.t_2;

/**
 * Item list adapter that also passes the row position to position-aware renderers.
 */
public class RendererAdapter extends d_2 {
   public RendererAdapter(f_2 rendererBuilder) {
      super(rendererBuilder);
      t_2.f(rendererBuilder, "rendererBuilder");
   }
   @Override
   protected void i(Object oldItem, e_2 renderer, int oldPosition) {
      t_2.f(renderer, "renderer");
      super.i(oldItem, renderer, oldPosition);
      // Position is set after the base binding, so the renderer sees it once binding is done.
      if (renderer instanceof PositionAwareRenderer) {
         ((PositionAwareRenderer) renderer).setPosition(oldPosition);
      }
   }

   /**
    * Returns a fresh copy of the current items in index order; changing it does not alter the
    * adapter.
    */
   public final List getItems() {
      Iterable range = ee.d_2.l(0, super.d().size());
      ArrayList res = new ArrayList(kd.p_2.t(range, 10));

      Iterator it = range.iterator();
      while(it.hasNext()){
         int index = ((h0_2)it).nextInt();
         res.add(d().get(index));
      }
      return (List)res;
   }

   public final void replaceItem(Object oldItem, Object newItem){
      // indexOf uses equals; if oldItem is absent the index is -1 and set throws.
      int oldPosition = getItems().indexOf(oldItem);
      List newList = kd.p_2.E0((Collection)getItems());

      newList.set(oldPosition, newItem);
      super.d().clear();
      super.d().addAll((Collection)newList);
      // Refreshes every row, not only the replaced one.
      this.notifyDataSetChanged();
   }

   /**
    * Clears before adding, so the adapter ends with exactly the new items.
    */
   public final void setItems(List newItems) {
      t_2.f(newItems, "newItems");
      this.b();
      this.a((Collection)newItems);
      this.notifyDataSetChanged();
   }
}
