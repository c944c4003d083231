package menu

import androidx.compose.runtime.MutableState

/** One entry of a top bar's overflow menu; while isLoading holds true it shows progress and can't be chosen. */
class MenuItem(
    val title: String,
    val icon: Int,
    val isLoading: MutableState<Boolean>? = null,
    val onClick: () -> Unit,
)
