package app.blocker.timelimit

import app.bottomsheet.AccessController

/**
 * Closes the weekly-days sheet once the chosen days have been handed on.
 */
suspend fun UseLimitRulesDismiss(sheetState: AccessController) {
    sheetState.hide()
}
