// Part of the Firebase AI (Gemini) stand-in (not served here): model settings and the responses it gives.
package com.google.firebase.ai.type

/** Which service the model would use; here only a setting, since nothing leaves the device. */
class GenerativeBackend private constructor(val location: String) {
    companion object {
        fun vertexAI(location: String = "us-central1"): GenerativeBackend = GenerativeBackend(location)
    }
}

enum class HarmCategory { HARASSMENT, HATE_SPEECH }

enum class HarmBlockThreshold { ONLY_HIGH }

class SafetySetting(val harmCategory: HarmCategory, val threshold: HarmBlockThreshold)

class GenerateContentResponse internal constructor(val text: String?)

class CountTokensResponse internal constructor(val totalTokens: Int)
