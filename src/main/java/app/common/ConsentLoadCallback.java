package app.common;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import app.compose.animation.StringFormatter;


public final class ConsentLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormController $token;

    public ConsentLoadCallback(ConsentFormController consentFormController) {
        this.$token = consentFormController;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // An error is only logged and does not stop the status check. The form is shown only when
        // the status equals 2.
        if (formError != null) {
            StringFormatter.log("Error: ", formError.getMessage(), "UMP");
        }
        ConsentFormController controller = this.$token;
        if (UserMessagingPlatform.getConsentInformation(controller.activity).getConsentStatus() == 2) {
            controller.showConsentForm();
        }
    }
}
