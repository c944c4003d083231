/*
 * On a successful consent-information update, resumes the waiting coroutine with true only when a
 * form is available and the consent status is neither 3 nor 1.
 */
package app.common;

import com.google.android.ump.ConsentInformation;
import kotlin.coroutines.Continuation;

public final class ConsentSuccessResumer implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation $continuation;
    public final ConsentInformation $this_suspendCancellableCoroutine;

    public ConsentSuccessResumer(Continuation continuation, ConsentInformation consentInformation) {
        this.$continuation = continuation;
        this.$this_suspendCancellableCoroutine = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation info = this.$this_suspendCancellableCoroutine;
        // For example, a form available with status 2 gives true; status 3 or 1, or no form, gives
        // false.
        this.$continuation.resumeWith(Boolean.valueOf(info.isConsentFormAvailable() && !(info.getConsentStatus() == 3 || info.getConsentStatus() == 1)));
    }
}
