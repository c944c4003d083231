/*
 * Builds a Firebase AI GenerativeModel on the Vertex AI backend for a model name; getModelLocation
 * picks an optional location, and createGeminiModel passes it only when non-null.
 */
package com.veldelix.focs.feature_focs.data.remote

import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.HarmBlockThreshold
import com.google.firebase.ai.type.HarmCategory
import com.google.firebase.ai.type.SafetySetting

fun createGeminiModel(model: String): GenerativeModel {
    // Both safety settings share this threshold, which blocks hate speech and harassment only at
    // high harm probability.
    val harmBlock = HarmBlockThreshold.ONLY_HIGH
    val location = getModelLocation(model)

    // Both branches set the same model name and safety settings; only the backend location
    // differs.
    return if (location != null) {
        Firebase.ai(backend = GenerativeBackend.vertexAI(location = location))
            .generativeModel(
                modelName = model,
                safetySettings = listOf(
                    SafetySetting(HarmCategory.HATE_SPEECH, harmBlock),
                    SafetySetting(HarmCategory.HARASSMENT, harmBlock)
                )
            )
    } else {
        Firebase.ai(backend = GenerativeBackend.vertexAI())
            .generativeModel(
                modelName = model,
                safetySettings = listOf(
                    SafetySetting(HarmCategory.HATE_SPEECH, harmBlock),
                    SafetySetting(HarmCategory.HARASSMENT, harmBlock)
                )
            )
    }
}

/**
 * Only the listed pro preview name maps to global; any other name, the listed flash one included,
 * yields null and so the default location.
 */
fun getModelLocation(model: String): String? {
    return when (model) {
        "gemini-2.5-pro-preview-06-05" -> "global"
        "gemini-2.5-flash-preview-05-20" -> null
        else -> null
    }
}
