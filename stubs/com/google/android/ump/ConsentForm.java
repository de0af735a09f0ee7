/* Stand-in for the User Messaging Platform, which reaches a service that can not run here: no consent is required here, so ads may be requested and no form is shown. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
