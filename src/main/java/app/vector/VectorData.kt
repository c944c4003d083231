package app.vector

/**
 * Gemini stream state: text collected from the reply chunks. values is the float buffer a vector
 * path parser reads its numbers into.
 */
class VectorData {
    val buffer = StringBuilder()
    var values: FloatArray? = null
}
