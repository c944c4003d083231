/*
 * Sets availableShortcut to whether any dynamic or pinned shortcut has the current plan's id.
 */
package app.ui.misc

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import editplan.EditPlanUiState
import kotlinx.coroutines.CoroutineScope

/** Checks dynamic or pinned shortcuts for the current plan. */
suspend fun CoroutineScope.planShortcutCheck(
    uiState: State<EditPlanUiState>,
    context: Context,
    availableShortcut: MutableState<Boolean>
) {
    // Below O, or with no plan loaded, the flag is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        uiState.value.planSingle?.let {
            // Ids are compared as strings, matching the id that createShortcutEffect gives the
            // shortcut.
            val exist = (context.getSystemService(ShortcutManager::class.java) as ShortcutManager).let { shortcutManager ->
                val dynamic = shortcutManager.dynamicShortcuts
                val pinned = shortcutManager.pinnedShortcuts
                (dynamic + pinned).any { shortcut -> shortcut.id == it.id.toString() }
            }
            availableShortcut.value = exist
        }
    }
}
