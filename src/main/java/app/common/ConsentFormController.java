/*
 * Loads the UMP consent form for the stored activity and shows it; a null activity makes the call
 * do nothing.
 */
package app.common;

import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;
import android.util.Log;


public final class ConsentFormController {
    public final Activity activity;

    public ConsentFormController(Activity activity) {
        this.activity = activity;
    }

    public final void showConsentForm() {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // Load errors are only logged. On success the form is shown with a dismiss listener that
        // may call showConsentForm again.
        UserMessagingPlatform.loadConsentForm(activity, consentForm -> consentForm.show(activity, new ConsentLoadCallback(this)),
                formError -> Log.e("UMP", "Error: " + formError.getMessage()));
    }
}
