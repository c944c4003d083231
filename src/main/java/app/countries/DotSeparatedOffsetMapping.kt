/*
 * Maps cursor positions between raw digit text and the same text regrouped in threes from the
 * right, with dots between the groups. Both directions rebuild the grouped form from the stored
 * string on every call and do not cache it. Any dots already in the stored text are stripped
 * before grouping. The two-argument constructor stores the original text in separator, and joinTo
 * and joinToString put that same string between elements.
 */
package app.countries

import androidx.compose.ui.text.input.OffsetMapping
import java.io.IOException

class DotSeparatedOffsetMapping(private val separator: String) : OffsetMapping {

    /**
     * The transformed argument is dropped, and only original is stored.
     */
    constructor(original: String, transformed: String) : this(original)

    fun joinToString(collection: Collection<*>): String {
        val iterator = collection.iterator()
        val builder = StringBuilder()
        joinTo(builder, iterator)
        return builder.toString()
    }

    /**
     * Each element is forced non-null, so a null element throws. CharSequence elements are
     * appended directly, and anything else is appended through toString.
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
     * Example: "1234567" reversed is "7654321", which chunks to "765", "432", "1", joins as
     * "765.432.1" and reverses to "1.234.567".
     */
    private fun grouped(): String =
        separator.replace(".", "").reversed().chunked(3).joinToString(".").reversed()

    /**
     * Walks the dot-grouped text, counting every non-dot character, until offset of them have been
     * passed. The result can never exceed the grouped text's length.
     */
    override fun originalToTransformed(offset: Int): Int {
        // Example: for "1234567" with offset 4, the loop passes '1', the dot, '2', '3' and '4',
        // then returns 5. Offset 1 returns 1, which puts the cursor before the first dot.
        val transformed = grouped()
        var transformedOffset = 0
        var originalOffset = 0

        while (transformedOffset < transformed.length && originalOffset < offset) {
            if (transformed[transformedOffset] != '.') {
                originalOffset++
            }
            transformedOffset++
        }
        return transformedOffset
    }
    override fun transformedToOriginal(offset: Int): Int {
        // offset must not exceed the grouped text's length, or substring throws. Example: "1234567"
        // groups as "1.234.567"; offset 5 covers "1.234" and returns 4.
        val separatedString = separator.replace(".","")
        val reversedString = separatedString.reversed()
        val chunked = reversedString.chunked(3)
        val separatedStringReversed = chunked.joinToString(".")
        val finalText = separatedStringReversed.reversed()
        return finalText.substring(0, offset).count { it != '.' }
    }
}
