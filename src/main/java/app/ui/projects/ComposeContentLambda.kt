/*
 * Runs one two-argument composable body chosen by caseId. Each case casts owner and arg to the
 * types it needs, and treats p1 as a Composer and p2 as an Int of change flags. Case 0 draws the
 * project list. Case 1 picks either a permission help section or the blocker screen from a string
 * state. Cases above 2 draw the AI chat screen. A wrong owner or arg type fails with
 * ClassCastException at the cast.
 */
package app.ui.projects

import androidx.compose.ui.text.font.FontWeight
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel as K_2
import app.ai.chatlist.AIChatScreen
import app.blocker.tabs.Screen
import app.chat.events.FilesViewModel
import app.countries.styledText
import app.icons.ThemeColors
import app.ui.modifier.ModifierFactory
import app.projects.importing.ProjectListViewModel
import app.resources.AppUtils
import app.serial.DividerComposable
import app.settings.ui.UserSectionComposable
import app.settings2.SettingsState
import app.ui.actions.PermissionHelpSection
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import app.resources.invokeComposable
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity

class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Forwards the view model as owner, so case 0 or the chat branch can cast it back to its
     * concrete type.
     */
    constructor(
        viewModel: K_2,
        arg: Any?,
        flags: Int,
        caseId: Int
    ) : this(caseId, viewModel, arg)
    override fun invoke(p1: Any?, p2: Any?): Any? {

        when(caseId){
            0 ->{

                val p = this.owner as ProjectListViewModel
                // Function types are erased at runtime, so this cast only checks that arg is a
                // two-argument function, not its parameter types.
                val onProjectSelected = this.arg as (Int, Project) -> Unit
                val co = p1 as i_2
                p2 as Int
                invokeComposable(co) { ProjectList(p, onProjectSelected) }

            }

            1 ->{

                val st: k1_2<*> = this.owner as k0_2<*>
                val mn = this.arg as BlockerProjectActivity
                val b = p1 as i_2
                val i = p2 as Int
                // The low bits of i carry the caller's change state. When shouldExecute reports no
                // work, the body is skipped whole with skipToGroupEnd instead of being recomposed.
                if (b.shouldExecute((i and 3) != 2, 1 and i)) {

                    // The state holds text, so only the exact strings "false" and "true" choose
                    // content; any other value, including null, draws nothing.
                    if (st.value == "false") {
                        b.startReplaceGroup(-11717381)
                        invokeComposable(b) { PermissionHelpSection(mn) }
                        b.endReplaceGroup()
                    }
                    else {
                        if (st.value == "true") {
                            b.startReplaceGroup(-11580547)
                            invokeComposable(b) { Screen(null) }
                        }
                        else {
                            // An empty replace group is still opened and closed, so every branch
                            // leaves the composer with the same group nesting.
                            b.startReplaceGroup(-14682810)
                        }
                        b.endReplaceGroup()
                    }
                } else b.skipToGroupEnd()


            }

            // The account details (2) merged here have no caller in the app.
            2 -> throw UnsupportedOperationException("caseId $caseId")

            else ->{

                val viewModel = this.owner as AIChatsViewModel
                val filesViewModel = this.arg as FilesViewModel
                val co = p1 as i_2
                p2 as Int
                invokeComposable(co) { AIChatScreen(viewModel, filesViewModel) }

            }
        }

        // Every case either reaches this line or throws, so callers get Unit back.
        return Unit

    }
}
