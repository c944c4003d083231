// Stand-in for the phone sign-in of the Firebase Auth SDK, which is not served here: no SMS can be sent, so verification always fails.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        /** Reports the failure through the callbacks that the options carry. */
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            options.callbacks?.onVerificationFailed(
                FirebaseException("Phone verification of ${options.phoneNumber} is not available here.")
            )
        }
    }
}

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) :
    AuthCredential("phone")

class PhoneAuthOptions private constructor(builder: Builder) {
    val phoneNumber: String? = builder.phoneNumber
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = builder.callbacks

    class Builder internal constructor(internal val auth: FirebaseAuth) {
        internal var phoneNumber: String? = null
        internal var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun build() = PhoneAuthOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
