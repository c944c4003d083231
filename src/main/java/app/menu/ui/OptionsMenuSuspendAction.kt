package app.menu.ui

import androidx.compose.material3.SheetState as X0_2
class OptionsMenuSuspendAction(
    private val owner: X0_2
) {
    /**
     * Only forwards to c on the owner.
     */
    suspend operator fun invoke() {
        owner.hide()
    }
}
