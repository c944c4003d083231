/*
 * Bundles two-argument callbacks chosen by kind: 0 returns its second argument as a String list
 * key, 1 draws the contact options content through the given Composer, and any other kind returns
 * an AppInfo's toString.
 */
package app.blocking.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.settings.ContactOptionsScreen
import apps.AppInfo

class PairLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Key of a list item: the web address itself
        0 -> p2 as String
        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The content group is skipped when the changed flags allow it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                (contactOptionsContent as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> (p2 as AppInfo).toString()
    }
}

private val contactOptionsContent: @Composable () -> Unit = { ContactOptionsScreen.Content() }
