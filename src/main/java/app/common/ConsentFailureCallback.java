/*
 * Ends a suspended consent-information request on failure: it logs the error message under tag UMP
 * and resumes the waiting continuation with false.
 */
package app.common;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.coroutines.Continuation;
import android.util.Log;

public final class ConsentFailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation $continuation;

    public ConsentFailureCallback(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("UMP", "Error: " + formError.getMessage());
        // Resuming with false rather than an exception gives the suspended caller a normal Boolean
        // result on failure.
        this.$continuation.resumeWith(Boolean.FALSE);
    }
}
