package app.menu.ui

import X.X0_2
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class EncryptedOptionsAction(
    private val scope: X0_2,
    private val navigator: ProjectListViewModel
) {
    suspend operator fun invoke() {
        // c runs first, then the encrypted flag is set.
        scope.c()
        navigator.onEvent(UiEvent.EncryptedSignal(true))
    }
}
