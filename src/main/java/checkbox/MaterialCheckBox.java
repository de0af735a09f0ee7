/*
 * A check box that tints its button either with an explicit buttonTint from XML or with a color
 * state list built from the Material theme colors. The constructor wraps the context in a theme
 * overlay, applies any buttonTint attribute, and reads the useMaterialThemeColors flag without
 * acting on it. That flag takes effect in onAttachedToWindow, and only if no button tint is set by
 * then. The theme-derived list is built on first request and cached in materialThemeTintList.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Assigned in the static block below, which runs at class initialization, so it is set before
     * any constructor passes it on.
     */
    private static final int defStyleRes;
    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;

    /**
     * State sets for the tint list, matched in order, where a negative attribute means that state
     * must be absent; the color array in getMaterialThemeColorsTintList follows the same row
     * order.
     */
    private static final int[][] enabledCheckedStates = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, androidx.appcompat.R.attr.checkboxStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        int colorSurface;
        // Built only once, so later calls return the cached list without reading the theme colors
        // again.
        if (materialThemeTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[] colors = new int[enabledCheckedStates.length];
            // Each index maps to a row of enabledCheckedStates. For example, an enabled, unchecked
            // box matches row 1 and gets colorOnSurface layered at 0.54 alpha over colorSurface,
            // while both disabled rows use 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            materialThemeTintList = new ColorStateList(enabledCheckedStates, colors);
        }
        return materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the derived tint only when the flag is set, for example from XML, and nothing
        // such as a buttonTint attribute has already set a tint.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing to null removes any tint, including one set from XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The overlay-wrapped context becomes the view's context, so getContext below resolves
        // attributes against it.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        ColorStateList colorStateList;
        Context themedContext = getContext();

        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);

        int buttonTintIndex = R.styleable.MaterialCheckBox_buttonTint;
        if (attributes.hasValue(buttonTintIndex)) {
            colorStateList = MaterialResources.getColorStateList(themedContext, attributes, buttonTintIndex);
            CompoundButtonCompat.setButtonTintList(this, colorStateList);
        }
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // Recycled after the last read; the TypedArray must not be used afterwards.
        attributes.recycle();
    }

    static {
        defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    }
}
