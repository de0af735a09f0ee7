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
            return FontStyle.ResourceFontStyle.ComfortaaStyle.copy$default((FontStyle.ResourceFontStyle.ComfortaaStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.BrusherStyle)
            return FontStyle.ResourceFontStyle.BrusherStyle.copy$default((FontStyle.ResourceFontStyle.BrusherStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.CrayonStyle)
            return FontStyle.ResourceFontStyle.CrayonStyle.copy$default((FontStyle.ResourceFontStyle.CrayonStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.ShootingStarsStyle)
            return FontStyle.ResourceFontStyle.ShootingStarsStyle.copy$default((FontStyle.ResourceFontStyle.ShootingStarsStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.WhoaStyle)
            return FontStyle.ResourceFontStyle.WhoaStyle.copy$default((FontStyle.ResourceFontStyle.WhoaStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DrippingStyle)
            return FontStyle.ResourceFontStyle.DrippingStyle.copy$default((FontStyle.ResourceFontStyle.DrippingStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DuckInShipahStyle)
            return FontStyle.ResourceFontStyle.DuckInShipahStyle.copy$default((FontStyle.ResourceFontStyle.DuckInShipahStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FlorenciaStyle)
            return FontStyle.ResourceFontStyle.FlorenciaStyle.copy$default((FontStyle.ResourceFontStyle.FlorenciaStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.IpanemaStyle)
            return FontStyle.ResourceFontStyle.IpanemaStyle.copy$default((FontStyle.ResourceFontStyle.IpanemaStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.JockyStarlineStyle)
            return FontStyle.ResourceFontStyle.JockyStarlineStyle.copy$default((FontStyle.ResourceFontStyle.JockyStarlineStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FunkyStyle)
            return FontStyle.ResourceFontStyle.FunkyStyle.copy$default((FontStyle.ResourceFontStyle.FunkyStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.AwalStyle)
            return FontStyle.ResourceFontStyle.AwalStyle.copy$default((FontStyle.ResourceFontStyle.AwalStyle) fontStyle, null, isSelected, isBlocked, 1, null);

        // Any FontStyle subtype not listed above lands here. A new style needs its own branch, or
        // applying it throws.
        throw new NoWhenBranchMatchedException();
    }
}
