/*
 * Zero-argument function that returns the fragment it was built with, not that fragment's parent.
 * FeedbackDialogFragment passes itself, so the view model's owner is the dialog.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
   final Fragment $fragment;

   public ParentFragmentProvider(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$fragment;
   }
}
