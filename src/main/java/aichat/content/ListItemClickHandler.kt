/*
 * Calls item.onClick when invoked, reading it each time; a null onClick is skipped.
 */
package aichat.content

import app.options.DismissHost

class ListItemClickHandler(
    val item: DismissHost,
) : () -> Unit {
    override fun invoke() {
        val onClick = item.onClick
        onClick?.invoke()
    }
}
