/*
 * Suspends until the owning material3 sheet has been hidden.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
class OptionsMenuSuspendAction(
    private val owner: SheetState
) {
    suspend operator fun invoke() {
        owner.hide()
    }
}
