package home.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.items.showMainScreen

/** The file manager's content (FileManagerActivity, through ThemeSpecs.tweenSpec): its main screen. */
class ListItemKeyProvider(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            (@Composable { showMainScreen() } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
