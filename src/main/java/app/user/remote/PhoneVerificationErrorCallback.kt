/*
 * Turns Firebase phone verification callbacks into one suspended result: code sent, auto-verified
 * or failed. Invalid credentials and quota exhaustion get their own localized messages. Every
 * callback goes through one guard, so the first event to arrive decides the result and later
 * events are ignored.
 */
package app.user.remote

import com.veldelix.focs.R
import app.common.Resource
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Phone verification callback that maps failures to specific error messages
 */
class PhoneVerificationErrorCallback(
        private val continuation: Continuation<Resource<String>>,
        private val repository: RemoteUserRepositoryImpl
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    /**
     * compareAndSet flips this to true only for the first caller, even if callbacks arrive on
     * different threads, because a continuation may be resumed only once.
     */
    private val resumed = AtomicBoolean(false)

    private fun resumeOnce(result: Resource<String>) {
        if (resumed.compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        resumeOnce(Resource.Success(data = "auto_verified"))
    }

    override fun onVerificationFailed(e: FirebaseException) {
        // For example, a malformed number raises FirebaseAuthInvalidCredentialsException and
        // yields the invalid_phone_number string. Any other FirebaseException puts its own message
        // into the verification_error string.
        val errorMessage = when (e) {
            is FirebaseAuthInvalidCredentialsException -> repository.appContext.getString(R.string.invalid_phone_number)
            is FirebaseTooManyRequestsException -> repository.appContext.getString(R.string.sms_quota_exceeded)
            else -> repository.appContext.getString(R.string.verification_error, e.localizedMessage)
        }
        resumeOnce(Resource.Error(message = errorMessage))
    }

    override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
    ) {
        resumeOnce(Resource.Success(data = verificationId))
    }
}
