package app.countries

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.util.TodoWidgetUpdater

/**
 * Two merged callbacks. Kind 0 forwards a new text value only while it has at most [maxLines] lines; kind 1
 * refreshes the to-do widget whose id is held in [maxLines].
 */
class ValidatingLineHandler private constructor(
    val kind: Int,
    val maxLines: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Kind 0 makes maxLines a line limit.
     */
    constructor(maxLines: Int, onValueChange: (TextFieldValue) -> Unit) : this(0, maxLines, onValueChange)

    /**
     * Kind 1 reuses maxLines to hold the widget id.
     */
    constructor(context: Context, widgetId: Int) : this(1, widgetId, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val onValueChange = target as (TextFieldValue) -> Unit
                val candidate = p1 as TextFieldValue
                // split gives the line count, and a trailing newline counts as an extra line. With
                // maxLines 2, "a\nb" passes but "a\nb\n" is dropped, so the field keeps its
                // previous value.
                if (candidate.text.split('\n').size <= maxLines) {
                    onValueChange.invoke(candidate)
                }
            }

            else -> {
                val context = target as Context
                TodoWidgetUpdater.notifyWidgetDataChanged(context, maxLines)
            }
        }
        return Unit
    }
}
