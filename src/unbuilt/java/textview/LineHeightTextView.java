/*
 * Text view that takes its line height from its text appearance when the view does not set one
 * directly. At construction it wraps the context with a theme overlay. Unless lineHeightEnabled
 * resolves to false (true is the default passed), it checks the view's own attributes for either
 * line-height attribute. If it finds neither, it reads the line height from the referenced text
 * appearance. setTextAppearance repeats only that text-appearance lookup whenever a new appearance
 * is applied.
 */
package textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resourceids.AttrIds;
import app.resourceids.ResourceIds;

import themeoverlay.ThemeOverlayWrapper;

import theming.ThemeAttrs;
import theming.TypedArrays;

public class LineHeightTextView extends AppCompatTextView {
    @Override
    public void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, so the line height set afterwards is not
        // overwritten by it.
        super.setTextAppearance(context, resId);
        if (ThemeAttrs.resolveBoolean(context, AttrIds.lineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    /**
     * Uses the platform textViewStyle as the default style attribute.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(ThemeOverlayWrapper.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        applyThemeOverrides(attributeSet, defStyleAttr, 0);
    }

    private void applyThemeOverrides(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isFeatureEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view itself wins over the one from the text appearance
            if (!hasLineHeightAttribute(context, theme, attributeSet, defStyleAttr, defStyleRes)) {
                // Get the text appearance
                int textAppearanceResId = resolveTextAppearanceResId(theme, attributeSet, defStyleAttr, defStyleRes);
                // -1 means no text appearance is referenced, so nothing is applied.
                if (textAppearanceResId != -1) {
                    applyLineHeight(theme, textAppearanceResId);
                }
            }
        }
    }

    private static boolean isFeatureEnabled(Context context) {
        return ThemeAttrs.resolveBoolean(context, AttrIds.lineHeightEnabled, true);
    }

    /**
     * Tries each attribute in order and stops at the first that yields zero or more, with -1
     * passed as the default for a missing attribute. If the first is missing and the second is
     * 12px, the result is 12; if all are missing, the result is -1.
     */
    private static int resolveFirstAttribute(Context context, TypedArray typedArray, int ... attributes) {
        int value = -1;
        int index = 0;
        while (index < attributes.length && value < 0) {
            value = TypedArrays.getDimensionPixelSize(context, typedArray, attributes[index], -1);
            index++;
        }
        return value;
    }

    private static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Resolves with the same attribute set, style attribute and style resource as the
        // constructor, so line heights supplied by a style also count as set on the view. The
        // array is recycled before the method returns.
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceIds.textViewAttrs, defStyleAttr, defStyleRes);
        int value = resolveFirstAttribute(context, typedArray, ResourceIds.textViewLineHeight, ResourceIds.textViewLineHeightAlt);
        typedArray.recycle();
        return value != -1;
    }

    private static int resolveTextAppearanceResId(Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ResourceIds.textViewAttrs, defStyleAttr, defStyleRes);
        int value = typedArray.getResourceId(ResourceIds.textViewTextAppearance, -1);
        typedArray.recycle();
        return value;
    }

    private void applyLineHeight(Resources.Theme theme, int resId) {
        TypedArray typedArray = theme.obtainStyledAttributes(resId, ResourceIds.textAppearanceAttrs);
        int value = resolveFirstAttribute(getContext(), typedArray, ResourceIds.textAppearanceLineHeight, ResourceIds.textAppearanceLineHeightAlt);
        typedArray.recycle();
        // Zero is still applied; only negative results, such as the -1 for "not found", leave the
        // current line height unchanged.
        if(value >= 0) {
            setLineHeight(value);
        }
    }
}
