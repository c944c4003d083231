/*
 * Fills a lazy staggered grid with step cards between two fixed spacer items. The class is itself
 * a function over LazyStaggeredGridScope, so it can be passed wherever grid content is expected,
 * and it adds its items each time it is invoked.
 */
package app.plans.ui2

import app.todo.viewmodel.TodoListUiState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import android.app.Activity
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** Provides the LazyStaggeredGrid content for 'steps'. */
class StepsGridContent(
    private val eventHandler: EventSystemViewModel,
    private val activity: Activity,
    private val uiState: State<TodoListUiState>,
    private val uiEventSystemState: State<EventSystemState>,
    private val project: Project,
    private val steps: List<StepBigPlan>,
    private val isSelected: Boolean
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(grid: LazyStaggeredGridScope) {
        // The fixed keys spacer0 and spacer1 must not collide with the step keys, since lazy grid
        // keys have to be unique.
        grid.item(key = "spacer0", content = ProgressItem(uiState, 1))
        val keyProvider = ListItemKeyProvider(5)
        // Adds one item per step, in list order; span is null, so each item takes the grid's
        // default span.
        grid.items(
            count = steps.size,
            key = PlanItemRenderer(keyProvider, steps),
            contentType = PlanIndexLambda(steps),
            span = null,
            itemContent = PlanGridItemContent(eventHandler, activity, uiState, uiEventSystemState, project, steps, isSelected)
        )
        grid.item(key = "spacer1", content = PlanGridSingletons.spacer)
    }
}
