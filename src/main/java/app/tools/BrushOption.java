/*
 * Models the drawing pad's selectable tool options as value objects. Each concrete option fixes a
 * drawable icon and a ToolType spec in its constructor, and carries two final flags, selected and
 * blocked. BrushTool groups the freehand and textured brushes and ShapeTool groups the line, oval
 * and rectangle tools. Both abstract bases store the icon and spec and forward withState to
 * BrushOptionFactory.applyFlags. In every concrete class, copy, equals, hashCode and toString use
 * only the two flags, and a mask constructor picks per-class default flags from its bits.
 */
package app.tools;

import android.graphics.Paint;

import com.drawingpad.paint.brushes.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A selectable tool option with its icon, tool spec and selection state.
 */
public interface BrushOption {

    /**
     * Each shown implementation returns the blocked value given to its constructor; the field is
     * final, so no method here changes it afterwards.
     */
    boolean isBlocked();

    /**
     * Each shown implementation returns the selected value given to its constructor, read from the
     * concrete class's own final field.
     */
    boolean isSelected();

    /**
     * Both abstract bases implement this by passing the current instance and the requested flags
     * to BrushOptionFactory.applyFlags and returning that result. The receiver is not modified,
     * since its flags are final.
     */
    BrushOption withState(boolean selected, boolean blocked);

    /**
     * Returns the ToolType fixed in the constructor. Texture options build a new ImageBrush for
     * each instance, the other brush options pass a shared INSTANCE object, and each shape option
     * builds a new StrokeTool carrying a cap or paint style.
     */
    ToolType getSpec();

    /**
     * Drawable resource id for the option's icon. For the texture options it is the same id that
     * is passed into ImageBrush.
     */
    int getIconRes();

    /**
     * Base for the freehand brush options. Each subclass passes a fixed icon and spec up to it, so
     * only the two flags vary between instances of one subclass.
     */
    abstract class BrushTool implements BrushOption {
        private final int iconRes;
        private final ToolType spec;
        /**
         * The base keeps its own copy of the flags. Subclasses pass the same values up and also
         * store them in their own fields, and those subclass fields are the ones isSelected and
         * isBlocked return.
         */
        private final boolean selected;
        private final boolean blocked;

        /**
         * Private, so subclasses reach it only through the marker constructor below; every shown
         * subclass calls that one with a null marker.
         */
        private BrushTool(int iconRes, ToolType spec, boolean selected, boolean blocked) {
            this.iconRes = iconRes;
            this.spec = spec;
            this.selected = selected;
            this.blocked = blocked;
        }

