/*
 * On a successful consent-information update, resumes the suspended caller with whether a consent
 * form is available, read from the captured ConsentInformation at callback time.
 */
package app.common;

import com.google.android.ump.ConsentInformation;
import kotlin.coroutines.Continuation;

public final class ConsentStatusResumer implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation $continuation;
    public final ConsentInformation $this_suspendCancellableCoroutine;

    public ConsentStatusResumer(Continuation continuation, ConsentInformation consentInformation) {
        this.$continuation = continuation;
        this.$this_suspendCancellableCoroutine = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The value is read after the update succeeds, so it reflects the refreshed information
        // rather than any earlier state.
        this.$continuation.resumeWith(Boolean.valueOf(this.$this_suspendCancellableCoroutine.isConsentFormAvailable()));
    }
}
