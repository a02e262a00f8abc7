/*
 * Stand-in for Google's User Messaging Platform (UMP) consent SDK, com.google.android.ump, which the
 * registry does not serve. Consent is answered "not required": ads may be requested, no form is
 * ever loaded or shown.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
