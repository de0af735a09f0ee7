/*
 * Adapts any zero-argument producer into one that yields a ViewModelStoreOwner by casting its
 * result. A producer returning any other object fails with ClassCastException when the wrapping
 * lazy is first read.
 */
package app.feedback;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
   final Function0 $provider;

   public ViewModelStoreOwnerProvider(Function0 provider) {
      super(0);
      this.$provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.$provider.invoke();
   }
}
