// Stand-in for the Firebase AI (Gemini) SDK, which is not served here: models answer locally, with text computed from the request, and no network.
package com.google.firebase.ai

import com.google.firebase.Firebase
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.SafetySetting

/** The backend (and its location) is kept as a setting of each model; nothing is sent anywhere. */
fun Firebase.ai(backend: GenerativeBackend): FirebaseAI = FirebaseAI(backend)

class FirebaseAI internal constructor(private val backend: GenerativeBackend) {

    fun generativeModel(modelName: String, safetySettings: List<SafetySetting>? = null): GenerativeModel =
        GenerativeModel(modelName, backend, safetySettings.orEmpty())
}
