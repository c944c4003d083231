package shortcut

import android.content.Context
import android.content.pm.ShortcutManager

/**
 * Removes the launcher shortcut with this id. A pinned shortcut cannot be unpinned by the app, so
 * it is disabled instead.
 */
fun removeShortcut(context: Context, shortcutId: String) {
    val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
    shortcutManager.removeDynamicShortcuts(listOf(shortcutId))
    shortcutManager.disableShortcuts(listOf(shortcutId))
}
