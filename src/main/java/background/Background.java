/*
 * Models the list of background choices: a picked gallery image held as a Uri, a built-in image
 * resource, and a random tile. Gallery and image backgrounds keep their own selected field and
 * override setSelected to write it. Equality, hashing and the getters use only the subtype's
 * fields. A random background is always built unselected, has no selection getter, and is compared
 * by its image alone.
 */
package background;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Background {
      /**
       * Set only by the constructor and the base setSelected, which the gallery and image subtypes
       * override.
       */
      private boolean isSelected;

      /**
       * Subclasses call this with a null marker; the marker only gives this constructor a distinct
       * signature from the private one it delegates to.
       */
      public Background(boolean isSelected, DefaultConstructorMarker marker) {
            this(isSelected);
      }

      public void setSelected(boolean selected) {
            isSelected = selected;
      }

      private Background(boolean isSelected) {
            this.isSelected = isSelected;
      }

      public static final class GalleryBackground extends Background {
          private Uri uri;
          /**
           * Hides the base class's field; isSelected, equals and hashCode all read this copy.
           */
          private boolean isSelected;

          public GalleryBackground(Uri uri, boolean isSelected) {
              super(isSelected, null);
              this.uri = uri;
              this.isSelected = isSelected;
          }

          // Default-arguments constructor: mask bit 1 defaults the uri, bit 2 the selection.
          public GalleryBackground(Uri uri, boolean isSelected, int mask, DefaultConstructorMarker marker) {
              // Each bit replaces one argument with its default. For example, mask 3 builds
              // GalleryBackground(null, false), and mask 2 keeps the uri but forces the background
              // to be unselected.
              this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? false : isSelected);
          }

          @Override
          public void setSelected(boolean selected) {
              isSelected = selected;
          }

          @Nullable
          public final Uri getUri() {
              return uri;
          }

          public boolean isSelected() {
              return isSelected;
          }

          public final void setUri(@Nullable Uri uri) {
              this.uri = uri;
          }

          @Override
          public boolean equals(@Nullable Object other) {
              if (this == other) {
                  return true;
              } else if (!(other instanceof Background.GalleryBackground)) {
                  return false;
              } else {
                  Background.GalleryBackground background = (Background.GalleryBackground) other;
                  // areEqual treats two null uris as equal, so two empty gallery entries with the
                  // same flag compare equal.
                  if (!Intrinsics.areEqual(this.uri, background.uri)) {
                      return false;
                  } else {
                      return this.isSelected == background.isSelected;
                  }
              }
          }

          @Override
          public int hashCode() {
              Uri uri = this.uri;
              // A null uri hashes as 0. For example, a null uri that is selected gives 0 * 31 +
              // Boolean.hashCode(true) = 1231.
              return (uri == null ? 0 : uri.hashCode()) * 31 + Boolean.hashCode(this.isSelected);
          }

          @NotNull
          @Override
          public String toString() {
              Uri uri = this.uri;
              boolean isSelected = this.isSelected;
              return "Gallery(image=" + uri + ", isSelected=" + isSelected + ")";
          }
      }

      public static final class ImageBackground extends Background {
          private final int image;
          private boolean isSelected;

          public ImageBackground(int image, boolean isSelected) {
              super(isSelected, null);
              this.image = image;
              this.isSelected = isSelected;
          }

          // Default-arguments constructor: mask bit 2 defaults the selection.
          public ImageBackground(int image, boolean isSelected, int mask, DefaultConstructorMarker marker) {
              // Only bit 2 is read, because an int image has no default here.
              this(image, (mask & 2) != 0 ? false : isSelected);
          }

          @Override
          public void setSelected(boolean selected) {
              isSelected = selected;
          }


          public final int getImage() {
              return image;
          }

          public boolean isSelected() {
              return isSelected;
          }

          @Override
          public boolean equals(@Nullable Object other) {
              if (this == other) {
                  return true;
              } else if (!(other instanceof Background.ImageBackground)) {
                  return false;
              } else {
                  Background.ImageBackground background = (Background.ImageBackground) other;
                  if (this.image != background.image) {
                      return false;
                  } else {
                      return this.isSelected == background.isSelected;
                  }
              }
          }

          @Override
          public int hashCode() {
              // For example, image 5 unselected gives 5 * 31 + 1237 = 1392, since
              // Boolean.hashCode(false) is 1237.
              return this.image * 31 + Boolean.hashCode(this.isSelected);
          }

          @NotNull
          @Override
          public String toString() {
              return "Background(image=" + this.image + ", isSelected=" + this.isSelected + ")";
          }
      }

      public static final class RandomBackground extends Background {
          private final int image;

          /**
           * Always passes false, and setSelected is not overridden, so selection stays in the base
           * field.
           */
          public RandomBackground(int image) {
              super(false, (DefaultConstructorMarker) null);
              this.image = image;
          }

          @NotNull
          public final Background.RandomBackground copyWithImage(int image) {
              return new Background.RandomBackground(image);
          }

          public final int getImage() {
              return this.image;
          }

          @Override
          public boolean equals(@Nullable Object other) {
              if (this == other) {
                  return true;
              } else if (!(other instanceof Background.RandomBackground)) {
                  return false;
              } else {
                  Background.RandomBackground background = (Background.RandomBackground) other;
                  return this.image == background.image;
              }
          }

          @Override
          public int hashCode() {
              // The hash is the image value itself, which matches equals comparing only the image.
              return this.image;
          }

          @NotNull
          @Override
          public String toString() {
              return "Random(image=" + this.image + ")";
          }
      }


}
