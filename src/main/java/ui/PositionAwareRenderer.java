package ui;

import lc.e_2;

/**
 * Position starts at -1 until the adapter assigns it on binding.
 */
public abstract class PositionAwareRenderer extends e_2 {
   public static final PositionAwareRenderer.Companion Companion = new PositionAwareRenderer.Companion(null);
   /**
    * -1 means no position has been set yet.
    */
   private int position = -1;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public static final class Companion {
      public Companion(yd.k_2 marker) {
         this();
      }

      private Companion() {
      }
   }
}
