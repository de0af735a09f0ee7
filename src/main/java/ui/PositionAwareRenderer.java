/*
 * Adds an adapter position to a Renderer. The position starts at -1 and RendererAdapter sets it
 * whenever it updates the renderer, so getPosition reads -1 until the first update.
 */
package ui;

import com.pedrogomez.renderers.Renderer;

public abstract class PositionAwareRenderer extends Renderer {
   public static final PositionAwareRenderer.Companion Companion = new PositionAwareRenderer.Companion(null);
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
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
