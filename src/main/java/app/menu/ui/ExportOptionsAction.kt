/*
 * Hides a Material 2 modal bottom sheet, then sends ExportSignal(true) to the project list view
 * model.
 */
package app.menu.ui

import androidx.compose.material.ModalBottomSheetState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class ExportOptionsAction(
    private val scope: ModalBottomSheetState,
    private val navigator: ProjectListViewModel
) {
    suspend operator fun invoke() {
        scope.hide()
        navigator.onEvent(UiEvent.ExportSignal(true))
    }
}
