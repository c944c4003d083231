package app.vector

/**
 * Gemini stream state: text collected from the reply chunks.
 */
class VectorData {
    val buffer = StringBuilder()
}
