package app.countries

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** Digit grouping in a number field: the cursor maps between the typed digits and the dotted text. */
class DotSeparatedTransformationTest {
    @Test
    fun theCursorMapsAcrossTheInsertedDots() {
        val shown = DotSeparatedTransformationFactory().filter(AnnotatedString("1234567"))
        assertEquals("1.234.567", shown.text.text)
        assertEquals(listOf(3, 9), listOf(2, 7).map { shown.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(4, 7), listOf(5, 9).map { shown.offsetMapping.transformedToOriginal(it) })
    }
}
