/*
 * Immutable value for one selectable canvas preset: an id, a title string resource, an optional
 * size label, and an optional pixel width and height. equals and hashCode use all five fields and
 * are null-aware, so two options built from the same values match as map keys and in list lookups.
 * The companion's createOptions builds the fixed preset list: the first two presets are sized from
 * the caller's dimensions, and a final "custom" entry has no label and no size.
 */
package com.evrevia.sgraffito.presentation.canvas;

import com.drawingpad.paint.brushes.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasOption {
   /**
    * The only field that may not be null; the constructor rejects a null id.
    */
   private final String id;
   private final int titleRes;
   /**
    * Null when the preset has no size label, as with "custom".
    */
   private final String descriptionText;
   /**
    * width and height are nullable; either one being null marks the size as unspecified.
    */
   private final Integer width;
   private final Integer height;
   public static final Companion companion = new Companion(null);

   public CanvasOption(String id, int titleRes, String descriptionText, Integer width, Integer height) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.titleRes = titleRes;
      this.descriptionText = descriptionText;
      this.width = width;
      this.height = height;
   }

   public final String getId() {
      return this.id;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   public final String getDescriptionText() {
      return this.descriptionText;
   }

   public final Integer getWidth() {
      return this.width;
   }

   public final Integer getHeight() {
      return this.height;
   }

   /**
    * True when either dimension is missing, not only both: width 100 with a null height still
    * gives true.
    */
   public final boolean hasUnspecifiedSize() {
      boolean result;
      if (this.width != null && this.height != null) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public String toString() {
      String id = this.id;
      int titleRes = this.titleRes;
      String descriptionText = this.descriptionText;
      Integer width = this.width;
      Integer height = this.height;
      return "CanvasOption(id=" + id + ", titleRes=" + titleRes + ", descriptionText=" + descriptionText + ", width=" + width + ", height=" + height + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31, and a null field adds 0. Example: id hash 1, titleRes
      // 2, all others null gives (1*31+2)*31 = 1023, then 31713, then 983103, then 983103 at the
      // end. Int overflow wraps silently.
      int result = this.id.hashCode();
      result = (result * 31 + this.titleRes) * 31;
      String description = this.descriptionText;
      int fieldHash;
      if (description == null) {
         fieldHash = 0;
      } else {
         fieldHash = description.hashCode();
      }

      result = (result + fieldHash) * 31;
      Integer size = this.width;
      if (size == null) {
         fieldHash = 0;
      } else {
         fieldHash = size.hashCode();
      }

      result = (result + fieldHash) * 31;
      size = this.height;
      if (size == null) {
         fieldHash = 0;
      } else {
         fieldHash = size.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CanvasOption)) {
         return false;
      } else {
         CanvasOption option = (CanvasOption)other;
         // areEqual is a null-safe equals, so Integer sizes are compared by value, not by
         // reference.
         if (!Intrinsics.areEqual(this.id, option.id)) {
            return false;
         } else if (this.titleRes != option.titleRes) {
            return false;
         } else if (!Intrinsics.areEqual(this.descriptionText, option.descriptionText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.width, option.width)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.height, option.height);
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Portrait uses the given width and height; landscape swaps them. For example, 1080 and 2340
       * give "1080 x 2340" and "2340 x 1080". No check is made that width is the smaller value.
       */
      public final List<CanvasOption> createOptions(int width, int height) {
         // Nine presets in a fixed order; the final "custom" entry has null label and size, so
         // hasUnspecifiedSize returns true only for it here.
         CanvasOption[] options = new CanvasOption[]{new CanvasOption("fullscreen_portrait", R.string.canvas_selection_option_fullscreen_portrait, width + " x " + height, width, height), new CanvasOption("fullscreen_landscape", R.string.canvas_selection_option_fullscreen_landscape, height + " x " + width, height, width), new CanvasOption("ratio_3_4", R.string.canvas_selection_option_ratio_3_4, "1800 x 2400", 1800, 2400), new CanvasOption("ratio_4_3", R.string.canvas_selection_option_ratio_4_3, "2400 x 1800", 2400, 1800), new CanvasOption("full_hd_vertical", R.string.canvas_selection_option_full_hd_vertical, "1080 x 1920", 1080, 1920), new CanvasOption("full_hd", R.string.canvas_selection_option_full_hd, "1920 x 1080", 1920, 1080), new CanvasOption("ratio_1_1", R.string.canvas_selection_option_ratio_1_1, "2048 x 2048", 2048, 2048), new CanvasOption("facebook_cover", R.string.canvas_selection_option_facebook_cover, "851 x 315", 851, 315), new CanvasOption("custom", R.string.canvas_selection_option_custom, (String)null, (Integer)null, (Integer)null)};
         return CollectionsKt.listOf(options);
      }

      /**
       * The marker argument is ignored; this just delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
