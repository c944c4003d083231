package app.common;

import app.compose.animation.StringFormatter;

public final class ConsentFailureCallback implements lg.c_2.a_2 {
    public final vi.i_2 $continuation;

    public ConsentFailureCallback(vi.i_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(lg.e_2 formError) {
        // The error is logged before resuming with false. A null formError would fail on reading
        // a.
        StringFormatter.log("Error: ", formError.a, "UMP");
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}
