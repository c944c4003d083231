/*
 * Runs one of several no-argument actions, picked by the integer kind, on the single captured
 * target. Each branch casts target to the type it needs, so a kind paired with the wrong target
 * fails with ClassCastException. Kinds 3, 8, 9, 10 and the default branch return a value: a label
 * string, a page count or a new data-access object. The other kinds act on the target, such as
 * clearing focus, sending a view-model event or removing a Firestore listener, and then return
 * Unit.
 */
package app.countries

import androidx.lifecycle.viewModelScope
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import app.blocker.viewmodel.AppStatus
import app.blocker.viewmodel.StatusViewModel
import app.common.jsonToStepBigPlanList
import app.database.FilesDaoImpl
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.rewardads.viewmodel.onEventContinuation
import app.rewardads.viewmodel.PlanListViewModel
import app.secure.PerformSecureRepositoryImpl
import app.todo.dao.TodoDaoImpl
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import trash.item.TrashItem
import com.veldelix.focs.feature_focs.data.local.files.FilesDataBase_Impl
import com.veldelix.focs.feature_focs.data.local.perform_secure.PerformSecureDatabase_Impl
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase_Impl
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * No-argument callbacks merged into one class. [kind] selects the callback and [target] holds its captured value.
 */
class DeferredActionSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kind 11 casts to a function type, and erasure lets the runtime check only that target is a
     * no-argument function, not what it returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Passing false to clearFocus does not force focus off a component that has captured
            // it.
            0 -> {
                val s2 = target as androidx.compose.ui.focus.FocusManager
                s2.clearFocus(false)
            }

            1 -> {
                val r = target as PlanListViewModel
                // The IO coroutine is started and left to run, so invoke returns Unit before
                // onEventContinuation finishes. The job ends if the view model's scope is
                // cancelled.
                r.viewModelScope.launch(Dispatchers.IO) { r.onEventContinuation() }
            }

            2 -> {
                val n = target as StatusViewModel
                n.onRefresh(AppStatus.Refresh())
            }

            3 -> {
                val item = target as TrashItem
                // Builds the label for a trash item from its type string; an unknown type or a
                // missing nested object gives "". For example, a plan with an empty name whose
                // steps JSON parses to a first step named "Buy" gives "Buy..".
                return when (item.type) {
                    "aiChat" -> {
                        item.chat?.chatName ?: ""
                    }

                    "project" -> {
                        item.project?.projectName ?: ""
                    }

                    "note" -> {
                        item.note?.let {
                            // A note uses its name, or its body when the name is empty; the inner
                            // elvis turns a null body into "".
                            it.notName.ifEmpty { it.notBody } ?: ""
                        } ?: ""
                    }

                    "plan" -> {
                        val plan = item.plan
                        if (plan != null) {
                            // A plan with no name and a null, empty or unparsable step list falls
                            // through to "".
                            if (plan.planName.isNotEmpty()) plan.planName
                            else plan.stepsbigs?.jsonToStepBigPlanList()?.firstOrNull()?.let { "${it.stepBigName}.." } ?: ""
                        } else ""
                    }

                    else -> ""
                }
            }

            4 -> {
                val rem = target as ListenerRegistration
                rem.remove()
            }

            5 -> {
                val viewModel = target as ProjectListViewModel
                viewModel.onEvent(UiEvent.SearchSignal(true))
            }

            6 -> {
                val viewModel = target as AIChatsViewModel
                viewModel.onEvent(AiChatIntent.UsageLimitSignal(0))
            }

            7 -> {
                val k = target as TodoListViewModel
                k.onEvent(TodoViewAction.InterstitialAdSignal(false))
            }

            8 -> {
                // The page count is returned boxed as the result of invoke.
                return (target as androidx.compose.foundation.pager.PagerState).pageCount
            }

            9 -> {
                // A new DAO is built around the database on every call; nothing is cached between
                // calls.
                return FilesDaoImpl(target as FilesDataBase_Impl)
            }

            10 -> {
                return PerformSecureRepositoryImpl(target as PerformSecureDatabase_Impl)
            }

            11 -> {
                // The nested function's own result is discarded, and this kind returns Unit.
                val s = target as () -> Any?
                s.invoke()
            }

            else -> {
                // Every kind not listed above lands here, including negative values and values
                // above 11.
                return TodoDaoImpl(target as ToDoListDataBase_Impl)
            }
        }
        // Only the side-effect branches reach this point, since the value branches return earlier.
        return Unit
    }
}
