package app.common;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class ConsentSuccessResumer implements lg.c_2.b_2 {
    public final vi.i_2 $continuation;
    public final lg.c_2 $this_suspendCancellableCoroutine;

    public ConsentSuccessResumer(vi.i_2 continuation, zzj consentInformation) {
        this.$continuation = continuation;
        this.$this_suspendCancellableCoroutine = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        lg.c_2 info = this.$this_suspendCancellableCoroutine;
        // The result is true only when a form is available and the status is neither 1 nor 3. For
        // example, status 2 with a form resumes true.
        this.$continuation.resumeWith(Boolean.valueOf(info.isConsentFormAvailable() && !(info.getConsentStatus() == 3 || info.getConsentStatus() == 1)));
    }
}
