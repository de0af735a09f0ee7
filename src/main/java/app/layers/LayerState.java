/*
 * Models a layer entry as either the single shared Empty value or a LayerItem. A LayerItem carries
 * one layer's id, name, bitmap, visibility, active flag, stack position and alpha. Only the id is
 * final; name and alpha have no setters, while the bitmap, visibility, active flag and position
 * change in place through setters.
 */
package app.layers;

import android.graphics.Bitmap;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class LayerState {

    /**
     * The private constructor means only the nested classes can extend LayerState.
     */
    private LayerState() {

    }

    public static final class Empty extends LayerState {
        /**
         * The one Empty value; its private constructor blocks any other.
         */
        public static final Empty instance = new Empty();

        private Empty() {

        }
    }

    public static final class LayerItem extends LayerState {
        private final String layerId;
        private String name;
        private Bitmap bitmap;
        private boolean visible;
        private boolean active;
        private int position;
        private float alpha;

        // The mask bits choose defaults: 1 a new random id, 8 visible, 0x10 inactive, 0x20 position 0, 0x40 full alpha
        public LayerItem(String layerId, String name, Bitmap bitmap, boolean isVisible, boolean isActive, int position, float alpha, int defaults, DefaultConstructorMarker marker) {
            // A clear bit passes the argument through. With defaults 89 (bits 1, 8, 0x10 and 0x40
            // set), a null id becomes a random UUID and an alpha of 0 becomes 1.0, but the
            // position is kept because 0x20 is clear.
            this((defaults & 1) != 0 ? UUID.randomUUID().toString() : layerId,
                    name,
                    bitmap,
                    (defaults & 8) != 0 ? true : isVisible,
                    (defaults & 0x10) != 0 ? false : isActive,
                    (defaults & 0x20) != 0 ? 0 : position,
                    (defaults & 0x40) != 0 ? 1.0F : alpha);
        }

        public LayerItem(String layerId, String name, Bitmap bitmap, boolean isVisible, boolean isActive, int position, float alpha) {
            this.layerId = layerId;
            this.name = name;
            this.bitmap = bitmap;
            this.visible = isVisible;
            this.active = isActive;
            this.position = position;
            this.alpha = alpha;
        }

        // Public getters
        public String getLayerId() {
            return layerId;
        }

        public String getName() {
            return name;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isActive() {
            return active;
        }

        public int getPosition() {
            return position;
        }

        public float getAlpha() {
            return alpha;
        }

        // Setter for active
        public void setActive(boolean active) {
            this.active = active;
        }

        // Setter for bitmap
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        // Setter for position
        public void setPosition(int position) {
            this.position = position;
        }

        // Setter for visible
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public String toString() {
            return "LayerItem(id=" + layerId + ", name=" + name + ", bitmap=" + bitmap +
                    ", isVisible=" + visible + ", isActive=" + active + 
                    ", position=" + position + ", alpha=" + alpha + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LayerItem)) {
                return false;
            }
            LayerItem other = (LayerItem) obj;
            // Compares every field, including the mutable ones, so an item no longer equals its
            // earlier state after any setter runs. areEqual tolerates null references, and
            // Float.compare treats NaN as equal to NaN.
            return Intrinsics.areEqual(layerId, other.layerId) &&
                    Intrinsics.areEqual(name, other.name) &&
                    Intrinsics.areEqual(bitmap, other.bitmap) &&
                    visible == other.visible &&
                    active == other.active &&
                    position == other.position &&
                    Float.compare(alpha, other.alpha) == 0;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this needs a non-null id, name and bitmap or it throws
            // NullPointerException. It also changes with the mutable fields, so an item's hash
            // shifts while the item is edited.
            int result = layerId.hashCode();
            result = 31 * result + name.hashCode();
            result = 31 * result + bitmap.hashCode();
            result = 31 * result + Boolean.hashCode(visible);
            result = 31 * result + Boolean.hashCode(active);
            result = 31 * result + position;
            result = 31 * result + Float.floatToIntBits(alpha);
            return result;
        }
    }
}
