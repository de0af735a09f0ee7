/*
 * Binds the main screen layout, a ConstraintLayout root holding a FrameLayout container and a
 * BottomNavigationView. inflate passes a null parent to inflateWithParent, which builds
 * activity_main and passes its root to bind. bind finds both children and throws a
 * NullPointerException naming the first absent id, or else returns the binding with the root also
 * stored as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
    /**
     * Looked up by bind under the id adContainerMain, whose name differs from the field's.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Looked up under the id bottomNavigationView.
     */
    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    private MainActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull ConstraintLayout mainLayout
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomNavigation = bottomNavigation;
        this.mainLayout = mainLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here so the throw below names it through id; if both are absent,
        // only adContainerMain is reported.
        missingId:
        {
            id = R.id.adContainerMain;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            return new MainActivityBinding((ConstraintLayout) rootView, adContainer,
                    bottomNavigation, mainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Only inflateWithParent can attach, and then parent must be non-null; inflate never
        // attaches.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;
}
