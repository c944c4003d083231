package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The home screen's bottom sheet: shows [content] in a modal sheet while [state] is visible, kept
 * [topPadding] dp below the top; dismissing it calls [onDismiss]. [skipPartiallyExpanded] opens it
 * straight to full height.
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
    if (!state.isVisible()) return
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.padding(top = topPadding.dp),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
        content = content,
    )
}
