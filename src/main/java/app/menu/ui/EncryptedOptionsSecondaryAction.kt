/*
 * Does the same as EncryptedOptionsAction: it hides the sheet, then sends EncryptedSignal(true)
 * once hide() has returned.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class EncryptedOptionsSecondaryAction(
    private val scope: SheetState,
    private val navigator: ProjectListViewModel
) {
    suspend operator fun invoke() {
        scope.hide()
        navigator.onEvent(UiEvent.EncryptedSignal(true))
    }
}
