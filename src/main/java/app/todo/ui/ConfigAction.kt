/*
 * Packs several unrelated zero-argument actions into one function object whose branch is chosen by
 * caseIndex at construction. Each branch casts target to the type it needs, then either returns a
 * derived value or sends an event and returns Unit. A target of the wrong type fails with
 * ClassCastException only when the object is invoked.
 */
package app.todo.ui

import androidx.navigation.NavInflater
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.join.AuthEvent
import app.join.JoinViewModel
import app.notes.viewmodel.NoteEditorViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.database.project.ProjectDaoImpl
import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase_Impl

class ConfigAction(
    private val target: Any?,
    private val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The cast is unchecked. A State holding a non-String surfaces the error only
                // where the caller uses the result.
                return (target as State<String>).value
            }

            1 -> {
                val navController = target as NavController
                // Builds a NavInflater from the controller's own context and navigator provider,
                // so inflated graphs resolve against the same navigators.
                return NavInflater(navController.context, navController.navigatorProvider)
            }

            2 -> {
                val vm = target as ProjectListViewModel
                vm.onEvent(UiEvent.DeleteFilesImportOut)
                return Unit
            }

            3 -> {
                val vm = target as JoinViewModel
                vm.handleEvent(AuthEvent.ChangeView(view = "forgotPassword"))
                return Unit
            }

            4 -> {
                val vm = target as PhoneVerificationViewModel
                vm.onEvent(PhoneVerificationEvent.ReturnToPhoneEntry)
                return Unit
            }

            5 -> {
                val vm = target as TodoListViewModel
                vm.onAction(TodoViewAction.HangingSignal(false))
                return Unit
            }

            6 -> {
                val impl = target as ProjectDataBase_Impl
                return ProjectDaoImpl(impl)
            }

            7 -> {
                val vm = target as NoteEditorViewModel
                val targetState = vm.modelState
                // Only an exact match on the model id counts. Because toInt truncates, a baseCost
                // of 15 gives 1 (from 1.5) and a baseCost of 5 gives 0.
                val isStudio = targetState.value.selectedModel == "gpt-4.1-mini"

                // The mini model is charged a tenth of the base cost
                return if (isStudio) {
                    (targetState.value.baseCost * 0.1).toInt()
                } else {
                    targetState.value.baseCost
                }
            }

            else -> {
                // Any other index, negatives included, treats target as an optional callback. A
                // null target does nothing and still returns Unit.
                val stuff = target as (() -> Unit)?
                stuff?.invoke()
                return kotlin.Unit
            }
        }
    }
}
