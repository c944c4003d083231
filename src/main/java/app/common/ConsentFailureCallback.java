package app.common;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.coroutines.Continuation;
import app.compose.animation.StringFormatter;

public final class ConsentFailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation $continuation;

    public ConsentFailureCallback(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The error is logged before resuming with false. A null formError would fail on reading
        // a.
        StringFormatter.log("Error: ", formError.getMessage(), "UMP");
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}
