/*
 * Turns one click into an action picked by an integer code, and bundles that action's data into a
 * no-argument function object. The four-argument constructor always sets code 1 for a plan card.
 * The five-argument constructor takes the code and the four slots as given. When invoked, each
 * branch casts state, subject, extra and handler to the types its code expects. Codes 0 and 1
 * toggle an id in the plans view model's selection, and code 1 can instead open the plan editor.
 * Code 2 selects or clears a project in the home view model, and any other code rewrites list
 * items at stored indices.
 */
package app.todo.ui2

import home.HomeEvent
import app.todo.viewmodel.TodoState as HomeUiState
import app.todo.viewmodel.TodoListViewModel as HomeViewModel

import plans.PlansEvent
import eventsystem.EventSystemState as PlansState
import eventsystem.EventSystemViewModel as PlansViewModel

import model.ItemState

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState as a1_2
import androidx.compose.runtime.MutableFloatState as h0_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import androidx.compose.runtime.MutableState as t0_2

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity

import kotlin.Unit

// Shared click callback; [action] selects which of the handlers below runs.
class TodoActionCallback : () -> Unit {
    /**
     * Picks the branch of invoke: 0, 1 and 2 have their own branches, and every other value goes
     * to the list-update branch.
     */
    val action: Int
    /**
     * Read as the home UI state by codes 0 and 2, as the plans state by code 1, and as the index
     * list holder by the other branch.
     */
    val state: k1_2<*>
    /**
     * Its meaning depends on action: the plans state for 0, the Plan for 1, the selected-project
     * holder for 2, the item list holder otherwise.
     */
    val subject: Any?
    val extra: Any?
    val handler: Any?

    constructor(planState: t0_2<*>, viewModel: PlansViewModel, plan: Plan, context: Context) {
        // The plan-card form keeps the context in extra so that branch 1 can start the editor from
        // it.
        action = 1
        state = planState
        handler = viewModel
        subject = plan
        extra = context
    }

    /**
     * A slot whose type does not match the chosen code's casts throws ClassCastException when the
     * click runs.
     */
    override fun invoke(): Unit {
        when (action) {
            0 -> {
                val plansState = subject as k1_2<*>
                val todo = extra as Todo
                val viewModel = handler as PlansViewModel
                // Selection changes only when details are shown and the plans state is in
                // selection mode; otherwise the click does nothing.
                if ((state.value as HomeUiState).showDetails && (plansState.value as PlansState).isSelectionMode) {
                    if (!(plansState.value as PlansState).selectedIds.contains(todo.id.toString())) {
                        viewModel.onEvent(PlansEvent.Select(todo.id.toString()))
                    } else {
                        viewModel.onEvent(PlansEvent.Deselect(todo.id.toString()))
                    }
                }
                return Unit
            }
            1 -> {
                val planState: a1_2<*> = state as t0_2<*>
                val viewModel = handler as PlansViewModel
                val plan = subject as Plan
                val context = extra as Context
                // A locked plans state ignores the click.
                if (!(planState.value as PlansState).isLocked) {
                    if ((planState.value as PlansState).isSelectionMode) {
                        // SelectionClick is sent first, and the toggle then reads selectedIds from
                        // planState.value again, so it sees whatever value the state holds after
                        // that event.
                        viewModel.onEvent(PlansEvent.SelectionClick)

                        if (!(planState.value as PlansState).selectedIds.contains(plan.id.toString())) {
                            viewModel.onEvent(PlansEvent.Select(plan.id.toString()))
                        } else {
                            viewModel.onEvent(PlansEvent.Deselect(plan.id.toString()))
                        }
                    } else {
                        // Outside selection mode, only a plan whose id is not in selectedIds opens
                        // the editor.
                        if (!(planState.value as PlansState).selectedIds.contains(plan.id.toString())) {
                            if (!(planState.value as PlansState).isSelectionMode) {
                                // 编辑计划
                                val intent: Intent = Intent(context, EditPlanActivity::class.java).putExtra("direction", "OLD")
                                // Passing a Plan here requires it to be Parcelable or Serializable
                                // for putExtra to accept it.
                                intent.putExtra("plan", plan)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val selectedProject = subject as k0_2<*>
                val project = extra as Project
                val viewModel = handler as HomeViewModel
                // The comparison below uses the separate selectedProject holder, not the home
                // state's own field.
                if ((state.value as HomeUiState).selectedProject != null) {
                    val value = selectedProject.value as Project?
                    // Tapping the already selected project clears the selection
                    if (value?.id == project.id) {
                        viewModel.onEvent(HomeEvent.SelectProject(null))
                        return Unit
                    }
                }
                // For example, with id 3 selected, tapping id 5, or tapping with nothing selected,
                // sends SelectProject with the tapped project.
                viewModel.onEvent(HomeEvent.SelectProject(project))
                return Unit
            }
            else -> {
                // For every code other than 0 to 2, each index in indices gets its ItemState
                // replaced by a copy built with false and the float value truncated, so 2.9
                // becomes 2.
                val indices = state as k0_2<*>
                val items = subject as k0_2<*>
                val floatState = extra as h0_2
                val flag = handler as k0_2<Boolean>
                // Entries must be Numbers and items must be a MutableList; an index past the end
                // throws IndexOutOfBoundsException.
                val iterator = (indices.value as List<*>).iterator()
                while (iterator.hasNext()) {
                    val index = (iterator.next() as Number).toInt()
                    (items.value as MutableList<Any?>)
                        .set(
                            index,
                            ItemState.copy((items.value as List<*>)[index] as ItemState, false, floatState.floatValue.toInt(), 7)
                        )
                }
                // Only a set flag resets itself and empties the index list, so a later call
                // updates nothing; an unset flag leaves the indices for the next call.
                if (flag.value) {
                    flag.value = false
                    (indices.value as MutableList<*>).clear()
                }
                return Unit
            }
        }
    }

    /**
     * The caller picks the action, so the slot types must match that code's casts in invoke.
     */
    constructor(state: k1_2<*>, holder: k0_2<*>, extra: Any?, handler: Any?, action: Int) {
        this.action = action
        this.state = state
        subject = holder
        this.extra = extra
        this.handler = handler
    }
}
