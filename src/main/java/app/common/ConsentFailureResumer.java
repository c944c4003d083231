package app.common;

import app.compose.animation.StringFormatter;

public final class ConsentFailureResumer implements lg.c_2.a_2 {
    public final vi.i_2 $continuation;

    public ConsentFailureResumer(vi.i_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(lg.e_2 formError) {
        // formError.a is read here, so formError must not be null. The caller then resumes with
        // false.
        StringFormatter.log("Error: ", formError.a, "UMP");
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}
