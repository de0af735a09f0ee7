/*
 * Chooses the CreationExtras handed to a view model factory. An explicit producer's non-null
 * result is used first. Otherwise the owner's default extras are used when the owner exposes them,
 * and CreationExtras.Empty when it does not. The owner is read from a lazy that other producers
 * also share, so the first read here or elsewhere fixes the owner for all of them.
 */
package app.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 $extrasProducer;
   final Lazy $viewModelLazy$delegate;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$viewModelLazy$delegate = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      // A null producer, or one that returns null, falls through to the owner.
      // FeedbackDialogFragment passes null, so for that dialog the extras always come from the
      // owner path below.
      if (producer != null) {
         CreationExtras extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelLazy$delegate.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner without a default factory still gets a non-null result, the shared empty extras,
      // so callers never receive null from invoke.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      return CreationExtras.Empty.INSTANCE;
   }
}
