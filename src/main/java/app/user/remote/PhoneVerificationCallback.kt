/*
 * Turns Firebase phone verification callbacks into one suspended result. A sent code resumes with
 * its verification id. Instant verification resumes with "auto_verified", and a failure resumes
 * with a localized error message.
 */
package app.user.remote

import com.veldelix.focs.R
import app.common.Resource
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The core callback class that receives phone verification events
 */
class PhoneVerificationCallback(
        private val continuation: Continuation<Resource<String>>,
        private val repository: RemoteUserRepositoryImpl
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    /**
     * Set by onCodeSent, so a later automatic verification does not resume the continuation a
     * second time, which a Kotlin continuation rejects.
     */
    private var codeSent = false

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        if (codeSent) return
        continuation.resume(Resource.Success(data = "auto_verified"))
    }

    override fun onVerificationFailed(e: FirebaseException) {
        continuation.resume(Resource.Error(
                message = repository.appContext.getString(R.string.verification_failed, e.localizedMessage)
        ))
    }

    override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
    ) {
        codeSent = true
        // The resend token is dropped, so only the verification id reaches the caller.
        continuation.resume(Resource.Success(data = verificationId))
    }
}
