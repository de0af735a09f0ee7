/*
 * Image view whose four corners are rounded to a fixed 12 dp, set once in the constructor through
 * the Material shape model.
 */
package com.project.core;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * An image with rounded corners.
 */
public class RoundedCornerImageView extends ShapeableImageView {
    private static final float CORNER_DP = 12f;

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner size is in pixels, so the dp value is scaled by density, e.g. 12 × 3.0 = 36 px.
        setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(CORNER_DP * getResources().getDisplayMetrics().density).build());
    }
}
