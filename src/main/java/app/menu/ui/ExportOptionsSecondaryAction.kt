/*
 * Does the same as ExportOptionsAction with a Material 2 sheet: the export signal follows only
 * after hide() completes.
 */
package app.menu.ui

import androidx.compose.material.ModalBottomSheetState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class ExportOptionsSecondaryAction(
    private val scope: ModalBottomSheetState,
    private val navigator: ProjectListViewModel
) {
    suspend operator fun invoke() {
        scope.hide()
        navigator.onEvent(UiEvent.ExportSignal(true))
    }
}
