package com.evtaren.app.commons.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent to ads through the User Messaging Platform, once per process.
 */
public final class ConsentHelperUmp {
    private static final String TAG = "ConsentHelperUmp";
    private static ConsentHelperUmp instance;

    /**
     * Told once the consent is known.
     */
    public interface ConsentCallback {
        /**
         * @param canPersonalise whether ads may be requested
         */
        void onConsentGathered(boolean canPersonalise);
    }

    public final ConsentInformation consentInformation;

    private ConsentHelperUmp(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentHelperUmp getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelperUmp(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Updates the consent information and shows the consent form if it is required. The callback
     * runs either way, after the form when one is shown.
     */
    public void onCreate(Activity activity, ConsentCallback callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    logError("consent form", formError);
                    callback.onConsentGathered(consentInformation.canRequestAds());
                }),
                formError -> {
                    logError("consent update", formError);
                    callback.onConsentGathered(consentInformation.canRequestAds());
                });
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Lets the user change the consent given.
     */
    public void showPrivacyOptionsForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> logError("privacy options", formError));
    }

    private static void logError(String what, FormError formError) {
        if (formError != null) {
            Log.w(TAG, what + ": " + formError.getErrorCode() + " " + formError.getMessage());
        }
    }
}
