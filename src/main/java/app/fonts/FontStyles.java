package app.fonts;

import kotlin.NoWhenBranchMatchedException;

/**
 * Abstract with only a static method, so it serves as a holder for the style-copy helper and is
 * never instantiated.
 */
public abstract class FontStyles {

    // For resource fonts, mask 1 keeps the style's current first property.
    public static FontStyle applyStyle(FontStyle fontStyle, boolean isSelected, boolean isBlocked) {
        // Each built-in family copies itself with the new selected and blocked flags and keeps its
        // other state.
        if (fontStyle instanceof FontStyle.AbstractFontStyle.SansSerifStyle)
            return ((FontStyle.AbstractFontStyle.SansSerifStyle) fontStyle).copy(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.AbstractFontStyle.SerifStyle)
            return ((FontStyle.AbstractFontStyle.SerifStyle) fontStyle).copy(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.AbstractFontStyle.MonospaceStyle)
            return ((FontStyle.AbstractFontStyle.MonospaceStyle) fontStyle).copy(isSelected, isBlocked);

        // Resource styles go through copy$default with mask 1, so the first copy argument (passed
        // as null) is ignored and the style's own value is kept. Only the two flags change.
        if (fontStyle instanceof FontStyle.ResourceFontStyle.ComfortaaStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.BrusherStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.CrayonStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.ShootingStarsStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.WhoaStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DrippingStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DuckInShipahStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FlorenciaStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.IpanemaStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.JockyStarlineStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FunkyStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.AwalStyle)
            return fontStyle.withFlags(isSelected, isBlocked);

        // Any FontStyle subtype not listed above lands here. A new style needs its own branch, or
        // applying it throws.
        throw new NoWhenBranchMatchedException();
    }
}
