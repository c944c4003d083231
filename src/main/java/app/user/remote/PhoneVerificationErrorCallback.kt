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

/**
 * Phone verification callback that maps failures to specific error messages
 */
class PhoneVerificationErrorCallback(
        private val continuation: Continuation<Resource<String>>,
        private val repository: RemoteUserRepositoryImpl
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    /**
     * Same as PhoneVerificationCallback: "auto_verified" shares the String slot with real
     * verification ids, and the credential is not forwarded.
     */
    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        continuation.resume(Resource.Success(data = "auto_verified"))
    }

    override fun onVerificationFailed(e: FirebaseException) {
        // Invalid number and SMS quota failures get fixed messages; any other failure includes the
        // exception's own message.
        val errorMessage = when (e) {
            is FirebaseAuthInvalidCredentialsException -> repository.appContext.getString(R.string.invalid_phone_number)
            is FirebaseTooManyRequestsException -> repository.appContext.getString(R.string.sms_quota_exceeded)
            else -> repository.appContext.getString(R.string.verification_error, e.localizedMessage)
        }
        continuation.resume(Resource.Error(message = errorMessage))
    }

    override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
    ) {
        // The resend token is not kept.
        continuation.resume(Resource.Success(data = verificationId))
    }
}
