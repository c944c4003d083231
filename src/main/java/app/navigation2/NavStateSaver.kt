/*
 * This file declares the Bundle key strings used to save and restore navigation state, plus a
 * two-argument lambda whose behaviour is chosen by kind. Kind 0 saves a NavHostController's state.
 * Kinds 1 to 3 are composable bodies that take a Composer and change flags, and each either runs
 * its content or skips to the end of its group. Any other kind maps an index and a Note to the
 * note's id string. Each branch reads only the arguments it casts.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.dialogs.DoubleInputDialog
import app.icons.ThemeColors as AppColors
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.ThemeLambdaCache as SurfaceContents
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.veldelix.focs.feature_focs.domain.model.notes.Note

/**
 * NavStateRestorer builds one key per saved back-stack name by appending the name to
 * KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX, so saved and restored names must match exactly.
 */
internal const val KEY_NAV_CONTROLLER_NAVIGATOR_NAMES = "android-support-nav:controller:navigatorState:names"
internal const val KEY_NAV_CONTROLLER_NAVIGATOR_STATE = "android-support-nav:controller:navigatorState"
internal const val KEY_NAV_CONTROLLER_BACK_STACK = "android-support-nav:controller:backStack"
internal const val KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS = "android-support-nav:controller:backStackDestIds"
internal const val KEY_NAV_CONTROLLER_BACK_QUEUE_IDS = "android-support-nav:controller:backStackIds"
internal const val KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS = "android-support-nav:controller:backStackStates"
internal const val KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
internal const val KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"
internal const val KEY_NAV_ENTRY_STATE_ID = "nav-entry-state:id"
internal const val KEY_NAV_ENTRY_STATE_DESTINATION_ID = "nav-entry-state:destination-id"
internal const val KEY_NAV_ENTRY_STATE_ARGS = "nav-entry-state:args"
internal const val KEY_NAV_ENTRY_STATE_SAVED_STATE = "nav-entry-state:saved-state"

/**
 * Kind selects the branch, and a wrong argument type in any branch throws ClassCastException.
 */
class NavStateSaver(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // This returns the controller's own saved Bundle, which may be null; p1 is not read.
            0 -> {
                (p2 as NavHostController).saveState()
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, no parameter changed, so shouldExecute
                // may return false. The group is then skipped and its earlier content is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The colours are read from the composition local on each run, so the surface
                    // follows whichever provider encloses this call.
                    val colors = composer.consume(LocalAppColors) as AppColors
                    (@Composable { Surface(
                        Modifier.fillMaxSize(),
                        color = colors.surfaceColor,
                        content = { (SurfaceContents.themeLambda as Any as (Composer, Int) -> Unit)(currentComposer, 0) }
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip check as kind 1. When the branch runs, it shows the
                // dialog with both arguments null.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (@Composable { DoubleInputDialog(
                        null,
                        null
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 3 emits nothing; it only applies the skip check, so its group stays empty.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // p1 is only cast, so a non-Int throws even though its value is unused. The result
                // is the note id as text, so id 42 gives "42".
                p1 as Int
                val it = p2 as Note
                it.id.toString()
            }
        }
    }
}
