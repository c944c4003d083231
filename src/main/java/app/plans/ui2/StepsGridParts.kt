package app.plans.ui2

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.toColor
import app.icons.ThemeLocals
import app.notch.NotchHeight
import app.todo.viewmodel.TodoListUiState
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** Key of a lazy item from the item itself; kind 5 keys a plan's big step by its name and time. */
class ListItemKeyProvider(private val kind: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any = (item as StepBigPlan).let { "${it.stepBigName}@${it.timeStamp}" }
}

/** Key of the step at an index: its position and the key provider's key, so equal steps stay apart. */
class PlanItemRenderer(private val keyProvider: ListItemKeyProvider, private val steps: List<StepBigPlan>) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$index:" + keyProvider(steps[index])
}

/** Every step cell has the same content type. */
class PlanIndexLambda(private val steps: List<StepBigPlan>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (index in steps.indices) "step" else null
}

/** Grid header: the notch height and the top bar's padding, so the first cells start below the bar. */
fun ProgressItem(uiState: State<TodoListUiState>, variant: Int): @Composable LazyStaggeredGridItemScope.() -> Unit = {
    Column {
        NotchHeight()
        Spacer(Modifier.height(uiState.value.topBarPadding))
    }
}

/** One big step's cell, in the project's colour (the theme's plan colour when it has none). */
fun PlanGridItemContent(
    eventHandler: EventSystemViewModel,
    activity: Activity,
    uiState: State<TodoListUiState>,
    uiEventSystemState: State<EventSystemState>,
    project: Project,
    steps: List<StepBigPlan>,
    isSelected: Boolean
): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
    val color = project.colorRandom?.toColor() ?: ThemeLocals.LocalThemeColors.current.planColor
    showStepBigPlan(steps[index], color, isSelected)
}

object PlanGridSingletons {
    /** The grid's bottom spacer. */
    val spacer: @Composable LazyStaggeredGridItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
}
