/*
 * Holds a View weakly, so this reference alone does not stop garbage collection.
 */
package ads.core;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
