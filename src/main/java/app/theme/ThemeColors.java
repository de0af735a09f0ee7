/*
 * Resolves theme color attributes into ARGB ints or ColorStateLists, and mixes colors. Lookups go
 * through MaterialAttributes.resolve. resolveResourceColor then reads the color resource when the
 * attribute points at one, and otherwise uses the inline value. The OrDefault and nullable
 * variants cover attributes the theme leaves unresolved.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors
{
	/**
	 * Scales the existing alpha instead of replacing it: alpha 255 with 128 gives 128, and alpha
	 * 128 with 128 gives 64 after integer division.
	 */
	public static int withAlpha(int color, int alpha)
	{
		return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
	}

	public static int getColorOrDefault(Context context, int attrId, int defaultColor)
	{
		Integer color = resolveColorInt(context, attrId);
		return color != null ? color : defaultColor;
	}

	public static int getColorByName(Context context, int attrId, String attrName)
	{
		TypedValue tv = MaterialAttributes.resolve(context, attrId);
		return resolveResourceColor(context, tv);
	}

	public static int getViewColor(View v, int attrId)
	{
		TypedValue tv = MaterialAttributes.resolve(v.getContext(), attrId);
		return resolveResourceColor(v.getContext(), tv);
	}

	public static int getViewColorOrDefault(View v, int attrId, int defaultColor)
	{
		return getColorOrDefault(v.getContext(), attrId, defaultColor);
	}

	public static Integer resolveColorInt(Context context, int attrId)
	{
		final var tv = MaterialAttributes.resolve(context, attrId);
		if (tv == null)
			return null;

		return resolveResourceColor(context, tv);
	}

	public static ColorStateList resolveColorStateList(Context context, int attrId)
	{
		final var tv = MaterialAttributes.resolve(context, attrId);
		if (tv == null)
			return null;

		// A color resource becomes its full state list. An inline value becomes a single-color
		// list, except fully transparent 0, which gives null.
		if (tv.resourceId != 0)
			return ContextCompat.getColorStateList(context, tv.resourceId);
		else if (tv.data != Color.TRANSPARENT)
			return ColorStateList.valueOf(tv.data);
		else
			return null;
	}

	public static boolean isDark(int color)
	{
		// Fully transparent counts as light. Otherwise a luminance of 0.5 or below is dark, so
		// black (0) is dark and white (1) is not.
		if (color == Color.TRANSPARENT)
			return false;

		return ColorUtils.calculateLuminance(color) <= 0.5;
	}

	public static int compositeColors(int bg, int fg)
	{
		// The argument order is swapped here: this method takes background first, ColorUtils takes
		// foreground first.
		return ColorUtils.compositeColors(fg, bg);
	}

	/**
	 * fgAlpha scales the foreground's own alpha before compositing over bg: an opaque fg with 0.5
	 * gets alpha round(127.5) = 128.
	 */
	public static int blendColors(int bg, int fg, float fgAlpha)
	{
		final var fgWithAlpha = ColorUtils.setAlphaComponent(fg, Math.round(Color.alpha(fg) * fgAlpha));
		return compositeColors(bg, fgWithAlpha);
	}

	public static int blendViewColors(View v, int bgAttrId, int fgAttrId, float fgAlpha)
	{
		final var bg = getViewColor(v, bgAttrId);
		final var fg = getViewColor(v, fgAttrId);

		return blendColors(bg, fg, fgAlpha);
	}

	private static int resolveResourceColor(Context ctx, TypedValue tv)
	{
		if (tv.resourceId != 0)
			return ContextCompat.getColor(ctx, tv.resourceId);
		else
			return tv.data;
	}
}
