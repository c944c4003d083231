package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * One option of a top bar: a button in the bar (textResource, weight, fix, content) or an entry of
 * its overflow menu (title, icon, disabled, loadingState). icon 0 means no icon.
 */
class TopBarOption(
    val title: String = "",
    val icon: Int = 0,
    val disabled: Boolean = false,
    val loadingState: MutableState<Boolean>? = null,
    val textResource: String = title,
    val weight: Float = 1f,
    val fix: Boolean = false,
    val onClick: () -> Unit = {},
    val content: (@Composable () -> Unit)? = null,
)
