/*
 * Lists the outcomes PhoneAuthManager returns, so callers can match exhaustively on Idle,
 * Verified, CodeSent, Error and Success, with a nullable resend token.
 */
package app.auth.phone

import com.google.firebase.auth.PhoneAuthProvider

sealed class PhoneVerificationState {
    object Idle : PhoneVerificationState()
    object Verified : PhoneVerificationState()
    data class CodeSent(
        val verificationId: String,
        val resendToken: PhoneAuthProvider.ForceResendingToken? = null
    ) : PhoneVerificationState()
    data class Error(val error: String) : PhoneVerificationState()
    data class Success(val message: String) : PhoneVerificationState()
}
