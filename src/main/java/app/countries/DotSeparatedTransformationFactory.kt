/*
 * Shows a text field's value with a dot inserted every three characters from the right, paired
 * with an offset mapping built from the raw input. Example: "12345" shows as "12.345". Existing
 * dots are removed first, so "1.2345" also shows as "12.345".
 */
package app.countries

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DotSeparatedTransformationFactory : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val reversedString = text.text.replace(".","").reversed()
        val chunkedString = reversedString.chunked(3)
        val joinedString = chunkedString.joinToString(".")
        val finalText = joinedString.reversed()
        val newText = TransformedText(AnnotatedString(finalText), DotSeparatedOffsetMapping(text.text, finalText))
        return newText
    }

    /**
     * Equality and hash depend only on the class, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