        /**
         * The DefaultConstructorMarker argument is ignored. It only gives this constructor a
         * signature distinct from the private one, and the callers shown pass null.
         */
        public BrushTool(int iconRes, ToolType spec, boolean selected, boolean blocked, DefaultConstructorMarker marker) {
            this(iconRes, spec, selected, blocked);
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public ToolType getSpec() {
            return spec;
        }

        @Override
        public BrushOption withState(boolean selected, boolean blocked) {
            // Passes this instance together with the requested flags, and returns the factory's
            // result unchanged with no check here.
            return BrushOptionFactory.applyFlags(this, selected, blocked);
        }

        /**
         * Texture option whose icon and ImageBrush both use drawable bt1. Texture2, Texture3 and
         * Texture7 follow the same pattern with their own drawables.
         */
        public static final class Texture1 extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Texture1(boolean selected, boolean blocked) {
                // Each construction allocates a new ImageBrush. Two equal Texture1 objects
                // therefore hold two distinct spec objects, which is harmless only because equals
                // below never looks at the spec.
                super(R.drawable.bt1, new ToolType.BrushTool.ImageBrush(R.drawable.bt1), selected, blocked, null);
                // These fields have the same names as the base's private ones. They are what
                // isSelected, isBlocked, equals and hashCode read in this class.
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Texture1(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Bit 1 replaces selected with false and bit 2 replaces blocked with true. For
                // example, mask 2 with selected true and blocked false gives Texture1(true, true),
                // and mask 3 ignores both arguments and gives (false, true).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Texture1 copy(boolean selected, boolean blocked) {
                // Builds a new Texture1 with the given flags and leaves this one unchanged. Unlike
                // withState, it returns the concrete type and does not go through the factory.
                return new BrushOption.BrushTool.Texture1(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                // The class is final, so only another Texture1 can pass this instanceof test. A
                // null argument fails it and returns false.
                if (!(other instanceof BrushOption.BrushTool.Texture1)) return false;
                BrushOption.BrushTool.Texture1 that = (BrushOption.BrushTool.Texture1) other;
                // The icon and spec are not compared, because every Texture1 uses the same icon
                // id. Two Texture1 objects with equal flags are equal even though their ImageBrush
                // specs are separate objects.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                // Boolean.hashCode gives 1231 for true and 1237 for false. So selected true with
                // blocked false hashes to 1231*31 + 1237 = 39398. Objects of different option
                // classes with the same flags get that same value, and only equals tells them
                // apart.
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                // Shows only the class name and the two flags, not the icon or spec, so log lines
                // cannot tell two textures apart by drawable.
                return "Texture1(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Texture2 extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            /**
             * Same as Texture1, but drawable bt2 serves as both the icon and the ImageBrush
             * resource.
             */
            public Texture2(boolean selected, boolean blocked) {
                super(R.drawable.bt2, new ToolType.BrushTool.ImageBrush(R.drawable.bt2), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Texture2(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults match Texture1: selected false, blocked true. For example, mask 1
                // with blocked false replaces only selected and gives Texture2(false, false).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Texture2 copy(boolean selected, boolean blocked) {
                // Returns a fresh Texture2, which also gets a fresh ImageBrush through the primary
                // constructor.
                return new BrushOption.BrushTool.Texture2(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                // Only a Texture2 matches here. A Texture1 with identical flags is therefore not
                // equal, even though both produce the same hash code.
                if (!(other instanceof BrushOption.BrushTool.Texture2)) return false;
                BrushOption.BrushTool.Texture2 that = (BrushOption.BrushTool.Texture2) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                // Uses the same formula as every other option class, so selected false with
                // blocked true gives 1237*31 + 1231 = 39578.
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Texture2(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Texture3 extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Texture3(boolean selected, boolean blocked) {
                // Drawable bt3 is used for both the icon and the ImageBrush, so a change to the
                // icon resource also changes the texture that is drawn.
                super(R.drawable.bt3, new ToolType.BrushTool.ImageBrush(R.drawable.bt3), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Texture3(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 0 keeps both arguments as
                // passed, so Texture3(true, false, 0, null) equals new Texture3(true, false).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Texture3 copy(boolean selected, boolean blocked) {
                // Returns a new instance rather than this, even when the flags match the current
                // ones.
                return new BrushOption.BrushTool.Texture3(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                // The instanceof test keeps Texture3 from matching the other texture classes,
                // whose fields and formulas are otherwise identical.
                if (!(other instanceof BrushOption.BrushTool.Texture3)) return false;
                BrushOption.BrushTool.Texture3 that = (BrushOption.BrushTool.Texture3) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Texture3(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Texture7 extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Texture7(boolean selected, boolean blocked) {
                // Drawable bt7 is used for both the icon and the ImageBrush spec.
                super(R.drawable.bt7, new ToolType.BrushTool.ImageBrush(R.drawable.bt7), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Texture7(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true, as for the other texture
                // options. Mask 2 with blocked false forces blocked to true.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Texture7 copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.Texture7(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Texture7)) return false;
                BrushOption.BrushTool.Texture7 that = (BrushOption.BrushTool.Texture7) other;
                // Equality depends only on the two flags, so there are exactly four distinct
                // Texture7 values.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Texture7(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class SmallSpray extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public SmallSpray(boolean selected, boolean blocked) {
                // Pairs the small spray icon with the SmallSprayBrush singleton, so every
                // SmallSpray's getSpec returns the same object.
                super(R.drawable.asl_spray_small, ToolType.BrushTool.SmallSprayBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public SmallSpray(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 3 therefore gives
                // SmallSpray(false, true) regardless of the arguments.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.SmallSpray copy(boolean selected, boolean blocked) {
                // The new copy shares the same SmallSprayBrush singleton as this instance; only
                // the flags differ.
                return new BrushOption.BrushTool.SmallSpray(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.SmallSpray)) return false;
                BrushOption.BrushTool.SmallSpray that = (BrushOption.BrushTool.SmallSpray) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                // With both flags false the hash is 1237*31 + 1237 = 39584, the largest of the
                // four possible values.
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "SmallSpray(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class SmallBrush extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public SmallBrush(boolean selected, boolean blocked) {
                // Pairs the thin brush icon with the FaintBrush singleton.
                super(R.drawable.asl_brush_thin, ToolType.BrushTool.FaintBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public SmallBrush(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Both defaults are false here, unlike most brush options, whose blocked default
                // is true. Mask 3 gives SmallBrush(false, false), so a mask call copied from
                // another class can change the blocked result.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.BrushTool.SmallBrush copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.SmallBrush(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.SmallBrush)) return false;
                BrushOption.BrushTool.SmallBrush that = (BrushOption.BrushTool.SmallBrush) other;
                // Compares only the flags; the icon id and FaintBrush spec are the same for every
                // SmallBrush.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "SmallBrush(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Pencil extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Pencil(boolean selected, boolean blocked) {
                // The pencil icon is paired with the InnerBlurBrush singleton.
                super(R.drawable.asl_pencil, ToolType.BrushTool.InnerBlurBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Pencil(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 1 with selected true
                // turns it to false and keeps the given blocked value.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Pencil copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.Pencil(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                // Returns the subclass copy of the flag, which holds the same value the
                // constructor also passed to the base.
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Pencil)) return false;
                BrushOption.BrushTool.Pencil that = (BrushOption.BrushTool.Pencil) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Pencil(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Pen extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Pen(boolean selected, boolean blocked) {
                // The pen icon is paired with the FinePenBrush singleton.
                super(R.drawable.asl_pen, ToolType.BrushTool.FinePenBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Pen(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Pen is the one brush option whose selected default is true, and its blocked
                // default is false. Mask 3 yields Pen(true, false), and mask 1 with blocked true
                // yields Pen(true, true).
                this((mask & 1) != 0 ? true : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.BrushTool.Pen copy(boolean selected, boolean blocked) {
                // Takes both flags explicitly, so the mask defaults above do not apply to copies.
                return new BrushOption.BrushTool.Pen(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Pen)) return false;
                BrushOption.BrushTool.Pen that = (BrushOption.BrushTool.Pen) other;
                // Two Pen objects are equal whenever their flags match, whichever constructor
                // built them.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Pen(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Marker extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Marker(boolean selected, boolean blocked) {
                // The marker icon is paired with the ButtBrush singleton.
                super(R.drawable.asl_marker, ToolType.BrushTool.ButtBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Marker(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Both defaults are false, as in SmallBrush. Mask 2 with blocked true therefore
                // clears it to false.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.BrushTool.Marker copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.Marker(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Marker)) return false;
                BrushOption.BrushTool.Marker that = (BrushOption.BrushTool.Marker) other;
                // Compares the flags only, so Marker(true, false) equals any other Marker(true,
                // false).
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Marker(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Brush extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Brush(boolean selected, boolean blocked) {
                // The general brush icon is paired with the SquareBrush singleton.
                super(R.drawable.asl_brush, ToolType.BrushTool.SquareBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Brush(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 2 with selected true
                // gives Brush(true, true).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Brush copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.Brush(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                // Returns the subclass field set in the primary constructor. The mask constructor
                // reaches that field only through this(...).
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Brush)) return false;
                BrushOption.BrushTool.Brush that = (BrushOption.BrushTool.Brush) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Brush(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Blurrer extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public Blurrer(boolean selected, boolean blocked) {
                // The blurrer icon is paired with the SoftBrush singleton.
                super(R.drawable.asl_blurrer, ToolType.BrushTool.SoftBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Blurrer(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 0 leaves both arguments
                // as passed.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.Blurrer copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.Blurrer(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.Blurrer)) return false;
                BrushOption.BrushTool.Blurrer that = (BrushOption.BrushTool.Blurrer) other;
                // Blurrer and BigBlurrer never compare equal, even with the same flags, because
                // each class accepts only its own type.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Blurrer(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class BigSpray extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public BigSpray(boolean selected, boolean blocked) {
                // The big spray icon is paired with the BigSprayBrush singleton, a different spec
                // object from SmallSpray's.
                super(R.drawable.asl_spray_big, ToolType.BrushTool.BigSprayBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public BigSpray(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true, matching SmallSpray. Mask 3
                // gives BigSpray(false, true).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.BigSpray copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.BigSpray(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.BigSpray)) return false;
                BrushOption.BrushTool.BigSpray that = (BrushOption.BrushTool.BigSpray) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                // Uses the same formula as every other option, so selected true with blocked true
                // gives 1231*31 + 1231 = 39392.
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "BigSpray(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class BigBlurrer extends BrushTool {
            private final boolean selected;
            private final boolean blocked;

            public BigBlurrer(boolean selected, boolean blocked) {
                // The big blurrer icon is paired with SoftBlurBrush, a different spec from
                // Blurrer's SoftBrush.
                super(R.drawable.asl_blurrer_big, ToolType.BrushTool.SoftBlurBrush.INSTANCE, selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public BigBlurrer(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 1 with selected true and
                // blocked false gives BigBlurrer(false, false).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.BrushTool.BigBlurrer copy(boolean selected, boolean blocked) {
                return new BrushOption.BrushTool.BigBlurrer(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.BrushTool.BigBlurrer)) return false;
                BrushOption.BrushTool.BigBlurrer that = (BrushOption.BrushTool.BigBlurrer) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                // The name here must be updated by hand if the class is renamed, since it is a
                // literal and not taken from the class.
                return "BigBlurrer(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }
    }

    /**
     * Shape and line tool options.
     */
    abstract class ShapeTool implements BrushOption {
        /**
         * Field for field this mirrors BrushTool. The icon and spec are fixed by each subclass,
         * and the selected and blocked fields kept here are not read by the shown getters.
         */
        private final int iconRes;
        private final ToolType spec;
        private final boolean selected;
        private final boolean blocked;

        /**
         * Private, as in BrushTool, so every subclass goes through the marker constructor below.
         */
        private ShapeTool(int iconRes, ToolType spec, boolean selected, boolean blocked) {
            this.iconRes = iconRes;
            this.spec = spec;
            this.selected = selected;
            this.blocked = blocked;
        }

        /**
         * The marker is ignored; the shown subclasses pass null and this delegates to the private
         * constructor.
         */
        public ShapeTool(int iconRes, ToolType spec, boolean selected, boolean blocked, DefaultConstructorMarker marker) {
            this(iconRes, spec, selected, blocked);
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public ToolType getSpec() {
            return spec;
        }

        @Override
        public BrushOption withState(boolean selected, boolean blocked) {
            // Uses the same delegation as BrushTool.withState: this instance and the requested
            // flags go to BrushOptionFactory.applyFlags, and its result is returned.
            return BrushOptionFactory.applyFlags(this, selected, blocked);
        }

        public static final class LineRounded extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public LineRounded(boolean selected, boolean blocked) {
                // LineRounded and Line both use LineTool and differ only in the cap: ROUND
                // here, SQUARE in Line.
                super(R.drawable.asl_line_round, new ToolType.StrokeTool.LineTool(Paint.Cap.ROUND), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public LineRounded(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Both defaults are false. Mask 3 gives LineRounded(false, false), whereas Line's
                // selected default is true.
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.ShapeTool.LineRounded copy(boolean selected, boolean blocked) {
                // Each copy builds a new LineTool with the ROUND cap through the primary
                // constructor.
                return new BrushOption.ShapeTool.LineRounded(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.LineRounded)) return false;
                BrushOption.ShapeTool.LineRounded that = (BrushOption.ShapeTool.LineRounded) other;
                // Line and LineRounded never compare equal, because the instanceof test is on the
                // concrete class.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "LineRounded(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Line extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public Line(boolean selected, boolean blocked) {
                // A new LineTool with the SQUARE cap is created for each instance. Equality and
                // hashing ignore it.
                super(R.drawable.asl_line, new ToolType.StrokeTool.LineTool(Paint.Cap.SQUARE), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Line(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Line's selected default is true, as with Pen, and its blocked default is false.
                // Mask 3 gives Line(true, false), and mask 2 with selected false gives Line(false,
                // false).
                this((mask & 1) != 0 ? true : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.ShapeTool.Line copy(boolean selected, boolean blocked) {
                return new BrushOption.ShapeTool.Line(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.Line)) return false;
                BrushOption.ShapeTool.Line that = (BrushOption.ShapeTool.Line) other;
                // Only the flags are compared; the cap is the same SQUARE for every Line.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Line(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class CircleFilled extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public CircleFilled(boolean selected, boolean blocked) {
                // CircleFilled and Circle both use OvalTool and differ only in style:
                // FILL_AND_STROKE here, STROKE in Circle.
                super(R.drawable.asl_circle_filled, new ToolType.StrokeTool.OvalTool(Paint.Style.FILL_AND_STROKE), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public CircleFilled(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 2 with blocked false
                // forces CircleFilled(selected, true).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.ShapeTool.CircleFilled copy(boolean selected, boolean blocked) {
                return new BrushOption.ShapeTool.CircleFilled(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.CircleFilled)) return false;
                // Circle and CircleFilled differ only in their OvalTool style, yet each accepts
                // only its own class here.
                BrushOption.ShapeTool.CircleFilled that = (BrushOption.ShapeTool.CircleFilled) other;
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                // Shares the formula with every option, so a CircleFilled and a Circle with equal
                // flags have equal hash codes.
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "CircleFilled(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class SquareFilled extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public SquareFilled(boolean selected, boolean blocked) {
                // SquareFilled and Square both use RectangleTool and differ only in style:
                // FILL_AND_STROKE here, STROKE in Square.
                super(R.drawable.asl_square_filled, new ToolType.StrokeTool.RectangleTool(Paint.Style.FILL_AND_STROKE), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public SquareFilled(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 1 with selected true
                // gives SquareFilled(false, blocked).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.ShapeTool.SquareFilled copy(boolean selected, boolean blocked) {
                return new BrushOption.ShapeTool.SquareFilled(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.SquareFilled)) return false;
                BrushOption.ShapeTool.SquareFilled that = (BrushOption.ShapeTool.SquareFilled) other;
                // Equal flags are enough for equality, since each SquareFilled has the same icon
                // and style.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "SquareFilled(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Circle extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public Circle(boolean selected, boolean blocked) {
                // A new OvalTool with STROKE style is created for each instance, so Circle objects
                // do not share a spec.
                super(R.drawable.asl_circle, new ToolType.StrokeTool.OvalTool(Paint.Style.STROKE), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Circle(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // The defaults are selected false and blocked true. Mask 3 gives Circle(false,
                // true).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? true : blocked);
            }

            public final BrushOption.ShapeTool.Circle copy(boolean selected, boolean blocked) {
                return new BrushOption.ShapeTool.Circle(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.Circle)) return false;
                BrushOption.ShapeTool.Circle that = (BrushOption.ShapeTool.Circle) other;
                // Compares the flags only, so Circle(false, true) built by either constructor
                // equals new Circle(false, true).
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                return "Circle(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }

        public static final class Square extends ShapeTool {
            private final boolean selected;
            private final boolean blocked;

            public Square(boolean selected, boolean blocked) {
                // A new RectangleTool with STROKE style is created for each instance, paired with
                // the square outline icon.
                super(R.drawable.asl_square, new ToolType.StrokeTool.RectangleTool(Paint.Style.STROKE), selected, blocked, null);
                this.selected = selected;
                this.blocked = blocked;
            }

            // Fills in defaults for the arguments whose bits are set in mask.
            public Square(boolean selected, boolean blocked, int mask, DefaultConstructorMarker marker) {
                // Both defaults are false, unlike SquareFilled, whose blocked default is true.
                // Mask 3 gives Square(false, false).
                this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? false : blocked);
            }

            public final BrushOption.ShapeTool.Square copy(boolean selected, boolean blocked) {
                return new BrushOption.ShapeTool.Square(selected, blocked);
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof BrushOption.ShapeTool.Square)) return false;
                BrushOption.ShapeTool.Square that = (BrushOption.ShapeTool.Square) other;
                // A Square never equals a SquareFilled with the same flags, because the instanceof
                // test is on the concrete class.
                return this.selected == that.selected && this.blocked == that.blocked;
            }

            public int hashCode() {
                return Boolean.hashCode(selected) * 31 + Boolean.hashCode(blocked);
            }

            public String toString() {
                // Prints only the class name and the flags, so a Square's stroke style does not
                // appear in the output.
                return "Square(isSelected=" + selected + ", isBlocked=" + blocked + ")";
            }
        }
    }
}
