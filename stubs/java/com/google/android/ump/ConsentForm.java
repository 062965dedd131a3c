// Plain stand-in for the unavailable User Messaging Platform (consent) SDK: the listener of a
// consent or privacy options form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /**
         * @param formError null when the form was closed or not needed
         */
        void onConsentFormDismissed(FormError formError);
    }
}
