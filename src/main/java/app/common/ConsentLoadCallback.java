package app.common;

import app.compose.animation.StringFormatter;

import com.google.android.gms.internal.consent_sdk.zza;

public final class ConsentLoadCallback implements lg.b_2.a_2 {
    public final ConsentFormController $token;

    public ConsentLoadCallback(ConsentFormController consentFormController) {
        this.$token = consentFormController;
    }

    @Override
    public final void a(lg.e_2 formError) {
        // An error is only logged and does not stop the status check. The form is shown only when
        // the status equals 2.
        if (formError != null) {
            StringFormatter.log("Error: ", formError.a, "UMP");
        }
        ConsentFormController controller = this.$token;
        if (zza.zza(controller.activity).zzb().getConsentStatus() == 2) {
            controller.showConsentForm();
        }
    }
}
