/*
 * Inflates the feedback dialog layout and keeps its root and the four views the dialog uses,
 * looked up once so callers read fields instead of searching the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.button.MaterialButton;
import com.project.core.RoundedCornerImageView;

/**
 * View binding of dialog_feedback.
 */
public final class DialogFeedbackBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View dialogContainer;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final RoundedCornerImageView closeButton;
    @NonNull
    public final EditText feedbackInput;

    private DialogFeedbackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.dialogContainer = rootView.findViewById(R.id.dialogContainer);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.feedbackInput = rootView.findViewById(R.id.feedbackInput);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params while returning the root itself, which the cast below needs.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent despite the annotation, because
            // addView is called on it.
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout or this cast throws.
        return new DialogFeedbackBinding((ConstraintLayout) root);
    }
}
