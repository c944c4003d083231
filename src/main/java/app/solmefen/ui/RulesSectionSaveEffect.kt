package app.solmefen.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What follows a saved rules section: the keyboard goes away, and a section saved while editing
 * closes its sheet.
 */
class RulesSectionSaveEffect(
    private val isEditMode: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val sheet: AccessController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        if (isEditMode) sheet.hide()
    }
}
