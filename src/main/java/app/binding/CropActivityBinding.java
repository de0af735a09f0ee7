/*
 * Binds the crop screen layout, a ConstraintLayout root holding a CropImageView and a Toolbar.
 * inflate passes a null parent to inflateWithParent, which builds activity_crop and hands the root
 * to bind. bind finds the two children and throws a NullPointerException naming the first absent
 * id, or else builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class CropActivityBinding {
    @NonNull
    public final CropImageView cropImageView;

    /**
     * Set by bind to the same object as the root, so it and getRoot are interchangeable.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    private CropActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CropImageView cropImageView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cropImageView;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // One cast serves both the root and contentLayout; it throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            return new CropActivityBinding(rootView_, cropImageView, rootView_, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root belongs to no view group until
        // the caller adds it somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CropActivityBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false and calling addView afterwards attaches the root only on request;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;
}
