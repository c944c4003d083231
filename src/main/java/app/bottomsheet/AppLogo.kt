package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The home screen's bottom sheet: shows [content] in a sheet while [state] is visible, kept
 * [topPadding] dp below the top; dismissing it (its handle or back) calls [onDismiss]. The sheet
 * is drawn in the activity's own window, not in a dialog, because its content (the insert-project
 * sheet) reads the activity as its context. It always opens at full height, so
 * [skipPartiallyExpanded] changes nothing.
 */
@Composable
fun AppLogo(
    modifier: Modifier,
    state: AccessController,
    onDismiss: () -> Unit,
    skipPartiallyExpanded: Boolean,
    topPadding: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    BackHandler(state.isVisible(), onDismiss)
    ModalBottomSheet(modifier.padding(top = topPadding.dp), state, onDismiss, true, content)
}
