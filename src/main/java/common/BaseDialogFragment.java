/*
 * Base for dialog fragments that adjusts the dialog window at three lifecycle points. onCreate
 * sets style 1 with the StyleRes theme before any dialog exists. onCreateView gives the window a
 * ColorDrawable of color 0, which has zero alpha and so is transparent, then requests window
 * feature 1. onStart sets the dim amount to zero and ORs flag 2 into the window flags.
 */
package common;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, StyleRes.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                window1.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Window.requestFeature must run before the window content is set, which is why
                // this happens here rather than in onStart.
                window2.requestFeature(1);
            }
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if the fragment is not showing as a dialog, because the rest of onStart assumes
        // both a dialog and its window exist.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
        attributes.dimAmount = 0.0f;
        attributes.flags |= 2;
        window.setAttributes(attributes);
    }
}
