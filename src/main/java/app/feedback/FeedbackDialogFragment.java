/*
 * Shows a non-cancelable feedback dialog. Submit hands the typed text to FeedbackViewModel, which
 * logs it, and close skips logging. Either way the view model moves to Submitted, and the observer
 * then finishes the host activity. The view model is built lazily from three producers that share
 * one owner lazy, and that owner resolves to this fragment. onCreateView must set the binding
 * before onViewCreated runs its setup steps, because getBinding throws until then.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.DialogFeedbackBinding;
import app.ui.ClickListenerExtensions;
import app.ui.FragmentLiveDataExtensions;

import com.google.android.material.button.MaterialButton;
import com.project.core.RoundedCornerImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FeedbackDialogFragment extends FeedbackFragmentBase {
   public DialogFeedbackBinding binding;
   private final Lazy viewModel;

   public FeedbackDialogFragment() {
      // Despite its name, this provider returns the fragment it is given, so the view model is
      // stored in and scoped to this dialog fragment, not to a parent.
      ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
      // A single owner lazy is shared by all three producers.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
      // Nothing is created here. The view model is first built when getViewModel is called, which
      // happens in observeState and again on each click.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
   }

   private final FeedbackViewModel getViewModel() {
      return (FeedbackViewModel)this.viewModel.getValue();
   }

   private final void setupDialog() {
      // Back presses and outside touches cannot dismiss the dialog, so the two buttons are the
      // only exits, and both lead to the host activity finishing.
      this.setCancelable(false);
      View container = this.getBinding().dialogContainer;
      container.setOnClickListener(null);
   }

   private final void observeState() {
      // Each state the view model publishes is handled by onFeedbackState, which finishes the
      // activity on Submitted.
      FragmentLiveDataExtensions.observeLiveData(this, this.getViewModel().getFeedbackState(), it -> onFeedbackState(this, (FeedbackState) it));
   }

   private final void setupClickListeners() {
      // The binding is read once and captured by the submit handler, so the input text is always
      // taken from this inflated layout.
      DialogFeedbackBinding currentBinding = this.getBinding();
      MaterialButton submitButton = currentBinding.submitButton;
      Intrinsics.checkNotNullExpressionValue(submitButton, "submitButton");
      ClickListenerExtensions.setDebouncedClickListener(submitButton, 0, it -> onSubmitClicked(this, currentBinding, (View) it), 1, (Object)null);
      RoundedCornerImageView closeButton = currentBinding.closeButton;
      Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
      ClickListenerExtensions.setDebouncedClickListener(closeButton, 0, it -> onCloseClicked(this, (View) it), 1, (Object)null);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Adjust-resize makes the dialog window shrink when the keyboard opens, so the input and
      // submit button stay reachable. This is skipped silently when there is no dialog or window
      // yet.
      super.onCreateView(inflater, container, savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         }
      }

      // attachToRoot is false because the returned root is attached to the container by the
      // fragment machinery, not here.
      DialogFeedbackBinding inflated = DialogFeedbackBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.setBinding(inflated);
      ConstraintLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // These three steps all call getBinding, so they depend on onCreateView having stored the
      // binding first.
      this.setupDialog();
      this.observeState();
      this.setupClickListeners();
   }

   /**
    * An unset binding raises UninitializedPropertyAccessException, so the null return below is
    * never reached.
    */
   public final DialogFeedbackBinding getBinding() {
      DialogFeedbackBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final void setBinding(DialogFeedbackBinding value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.binding = value;
   }

   /**
    * Only Submitted is handled. Any other state throws NoWhenBranchMatchedException. If the
    * fragment is detached, getActivity is null and nothing is finished.
    */
   private static final Unit onFeedbackState(FeedbackDialogFragment fragment, FeedbackState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!Intrinsics.areEqual(it, FeedbackState.Submitted.INSTANCE)) {
         throw new NoWhenBranchMatchedException();
      } else {
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.finish();
         }

         return Unit.INSTANCE;
      }
   }

   private static final Unit onSubmitClicked(FeedbackDialogFragment fragment, DialogFeedbackBinding binding, View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The text is read at click time. An empty field is sent as an empty string and still
      // logged.
      fragment.getViewModel().submitFeedback(binding.feedbackInput.getText().toString());
      return Unit.INSTANCE;
   }

   private static final Unit onCloseClicked(FeedbackDialogFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Close sets the same Submitted state without logging, so it also ends the host activity
      // through onFeedbackState.
      fragment.getViewModel().markSent();
      return Unit.INSTANCE;
   }
}
