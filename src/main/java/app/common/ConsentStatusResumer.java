package app.common;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class ConsentStatusResumer implements lg.c_2.b_2 {
    public final vi.i_2 $continuation;
    public final lg.c_2 $this_suspendCancellableCoroutine;

    public ConsentStatusResumer(vi.i_2 continuation, zzj consentInformation) {
        this.$continuation = continuation;
        this.$this_suspendCancellableCoroutine = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // This resumes with form availability alone. Unlike ConsentSuccessResumer, it does not
        // consult the consent status.
        this.$continuation.resumeWith(Boolean.valueOf(this.$this_suspendCancellableCoroutine.isConsentFormAvailable()));
    }
}
