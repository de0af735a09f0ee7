/*
 * Renders one row of the font list: it inflates the row layout, draws the sample text in the
 * font's typeface, colours it by selection, shifts padding for some resource fonts and shows a
 * lock icon for blocked fonts. The click listener is held through a weak reference, so the row
 * never keeps it alive, and a click after it has been collected does nothing. inflate must run
 * before render, because render reads the binding that inflate stores.
 */
package app.fonts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.drawingpad.paint.brushes.R;

import app.binding.FontItemBinding;

import java.lang.ref.WeakReference;

import ui.PositionAwareRenderer;

import app.ui.ViewUtils;

public final class FontItemHolder extends PositionAwareRenderer {
    /**
     * Weak so the row does not keep the screen that owns the listener alive.
     */
    private final WeakReference listenerRef;
    private final boolean unlocked;
    private FontItemBinding binding;

    public FontItemHolder(FontListFactory.FontClickListener listener, boolean unlocked) {
        super();
        this.unlocked = unlocked;
        listenerRef = new WeakReference(listener);
    }

    /**
     * Reports the row's current content, so a recycled row reports whichever font it last
     * rendered.
     */
    private static final void notifyClicked(FontItemHolder holder, View view) {
        FontListFactory.FontClickListener listener = (FontListFactory.FontClickListener) holder.listenerRef.get();
        if (listener != null) {
            listener.onFontClicked((FontStyle) holder.getContent());
        }

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void setUpView(@NonNull View rootView) {

    }

    @Override
    protected View inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the renderer framework adds the returned view to the
        // parent itself.
        binding = FontItemBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void render() {
        binding.textFontImage.setTypeface(((FontStyle) this.getContent()).getTypeface());
        // Selected fonts use the selection colour; every other font uses the accent colour.
        int colorRes = ((FontStyle) this.getContent()).isSelected() ? R.color.colorSelected : R.color.colorAccent;

        binding.textFontImage.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        binding.textFontName.setText((CharSequence) ((FontStyle) this.getContent()).getName());

        FontStyle font = (FontStyle) this.getContent();
        // Some resource fonts sit high or low in their box: two get 8 px of bottom padding, three
        // get 8 px of top padding, and the rest reset to zero so a recycled row does not keep old
        // padding.
        if (font instanceof FontStyle.ResourceFontStyle.ComfortaaStyle
                || font instanceof FontStyle.ResourceFontStyle.FunkyStyle) {
            binding.textFontImage.setPadding(0, 0, 0, 8);
        } else if (font instanceof FontStyle.ResourceFontStyle.BrusherStyle
                || font instanceof FontStyle.ResourceFontStyle.JockyStarlineStyle
                || font instanceof FontStyle.ResourceFontStyle.AwalStyle) {
            binding.textFontImage.setPadding(0, 8, 0, 0);
        } else {
            binding.textFontImage.setPadding(0, 0, 0, 0);
        }

        // Set on every render, and the lambda reads getContent() only when clicked.
        binding.cardBackground.setOnClickListener(view -> {
            notifyClicked(this, view);
        });
        // The lock shows only when the font is blocked and the holder was built with unlocked
        // false.
        ViewUtils.setVisibleOrGone(binding.imageBlocked, ((FontStyle) this.getContent()).isBlocked() && !this.unlocked);

    }

    @Override
    protected void hookListeners(@NonNull View view) {

    }
}
