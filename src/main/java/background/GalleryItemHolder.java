/*
 * Renders the gallery row of the background list. When the item is selected, it loads the stored
 * Uri with Glide and shows the selected frame. Otherwise it shows the unselected frame with the
 * gallery and add icons. Any click on the row asks the listener to open the gallery, whether or
 * not the item is selected. The listener is weakly held, so a click after it is collected is
 * ignored.
 */
package background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drawingpad.paint.brushes.R;

import app.binding.GalleryBinding;

import java.lang.ref.WeakReference;

import androidx.appcompat.content.res.AppCompatResources;

import ui.PositionAwareRenderer;

import app.ui.ViewUtils;

public final class GalleryItemHolder extends PositionAwareRenderer {
    /**
     * Weak so the row does not keep the listener's owner alive.
     */
    private final WeakReference listenerRef;
    private GalleryBinding binding;


    public GalleryItemHolder(BackgroundListAdapter.BackgroundListener backgroundListener) {

        super();
        this.listenerRef = new WeakReference(backgroundListener);
    }

    private static final void notifyClicked(GalleryItemHolder holder, View view) {
        BackgroundListAdapter.BackgroundListener listener = (BackgroundListAdapter.BackgroundListener) holder.listenerRef.get();
        if (listener != null) {
            listener.onGalleryRequested();
        }

    }

    // Shows the picked image, or the gallery and add icons when there is none.
    private final void updateVisibility(boolean isImage) {
        // isImage true shows only the picked image. isImage false hides it and shows both the
        // gallery and add icons instead.
        ImageView imageBackground = binding.imageBackground;
        ViewUtils.setVisibleOrGone(imageBackground, isImage);
        ImageView imageGallery = binding.imageGallery;
        ViewUtils.setVisibleOrGone(imageGallery, !isImage);
        ImageView imageAdd = binding.imageAdd;
        ViewUtils.setVisibleOrGone(imageAdd, !isImage);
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
        this.binding = GalleryBinding.inflate(layoutInflater, viewGroup, false);
        // The click handler is attached once at inflate, not on each render.
        this.binding.getRoot().setOnClickListener(view -> {
            GalleryItemHolder.notifyClicked(this, view);
        });
        return binding.getRoot();
    }

    @Override
    public void render() {
        View v = getRootView();
        if (((Background.GalleryBackground) getContent()).isSelected()) {
            // Loads only while selected. When the item is unselected, the old picture is not
            // cleared, but updateVisibility hides it.
            Glide.with(v.getContext()).load(((Background.GalleryBackground) getContent()).getUri()).into(binding.imageBackground);
            binding.cardBackground.setForeground(AppCompatResources.getDrawable(v.getContext(), R.drawable.bkg_selected));
        } else {
            binding.cardBackground.setForeground(AppCompatResources.getDrawable(v.getContext(), R.drawable.bkg_unselected));
        }
        // Visibility follows the selection flag, not whether a Uri is present.
        this.updateVisibility(((Background.GalleryBackground) getContent()).isSelected());
    }

    @Override
    protected void hookListeners(@NonNull View view) {

    }
}
