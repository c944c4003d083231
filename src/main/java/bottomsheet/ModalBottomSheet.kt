package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.AccessController

/**
 * The app's sheet ([app.bottomsheet.ModalBottomSheet]) as the plan screen calls it: shown while [access] is
 * visible, with its handle on the home state. [unit] is the sheet's corner size in the callers' design units.
 */
@Composable
fun ModalBottomSheet(
    modifier: Modifier,
    access: AccessController,
    onDismiss: () -> Unit,
    isHome: Boolean,
    unit: Int,
    content: @Composable ColumnScope.() -> Unit
) = app.bottomsheet.ModalBottomSheet(modifier, access, onDismiss, isHome, content)
