package app.common;

import compat.handler.CallbackAdapter;
import compat.handler.MiscHandler;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;

/**
 * Holds the activity the consent form is shown in; that activity may be null.
 */
public final class ConsentFormController {
    public final Activity activity;

    public ConsentFormController(Activity activity) {
        this.activity = activity;
    }

    public final void showConsentForm() {
        Activity activity = this.activity;
        // Without an activity there is nothing to show the form against, so the call does nothing.
        if (activity == null) {
            return;
        }
        zza.zza(activity).zzc().zzb(new CallbackAdapter(this), new MiscHandler(14));
    }
}
