/*
 * Routes one composable entry point to several unrelated screens. The integer kind picks a branch,
 * and the two untyped values given at construction are cast to the types that branch needs and
 * passed on. Kind 0 draws the project blocker bar, 1 the permission list, 2 an add-on row, and
 * every other kind except 3 the notification-blocker edit flow.
 */
package blocker.service.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.addon.AddOnOptionsItem
import app.ui.actions.PermissionHelpSection
import app.ui.actions.showPermissionList as PermissionListScreen
import app.icons.ThemeLocals as AppTheme
import ai.chat.actions.ItemRow
import app.ui.blocker.EditNBlockerScreen
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.SaveToProjectActivity
import kotlin.jvm.internal.Ref

// Shared composable content; classId selects which screen is shown with the two captured values.
class ComposeContentLambda(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?
) {

    /**
     * Casts are unchecked, so a value of the wrong type for its kind fails with ClassCastException
     * when composed, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                val state = first as State<BlockProjectState>
                val blockProjectViewModel = second as BlockProjectViewModel
                ProjectBlockerBar.render(state, blockProjectViewModel)
            }
            1 -> {
                // The first value is a Kotlin Ref.ObjectRef box, and its element must hold a
                // String by the time this runs.
                val objectRef = first as Ref.ObjectRef<*>
                val state = second as MutableState<Boolean>
                PermissionListScreen(objectRef.element as String, state)
            }
            2 -> {
                val addOnOptionsItem = first as AddOnOptionsItem
                val modifier = second as Modifier
                ItemRow(addOnOptionsItem, modifier)
            }
            // Kind 3 would be the share screen's content, which SaveToProjectActivity sets itself; nothing builds it.
            3 -> throw IllegalArgumentException("No content of kind $classId")
            else -> {
                // Any kind above 3 or below 0 lands here; when the state holds neither string,
                // nothing is drawn.
                val state = first as MutableState<*>
                val editLanreLix = second as EditLanreLix
                // "false": permission still missing, "true": permission granted
                if (state.value == "false") {
                    PermissionHelpSection(editLanreLix)
                } else if (state.value == "true") {
                    EditNBlockerScreen()
                }
            }
        }
    }
}
