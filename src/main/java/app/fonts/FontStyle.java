/*
 * Models font choices as style objects, each pairing a Typeface and a display label with two
 * flags, selected and blocked. The three built-in styles wrap the platform's sans-serif, serif and
 * monospace typefaces. The resource-backed styles load a bundled font through a Context at
 * construction and use Typeface.DEFAULT when the load yields null. Instances have only final
 * fields, so changing a flag means building another instance, either through a class's copy method
 * or through withFlags, which passes the style to FontStyles.applyStyle. Equality and hashing
 * cover the two flags plus, for resource-backed styles, the Context, while typeface and label are
 * fixed by the class.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.drawingpad.paint.brushes.R;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contract every style here fulfils: callers read the flags, the typeface to draw with and the
 * label to show, and ask for a variant with other flags through withFlags instead of changing an
 * instance.
 */
public interface FontStyle {

    boolean isSelected();
    boolean isBlocked();
    Typeface getTypeface();
    String getName();
    /**
     * In this file both abstract bases implement this by returning what FontStyles.applyStyle
     * builds from the receiver and the requested flags; the receiver keeps its own values because
     * all of its fields are final.
     */
    FontStyle withFlags(boolean isSelected, boolean isBlocked);

    /**
     * Base for styles backed by a platform Typeface constant. It stores the typeface and label but
     * does not implement isSelected or isBlocked, which is why it stays abstract and each subclass
     * supplies both accessors.
     */
    abstract class AbstractFontStyle implements FontStyle {
        private final boolean isSelected;
        private final boolean isBlocked;
        /**
         * Fixed per subclass: each subclass constructor passes one constant Typeface and one
         * literal label, so every instance of a given subclass reports the same typeface and name
         * whatever its flags.
         */
        private final Typeface typeface;
        private final String name;

        /**
         * Private, so under Java's access rules only code inside the FontStyle body can invoke it;
         * the three nested subclasses can, and a class declared elsewhere cannot extend this base.
         */
        private AbstractFontStyle(Typeface typeface, String name, boolean isSelected, boolean isBlocked) {
            this.typeface = typeface;
            this.name = name;
            this.isSelected = isSelected;
            this.isBlocked = isBlocked;
        }

