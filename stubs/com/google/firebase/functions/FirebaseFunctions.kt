// Stand-in for the Cloud Functions SDK, which is not served here: the app's backend cannot be had, so every callable fails with UNAVAILABLE.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

/** No call is ever answered, so no licence, purchase, integrity check or coin grant can pass. */
class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

class HttpsCallableReference internal constructor(private val name: String) {

    fun call(data: Any?): Task<HttpsCallableResult> = Tasks.forException(
        FirebaseFunctionsException(
            "The function $name cannot be reached: the backend is not available here.",
            FirebaseFunctionsException.Code.UNAVAILABLE
        )
    )

    fun call(): Task<HttpsCallableResult> = call(null)
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { UNAVAILABLE }
}
