// Stand-in for the Cloud Functions SDK, which is not served here: the app's backend cannot be had, so every callable fails
// with UNAVAILABLE, except the two sign-in mails, which the Auth stand-in answers as a followed link would (no mail is sent).
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth

/** No other call is ever answered, so no licence, purchase, integrity check or coin grant can pass. */
class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

class HttpsCallableReference internal constructor(private val name: String) {

    fun call(data: Any?): Task<HttpsCallableResult> {
        val email = (data as? Map<*, *>)?.get("email") as? String ?: ""
        return when (name) {
            // The user follows the mailed link at once: the account's e-mail is verified on the Auth side.
            "sendCustomVerificationEmail" ->
                if (FirebaseAuth.getInstance().markEmailVerified(email)) Tasks.forResult(HttpsCallableResult(mapOf("success" to true)))
                else Tasks.forException(
                    FirebaseFunctionsException("There is no user record for $email.", FirebaseFunctionsException.Code.NOT_FOUND)
                )

            "sendCustomPasswordResetEmail" -> Tasks.forResult(
                HttpsCallableResult(
                    if (FirebaseAuth.getInstance().hasAccount(email)) mapOf("success" to true)
                    else mapOf("success" to false, "message" to "There is no user record for $email.")
                )
            )

            else -> Tasks.forException(
                FirebaseFunctionsException(
                    "The function $name cannot be reached: the backend is not available here.",
                    FirebaseFunctionsException.Code.UNAVAILABLE
                )
            )
        }
    }

    fun call(): Task<HttpsCallableResult> = call(null)
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { UNAVAILABLE, NOT_FOUND }
}
