package app.countries

import androidx.compose.ui.text.input.OffsetMapping
import java.io.IOException

/**
 * separator is the text being mapped, not a delimiter. The secondary constructor keeps only the
 * original text and drops transformed.
 */
class DotSeparatedOffsetMapping(private val separator: String) : OffsetMapping {

    constructor(original: String, transformed: String) : this(original)

    fun joinToString(collection: Collection<*>): String {
        val iterator = collection.iterator()
        val builder = StringBuilder()
        joinTo(builder, iterator)
        return builder.toString()
    }

    /**
     * A null element fails the !! with NullPointerException. An IOException raised while appending
     * is rethrown as AssertionError.
     */
    fun joinTo(buffer: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                val first = iterator.next()!!
                if (first is CharSequence) {
                    buffer.append(first)
                } else {
                    buffer.append(first.toString())
                }
                while (iterator.hasNext()) {
                    buffer.append(separator)
                    val element = iterator.next()!!
                    if (element is CharSequence) {
                        buffer.append(element)
                    } else {
                        buffer.append(element.toString())
                    }
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Walks the text, counting every non-dot character, until offset of them have been passed. The
     * result can never exceed separator.length.
     */
    override fun originalToTransformed(offset: Int): Int {
        var transformedOffset = 0
        var originalOffset = 0

        while (transformedOffset < separator.length && originalOffset < offset) {
            if (separator[transformedOffset] != '.') {
                originalOffset++
            }
            transformedOffset++
        }
        return transformedOffset
    }
    override fun transformedToOriginal(offset: Int): Int {
        // offset must not exceed separator.length, or substring throws. Example: "1234567" at
        // offset 5 takes "12345", regroups it as "12.345" and returns 6.
        val separatedString = separator.substring(0, offset).replace(".","")
        val reversedString = separatedString.reversed()
        val chunked = reversedString.chunked(3)
        val separatedStringReversed = chunked.joinToString(".")
        val finalText = separatedStringReversed.reversed()
        return finalText.length
    }
}
