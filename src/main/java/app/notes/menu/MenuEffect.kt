package app.notes.menu

import androidx.compose.runtime.MutableState

/**
 * Shows the options of the notes menu once it has entered composition, so they animate in.
 */
suspend fun MenuEffect(visibleOption: MutableState<Boolean>) {
    visibleOption.value = true
}
