/*
 * A menu card that inflates its own layout into itself and fills in an icon, title and description
 * from the XML attributes it is declared with. Click listeners are handed to the inner card view
 * instead of this frame.
 */
package com.evrevia.sgraffito.components.items;

import com.drawingpad.paint.brushes.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.MoreAppsItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsItem extends FrameLayout {
    private final MoreAppsItemBinding binding;

    public MoreAppsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        MoreAppsItemBinding inflate = MoreAppsItemBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MoreAppsItem);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

        // Missing attributes yield null.
        String title = attributes.getString(R.styleable.MoreAppsItem_title);
        String description = attributes.getString(R.styleable.MoreAppsItem_description);
        Drawable icon = attributes.getDrawable(R.styleable.MoreAppsItem_icon);
        // The typed array is recycled once all three values are read and before they are bound.
        attributes.recycle();
        this.bindContent(title, description, icon);
    }

    private final void bindContent(String title, String description, Drawable icon) {
        MoreAppsItemBinding itemBinding = this.binding;
        itemBinding.imageMoreAppsItem.setImageDrawable(icon);
        itemBinding.titleMoreAppsItem.setText(title);
        itemBinding.descriptionMoreAppsItem.setText(description);
    }

    /**
     * Overridden so the listener is attached to the card view inside the layout, not to this
     * frame.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.binding.cardMenuItem.setOnClickListener(listener);
    }
}
