/*
 * Holds one image's bitmap together with its name, a Bitmap.CompressFormat and two free-form type
 * strings, as an immutable value. The constructor rejects null for every argument, which lets
 * equals, hashCode and toString use each field without null checks. Two instances are equal only
 * when all five fields match, and hashCode folds the same five fields so it stays consistent with
 * equals.
 */
package app.imageio;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class ImageProperties {
    private final Bitmap bitmap;
    private final String imageName;
    private final Bitmap.CompressFormat compressFormat;
    private final String imageType;
    private final String compressType;

    /**
     * Each check throws before any field is assigned, so an instance with a null field is never
     * built.
     */
    public ImageProperties(Bitmap bitmap, String imageName, Bitmap.CompressFormat compressFormat, String imageType, String compressType) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(imageType, "imageType");
        Intrinsics.checkNotNullParameter(compressType, "compressType");
        this.bitmap = bitmap;
        this.imageName = imageName;
        this.compressFormat = compressFormat;
        this.imageType = imageType;
        this.compressType = compressType;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public final String getCompressType() {
        return compressType;
    }

    public final String getImageName() {
        return imageName;
    }

    public final String getImageType() {
        return imageType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ImageProperties)) {
            return false;
        } else {
            ImageProperties other = (ImageProperties) object;
            // Bitmap does not override equals, so this compares references: two distinct bitmaps
            // with identical pixels make the instances unequal.
            if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageName, other.imageName)) {
                return false;
            } else if (this.compressFormat != other.compressFormat) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageType, other.imageType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.compressType, other.compressType);
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in the same order equals checks them; int overflow
        // just wraps, which hashCode permits.
        return (((this.bitmap.hashCode() * 31 + this.imageName.hashCode()) * 31 + this.compressFormat.hashCode()) * 31 + this.imageType.hashCode()) * 31 + this.compressType.hashCode();
    }

    @Override
    public String toString() {
        Bitmap bitmap = this.bitmap;
        String imageName = this.imageName;
        Bitmap.CompressFormat compressFormat = this.compressFormat;
        String imageType = this.imageType;
        String compressType = this.compressType;
        // The bitmap part prints Bitmap's default object string, not its pixels.
        return "ImageProperties(bitmap=" + bitmap + ", imageName=" + imageName + ", compressFormat=" + compressFormat + ", imageType=" + imageType + ", compressType=" + compressType + ")";
    }
}
