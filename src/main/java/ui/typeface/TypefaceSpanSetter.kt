/*
 * Given a span style and a character range, resolves the style's font through the owner's outer
 * font family resolver. The resulting Typeface is then set over that range as a FontSpan that
 * doesn't expand at either edge.
 */
package ui.typeface

import android.graphics.Typeface
import android.text.Spannable
import font.FontWeight
import font.TypefaceResult
import paragraph.TypefaceCacheEntry
import span.FontSpan
import textstyle.SpanStyle

class TypefaceSpanSetter(
    val spannable: Spannable,
    val owner: Continuation2,
) : Function3<SpanStyle, Int, Int, Unit> {

    override fun invoke(
        style: SpanStyle,
        fromIndex: Int,
        toIndex: Int
    ) {
        // An absent weight, style or synthesis defaults to Normal, 0 and 65535.
        val weight = style.fontWeight ?: FontWeight.Normal
        val fontStyle = style.fontStyle?.value ?: 0
        val fontSynthesis = style.fontSynthesis?.value ?: 65535
        val intrinsics = owner.outer

        val result = intrinsics.fontFamilyResolver.resolve(style.fontFamily, weight, fontStyle, fontSynthesis)

        val typeface: Typeface
        if (result !is TypefaceResult.Immutable) {
            // Mutable results are tracked so later changes can be detected
            val entry = TypefaceCacheEntry(result, intrinsics.typefaceTracker)
            // The new entry is built with the previous tracker value and then replaces it as the
            // tracker.
            intrinsics.typefaceTracker = entry
            typeface = entry.value as Typeface
        } else {
            typeface = result.value as Typeface
        }

        spannable.setSpan(
            /* what = */ FontSpan(
                typeface
            ),
            /* start = */ fromIndex,
            /* end = */ toIndex,
            /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
