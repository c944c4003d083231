/*
 * Hides the material3 sheet and only then sends the encrypted signal to the project list view
 * model.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class EncryptedOptionsAction(
    private val scope: SheetState,
    private val navigator: ProjectListViewModel
) {
    suspend operator fun invoke() {
        scope.hide()
        navigator.onEvent(UiEvent.EncryptedSignal(true))
    }
}
