/*
 * Returns a copy of a font style with new selected and blocked flags, choosing the copy call by
 * the style's concrete subtype. The three abstract system styles are copied from the two flags
 * alone. Resource styles are copied with their own Context, so only the two flags change. A style
 * with no matching branch falls through to a NoWhenBranchMatchedException, so each new subtype
 * needs its own branch here.
 */
package app.fonts;

import kotlin.NoWhenBranchMatchedException;

public abstract class FontStyles {

    // Resource fonts keep the Context they were built with.
    public static FontStyle applyStyle(FontStyle fontStyle, boolean isSelected, boolean isBlocked) {
        // Checks run top to bottom and the first matching instanceof wins. Each branch casts to
        // the type it tested, so the copy keeps that concrete subtype.
        if (fontStyle instanceof FontStyle.AbstractFontStyle.SansSerifStyle)
            return ((FontStyle.AbstractFontStyle.SansSerifStyle) fontStyle).copy(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.AbstractFontStyle.SerifStyle)
            return ((FontStyle.AbstractFontStyle.SerifStyle) fontStyle).copy(isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.AbstractFontStyle.MonospaceStyle)
            return ((FontStyle.AbstractFontStyle.MonospaceStyle) fontStyle).copy(isSelected, isBlocked);

        // Resource styles are copied with their own Context, so only the two flags change.
        if (fontStyle instanceof FontStyle.ResourceFontStyle.ComfortaaStyle)
            return ((FontStyle.ResourceFontStyle.ComfortaaStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.ComfortaaStyle) fontStyle).context, isSelected, isBlocked);

        // This branch and the ones below follow the Comfortaa pattern: they pass the style's own
        // context field back into copy.
        if (fontStyle instanceof FontStyle.ResourceFontStyle.BrusherStyle)
            return ((FontStyle.ResourceFontStyle.BrusherStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.BrusherStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.CrayonStyle)
            return ((FontStyle.ResourceFontStyle.CrayonStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.CrayonStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.ShootingStarsStyle)
            return ((FontStyle.ResourceFontStyle.ShootingStarsStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.ShootingStarsStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.WhoaStyle)
            return ((FontStyle.ResourceFontStyle.WhoaStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.WhoaStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DrippingStyle)
            return ((FontStyle.ResourceFontStyle.DrippingStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.DrippingStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.DuckInShipahStyle)
            return ((FontStyle.ResourceFontStyle.DuckInShipahStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.DuckInShipahStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FlorenciaStyle)
            return ((FontStyle.ResourceFontStyle.FlorenciaStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.FlorenciaStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.IpanemaStyle)
            return ((FontStyle.ResourceFontStyle.IpanemaStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.IpanemaStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.JockyStarlineStyle)
            return ((FontStyle.ResourceFontStyle.JockyStarlineStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.JockyStarlineStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.FunkyStyle)
            return ((FontStyle.ResourceFontStyle.FunkyStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.FunkyStyle) fontStyle).context, isSelected, isBlocked);

        if (fontStyle instanceof FontStyle.ResourceFontStyle.AwalStyle)
            return ((FontStyle.ResourceFontStyle.AwalStyle) fontStyle).copy(((FontStyle.ResourceFontStyle.AwalStyle) fontStyle).context, isSelected, isBlocked);

        // Reached for any subtype not listed above and also for null, because instanceof is false
        // for null. In both cases the method throws instead of returning null.
        throw new NoWhenBranchMatchedException();
    }
}