        @Override
        public Typeface getTypeface() {
            return typeface;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public FontStyle withFlags(boolean isSelected, boolean isBlocked) {
            // Hands this instance and the requested flags to FontStyles.applyStyle; the subclass
            // copy methods are not called from here.
            return FontStyles.applyStyle(this, isSelected, isBlocked);
        }

        /**
         * Style for the platform sans-serif typeface, labelled "Sans Serif"; only its two flags
         * vary between instances.
         */
        public static final class SansSerifStyle extends AbstractFontStyle {
            private final boolean isSelected;
            private final boolean isBlocked;

            /**
             * The flags go both to the base constructor and into this class's own fields, and the
             * accessors below read this class's copies.
             */
            public SansSerifStyle(boolean isSelected, boolean isBlocked) {
                super(Typeface.SANS_SERIF, "Sans Serif", isSelected, isBlocked);
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Builds a new instance rather than changing this one; typeface and label come from
             * the constructor, so the result differs only in flags. Example: copy(true, false)
             * yields a selected, unblocked sans-serif style.
             */
            public final SansSerifStyle copy(boolean isSelected, boolean isBlocked) {
                return new SansSerifStyle(isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                // Identity short-circuits first. The instanceof test also rejects null and every
                // other style class, so a SerifStyle with the same flags is not equal to this one.
                if (this == obj) return true;
                if (!(obj instanceof SansSerifStyle)) return false;

                SansSerifStyle other = (SansSerifStyle) obj;
                // Only the flags are compared; typeface and label need no check because all
                // instances of this class share Typeface.SANS_SERIF and "Sans Serif".
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Combines the two flag hashes in field order so it agrees with equals.
                // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) gives
                // 1231 * 31 + 1237 = 39398, and (false, false) gives 1237 * 31 + 1237 = 39584.
                int result = Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                // Example output: "SansSerif(isSelected=true, isBlocked=false)"; the leading word
                // is a fixed literal, not the "Sans Serif" label that getName returns.
                return "SansSerif(isSelected=" + isSelected + ", isBlocked=" + isBlocked + ")";
            }
        }

        /**
         * Style for the platform serif typeface, labelled "Serif"; it follows the same flag-only
         * layout as the sans-serif style.
         */
        public static final class SerifStyle extends AbstractFontStyle {
            private final boolean isSelected;
            private final boolean isBlocked;

            /**
             * Passes Typeface.SERIF and the label up, then keeps its own copies of the flags that
             * the overridden accessors return.
             */
            public SerifStyle(boolean isSelected, boolean isBlocked) {
                super(Typeface.SERIF, "Serif", isSelected, isBlocked);
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            @Override
            public boolean isSelected() {
                return this.isSelected;
            }

            @Override
            public boolean isBlocked() {
                return this.isBlocked;
            }

            /**
             * Returns a fresh SerifStyle carrying the given flags; the typeface is the same
             * platform constant for every instance, so nothing is loaded here.
             */
            public final SerifStyle copy(boolean isSelected, boolean isBlocked) {
                return new SerifStyle(isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                // Restricts equality to SerifStyle, so null, other style classes and a sans-serif
                // style with identical flags all compare unequal.
                if (!(obj instanceof SerifStyle)) return false;

                SerifStyle other = (SerifStyle) obj;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Same two-step flag hash as the other built-in styles; (true, true) gives 1231 *
                // 31 + 1231 = 39392. Serif and sans-serif styles with equal flags therefore hash
                // alike but remain unequal through the class check.
                int result = Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                // Example output: "Serif(isSelected=false, isBlocked=true)".
                return "Serif(isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the platform monospace typeface, labelled "Monospace"; its identity is its
         * class plus its two flags.
         */
        public static final class MonospaceStyle extends AbstractFontStyle {
            private final boolean isSelected;
            private final boolean isBlocked;

            public MonospaceStyle(boolean isSelected, boolean isBlocked) {
                // Typeface.MONOSPACE is a platform constant, so building this style needs no
                // Context and cannot fail to load a font.
                super(Typeface.MONOSPACE, "Monospace", isSelected, isBlocked);
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            @Override
            public boolean isSelected() {
                return this.isSelected;
            }

            @Override
            public boolean isBlocked() {
                return this.isBlocked;
            }

            /**
             * Gives a new MonospaceStyle with the given flags, leaving this one as it was.
             */
            public final MonospaceStyle copy(boolean isSelected, boolean isBlocked) {
                return new MonospaceStyle(isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                // Class check before the cast keeps the cast from throwing on any other object and
                // makes null return false.
                if (!(obj instanceof MonospaceStyle)) return false;

                MonospaceStyle other = (MonospaceStyle) obj;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Flag-only hash matching equals; (false, true) gives 1237 * 31 + 1231 = 39578.
                int result = Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                // Example output: "Monospace(isSelected=true, isBlocked=true)".
                return "Monospace(isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }
    }

    /**
     * Base for styles whose typeface comes from a font resource bundled with the app. Like the
     * other base it stores typeface and label, leaves the flag accessors to subclasses, and its
     * subclasses also keep the Context used to load the font.
     */
    abstract class ResourceFontStyle implements FontStyle {
        private final boolean isSelected;
        private final boolean isBlocked;
        private final Typeface typeface;
        private final String name;

        /**
         * When this runs the typeface is already loaded, because each subclass calls loadTypeface
         * inside its super(...) argument list before any of its own fields are set.
         */
        private ResourceFontStyle(Typeface typeface, String name, boolean isSelected, boolean isBlocked) {
            this.typeface = typeface;
            this.name = name;
            this.isSelected = isSelected;
            this.isBlocked = isBlocked;
        }

        @Override
        public Typeface getTypeface() {
            return typeface;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public FontStyle withFlags(boolean isSelected, boolean isBlocked) {
            // Same delegation as the platform-typeface base: the receiver and new flags go to
            // FontStyles.applyStyle, and the result is typed only as FontStyle.
            return FontStyles.applyStyle(this, isSelected, isBlocked);
        }

        // Falls back to the default typeface when the font resource cannot be loaded.
        private static Typeface loadTypeface(Context context, int resId) {
            // Static because subclass constructors call it within super(...), where Java allows no
            // instance method call; the lookup runs synchronously on the calling thread.
            Typeface typeface = ResourcesCompat.getFont(context, resId);
            // Because of this fallback, a resource-backed style never stores a null typeface from
            // this path; if the resource yields null it draws with Typeface.DEFAULT but keeps its
            // own label.
            return typeface != null ? typeface : Typeface.DEFAULT;
        }

        /**
         * Style for the bundled awal font, labelled "Awal". Unlike the platform styles it keeps
         * the Context it was built with, and that Context takes part in equals, hashCode and
         * toString.
         */
        public static final class AwalStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public AwalStyle(Context context, boolean isSelected, boolean isBlocked) {
                // R.font.awal is loaded here, at construction, so every new instance, including
                // each one made by copy, performs the font lookup again.
                super(loadTypeface(context, R.font.awal), "Awal", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Takes a Context as well as the flags, so the copy may be tied to a different Context
             * than this instance; it then compares unequal to this one even with the same flags.
             */
            public final AwalStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new AwalStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof AwalStyle)) return false;

                AwalStyle other = (AwalStyle) obj;
                // Intrinsics.areEqual is the Kotlin runtime's null-tolerant equality: two null
                // contexts match, and otherwise it defers to the Context's own equals.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // The hash starts from the Context's hash, so it calls context.hashCode()
                // directly; then each flag is folded in. With a Context hash h and flags (true,
                // false) the result is h * 961 + 39398, wrapping on int overflow.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                // The Context is appended through its own toString, so the output depends on the
                // Context's class, for example "Awal(context=..., isSelected=false,
                // isBlocked=false)".
                return "Awal(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the duck_in_shipah font resource; its label is the short "Shipah", while
         * toString uses the longer "DuckInShipah".
         */
        public static final class DuckInShipahStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public DuckInShipahStyle(Context context, boolean isSelected, boolean isBlocked) {
                // Loads R.font.duck_in_shipah before storing the Context and flags; a null result
                // becomes Typeface.DEFAULT through loadTypeface.
                super(loadTypeface(context, R.font.duck_in_shipah), "Shipah", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Rebuilds through the constructor, so the font resource is looked up again for the
             * copy.
             */
            public final DuckInShipahStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new DuckInShipahStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof DuckInShipahStyle)) return false;

                DuckInShipahStyle other = (DuckInShipahStyle) obj;
                // Context is checked before the flags, so styles from different Context objects
                // that are not equal differ regardless of selection state.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // With a Context hash of 1 and flags (true, false) this gives 1 * 961 + 39398 =
                // 40359.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "DuckInShipah(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the brusher font resource, labelled "Brusher"; it is keyed on Context and
         * flags like the other resource styles.
         */
        public static final class BrusherStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public BrusherStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The label passed up here is what getName returns; the typeface is whatever
                // loadTypeface returns for R.font.brusher.
                super(loadTypeface(context, R.font.brusher), "Brusher", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Returns a new BrusherStyle for the given Context and flags; nothing is shared with
             * this instance except what the Context lookup returns.
             */
            public final BrusherStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new BrusherStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof BrusherStyle)) return false;

                BrusherStyle other = (BrusherStyle) obj;
                // Typeface is not compared; two instances with equal Context and flags are equal
                // even if their loads produced different Typeface objects.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Context hash first, then selected, then blocked, the same order equals checks
                // them in.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Brusher(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the crayon font resource, labelled "Crayon".
         */
        public static final class CrayonStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public CrayonStyle(Context context, boolean isSelected, boolean isBlocked) {
                // Loads R.font.crayon while the superclass constructor runs, before this class's
                // Context field is assigned.
                super(loadTypeface(context, R.font.crayon), "Crayon", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Rebuilds the style from scratch with the supplied Context and flags.
             */
            public final CrayonStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new CrayonStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof CrayonStyle)) return false;

                CrayonStyle other = (CrayonStyle) obj;
                // A null Context on both sides counts as equal here, since the comparison
                // tolerates null.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // For flags (false, false) the result is h * 961 + 39584, where h is the Context's
                // hash.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Crayon(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the jocky_starline font resource; getName gives "Starline" while toString
         * prints "JockyStarline".
         */
        public static final class JockyStarlineStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public JockyStarlineStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The label is the short "Starline", distinct from both the resource name and the
                // class label in toString.
                super(loadTypeface(context, R.font.jocky_starline), "Starline", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Each call constructs and loads anew, so repeated copies do not share one instance.
             */
            public final JockyStarlineStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new JockyStarlineStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof JockyStarlineStyle)) return false;

                JockyStarlineStyle other = (JockyStarlineStyle) obj;
                // Equality requires the same class, equal Context and matching flags; the label
                // and typeface play no part.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Hash agrees with equals by covering exactly Context, isSelected and isBlocked.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "JockyStarline(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the comfortaa_regular font resource, labelled "Comfortaa".
         */
        public static final class ComfortaaStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public ComfortaaStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The resource used is the regular weight, R.font.comfortaa_regular; no other
                // weight is referenced in this file.
                super(loadTypeface(context, R.font.comfortaa_regular), "Comfortaa", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Returns a new ComfortaaStyle with the given Context and flags, loading the font once
             * more.
             */
            public final ComfortaaStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new ComfortaaStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof ComfortaaStyle)) return false;

                ComfortaaStyle other = (ComfortaaStyle) obj;
                // Context comparison comes first, then the two flags in declaration order.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // For flags (true, true) the result is h * 961 + 39392.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Comfortaa(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the font resource named funk, labelled "Funky"; class name and label differ
         * from the resource name.
         */
        public static final class FunkyStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public FunkyStyle(Context context, boolean isSelected, boolean isBlocked) {
                // R.font.funk is the resource looked up here; getName reports "Funky".
                super(loadTypeface(context, R.font.funk), "Funky", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * A new FunkyStyle is built; this instance stays unchanged.
             */
            public final FunkyStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new FunkyStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof FunkyStyle)) return false;

                FunkyStyle other = (FunkyStyle) obj;
                // Only Context and flags decide equality; two FunkyStyle objects built from equal
                // Context values with the same flags are interchangeable as map keys.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Same Context-then-flags fold as the other resource styles, keeping hash and
                // equality in step.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Funky(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the ipanema font resource, labelled "Ipanema".
         */
        public static final class IpanemaStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public IpanemaStyle(Context context, boolean isSelected, boolean isBlocked) {
                // Loads R.font.ipanema and falls back to Typeface.DEFAULT through loadTypeface
                // when that yields null.
                super(loadTypeface(context, R.font.ipanema), "Ipanema", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Constructs a fresh IpanemaStyle, so the font lookup is repeated.
             */
            public final IpanemaStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new IpanemaStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof IpanemaStyle)) return false;

                IpanemaStyle other = (IpanemaStyle) obj;
                // The instanceof check before the cast means any other style class, even one with
                // the same Context and flags, returns false.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // For flags (false, true) the result is h * 961 + 39578.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Ipanema(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the florencia font resource, labelled "Florencia".
         */
        public static final class FlorenciaStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public FlorenciaStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The label and the class label in toString agree for this style, unlike the
                // Shipah, Starline and S.Stars styles.
                super(loadTypeface(context, R.font.florencia), "Florencia", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Returns a new instance for the given Context and flags.
             */
            public final FlorenciaStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new FlorenciaStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof FlorenciaStyle)) return false;

                FlorenciaStyle other = (FlorenciaStyle) obj;
                // Context equality is delegated to the Context's own equals when it is not null.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Context hash, then selected, then blocked, each step multiplying the running
                // value by 31.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Florencia(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the resource named whoa2, labelled "Whoa".
         */
        public static final class WhoaStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public WhoaStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The resource id is R.font.whoa2 while the label and toString use "Whoa".
                super(loadTypeface(context, R.font.whoa2), "Whoa", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Rebuilds the style, reloading R.font.whoa2 for the new instance.
             */
            public final WhoaStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new WhoaStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof WhoaStyle)) return false;

                WhoaStyle other = (WhoaStyle) obj;
                // Unequal Context values make two Whoa styles unequal even when both flags match.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Hash covers the same three values equals compares.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "Whoa(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the shooting_stars font resource; getName returns the abbreviated "S.Stars",
         * while toString prints "ShootingStars".
         */
        public static final class ShootingStarsStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public ShootingStarsStyle(Context context, boolean isSelected, boolean isBlocked) {
                // The abbreviated label passed here is the only name getName exposes for this
                // style.
                super(loadTypeface(context, R.font.shooting_stars), "S.Stars", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Builds a new ShootingStarsStyle, loading the font again with the supplied Context.
             */
            public final ShootingStarsStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new ShootingStarsStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof ShootingStarsStyle)) return false;

                ShootingStarsStyle other = (ShootingStarsStyle) obj;
                // Equality is keyed on Context and flags, the same rule as every other
                // resource-backed style.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // With a Context hash of 0 and flags (false, false) this gives 0 * 961 + 39584 =
                // 39584.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                return "ShootingStars(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }

        /**
         * Style for the dripping font resource, labelled "Dripping".
         */
        public static final class DrippingStyle extends ResourceFontStyle {
            final Context context;
            private final boolean isSelected;
            private final boolean isBlocked;

            public DrippingStyle(Context context, boolean isSelected, boolean isBlocked) {
                // Loads R.font.dripping inside the super(...) call, then stores the Context and
                // both flags.
                super(loadTypeface(context, R.font.dripping), "Dripping", isSelected, isBlocked);
                this.context = context;
                this.isSelected = isSelected;
                this.isBlocked = isBlocked;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            /**
             * Returns a new DrippingStyle; the typeface is looked up again rather than taken from
             * this instance.
             */
            public final DrippingStyle copy(Context context, boolean isSelected, boolean isBlocked) {
                return new DrippingStyle(context, isSelected, isBlocked);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof DrippingStyle)) return false;

                DrippingStyle other = (DrippingStyle) obj;
                // Context first, then selected, then blocked; any mismatch returns false.
                if (!Intrinsics.areEqual(this.context, other.context)) return false;
                if (this.isSelected != other.isSelected) return false;
                return this.isBlocked == other.isBlocked;
            }

            @Override
            public int hashCode() {
                // Keeps the Context-then-flags hash order used by every resource style, so equal
                // styles hash alike.
                int result = context.hashCode();
                result = result * 31 + Boolean.hashCode(this.isSelected);
                result = result * 31 + Boolean.hashCode(this.isBlocked);
                return result;
            }

            @Override
            public String toString() {
                // Example output: "Dripping(context=..., isSelected=true, isBlocked=false)", with
                // the Context shown through its own toString.
                return "Dripping(context=" + this.context + ", isSelected=" + this.isSelected + ", isBlocked=" + this.isBlocked + ")";
            }
        }
    }
}
