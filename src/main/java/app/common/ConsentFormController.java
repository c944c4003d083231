package app.common;

import com.google.android.ump.UserMessagingPlatform;
import compat.handler.CallbackAdapter;
import compat.handler.MiscHandler;

import android.app.Activity;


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
        UserMessagingPlatform.loadConsentForm(activity, new CallbackAdapter(this), new MiscHandler(14));
    }
}
