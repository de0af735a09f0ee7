/*
 * Handles Back at the activity level for a fragment that may offer an exit dialog. In onCreate it
 * registers a Back callback tied to this fragment's lifecycle. Each press either shows ExitDialog,
 * when the user is not premium and the injected ad controller allows it, or finishes the activity.
 * The ad controller is set through ExitAwareFragmentInjector and read through a getter that throws
 * when it is missing.
 */
package ui;

import android.os.Bundle;

import ads.AdsController;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;

import kotlin.Unit;

import ui.ExitDialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExitAwareFragment extends InjectableFragment {
   private OnBackPressedCallback backCallback;
   public AdsController adsRepository;

   // Non-premium users get the exit dialog when it can be shown; otherwise the activity closes.
   private static final Unit handleBackPressed(ExitAwareFragment fragment, OnBackPressedCallback callback) {
      // The null check covers the callback receiver; the callback is otherwise unused.
      Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
      // Premium is checked first, so shouldShowExitDialog is consulted only for non-premium users.
      if (!fragment.getPremiumUseCase().invoke() && fragment.getAdsRepository().shouldShowExitDialog()) {
         ExitDialog dialog = new ExitDialog();
         dialog.show(fragment.getParentFragmentManager(), "");
      } else {
         fragment.requireActivity().finish();
      }

      // Returning Unit satisfies the Kotlin function type that addCallback expects.
      return Unit.INSTANCE;
   }

   /**
    * Using this fragment as lifecycle owner removes the callback when the fragment is destroyed.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered enabled, so Back on this tab always reaches handleBackPressed.
      this.backCallback = OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true,
              callback -> handleBackPressed(this, callback));
   }

   public final AdsController getAdsRepository() {
      AdsController repository = this.adsRepository;
      if (repository != null) {
         return repository;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
         return null;
      }
   }
}
