package app.common;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.coroutines.Continuation;
import app.compose.animation.StringFormatter;

public final class ConsentFailureResumer implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation $continuation;

    public ConsentFailureResumer(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // formError.a is read here, so formError must not be null. The caller then resumes with
        // false.
        StringFormatter.log("Error: ", formError.getMessage(), "UMP");
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}
