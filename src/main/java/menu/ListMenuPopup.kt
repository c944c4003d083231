package menu

import androidx.compose.runtime.MutableState

/** One entry of a popup menu; a locked entry is shown but not run, a loading one shows progress. */
class ListMenuPopup(
    val name: String,
    val icon: Int,
    val locked: Boolean = false,
    val loading: MutableState<Boolean>? = null,
    val onClick: () -> Unit,
)
