/*
 * Collapses the editor by setting the controller's expanded state to false.
 */
package app.blocker.timelimit

import app.bottomsheet.AccessController

internal suspend fun collapseEditorSync(actionController: AccessController) {
    actionController.setExpanded(false)
}
