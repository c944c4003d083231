/*
 * Sets isExisting to whether any dynamic or pinned shortcut carries the current project's id,
 * which is the id createProjectShortcut gives its shortcut.
 */
package app.chat.actions

import android.app.Activity
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoState as TodoUiState

internal fun checkShortcutExists(
    activity: Activity,
    uiState: State<TodoUiState>,
    isExisting: MutableState<Boolean>
) {
    // Below API level O the check is skipped and isExisting keeps its previous value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val shortcutManager =
            activity.getSystemService(
                ShortcutManager::class.java
            ) as ShortcutManager
        val shortcuts = shortcutManager.dynamicShortcuts
        val pinnedShortcuts = shortcutManager.pinnedShortcuts
        val allShortcuts = shortcuts + pinnedShortcuts
        val projectId = uiState.value.projectSingle.id.toString()
        isExisting.value = allShortcuts.any {
            it.id == projectId
        }
    }
}
