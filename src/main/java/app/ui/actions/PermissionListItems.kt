package app.ui.actions

import androidx.compose.runtime.Composable

/** A row of the permissions list. */
typealias ProjectListItem = DismissHost

/** Draws a row of [items] (see [PermissionRow]). */
@Suppress("UNUSED_PARAMETER")
fun PermissionItemRenderer(items: List<ProjectListItem>): @Composable (ProjectListItem) -> Unit = { PermissionRow(it) }

/** The content type of the list's row at an index: the row itself. */
class ItemAccessor(private val items: List<ProjectListItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any = items[index]
}
