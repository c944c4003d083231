package app.plan.reminder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.files.FileRecord as Block
import app.icons.LocalThemeColors
import app.archive.menu.DismissHost as OpItem
import app.chat.events.FilesState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import androidx.compose.material3.Surface as Material3Surface

// Screen roots: each screen's content on a full-size surface in the theme's background color.
val reminderScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = ReminderScreenContent.content
    )
}

/**
 * This has the same shape as the reminder root. Only the content differs.
 */
val stepsScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = { throw UnsupportedOperationException("no steps screen") }
    )
}

val startScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = { throw UnsupportedOperationException("no start screen") }
    )
}

val settingsScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = { throw UnsupportedOperationException("no settings screen") }
    )
}

/**
 * This root uses the Material 2 Surface, while the other roots use Material3.
 */
val detailScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = { throw UnsupportedOperationException("no detail screen") }
    )
}

private val OpItem.id: String get() = subject

// Keys for lazy lists.
val planKey: (Int, Plan) -> Any = { _, plan -> plan.id.toString() }

/**
 * Keys must be unique within one lazy list, and a duplicate key makes the list throw.
 */
val opItemKey: (Int, OpItem) -> Any = { _, opItem -> opItem.id }

/**
 * As with the plan key, the id is turned into a String, so two projects with equal ids share a
 * key.
 */
val projectKey: (Int, Project) -> Any = { _, project -> project.id.toString() }

/**
 * The block itself is the key, so keys are compared with equals and two equal blocks in one list
 * collide.
 */
val blockKey: (Int, Block) -> Any = { _, block -> block }

/**
 * A null timeStamp throws NullPointerException here, so every listed item must carry one.
 */
val stepSmallPlanKey: (Int, StepSmallPlan) -> Any = { _, item -> item.timeStamp!! }

// Folds a coroutine context to find out whether it holds a copyable thread context element.
val hasCopyableElement: (Boolean, CoroutineContext.Element) -> Boolean = { result, element ->
    result || element is CopyableThreadContextElement<*>
}

/**
 * This file's lambdas under one class, as the app builds them: kind 2 keys the plan grid by
 * [planKey], kind 9 the blocker list's records by [blockKey], kind 5 is the earnings center's root
 * ([app.ui.wallet.earningsScreenRoot]); the four-argument form is the move dialog's files checkbox.
 * The app builds no other kind.
 */
@Suppress("UNCHECKED_CAST")
class PlanLambdas @JvmOverloads constructor(private val kind: Int, private val first: Any? = null, private val second: Any? = null, private val third: Any? = null) : (Any?, Any?) -> Any, () -> Any, kotlin.jvm.internal.FunctionBase<Any> {
    /** The checkbox's action takes no argument; the others take two, as a list key or a composable's body. */
    override val arity: Int get() = if (first is TodoListViewModel) 0 else 2

    constructor(viewModel: TodoListViewModel, uiState: State<TodoState>, filesState: State<FilesState>, kind: Int) : this(kind, viewModel, uiState, filesState)

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        2 -> planKey(p1 as Int, p2 as Plan)
        9 -> blockKey(p1 as Int, p2 as Block)
        5 -> (app.ui.wallet.earningsScreenRoot as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        else -> throw UnsupportedOperationException("kind $kind")
    }

    /** Flips moveFilesCheckBox, sending the project's files with it. */
    override fun invoke(): Any {
        val uiState = second as State<TodoState>
        (first as TodoListViewModel).onEvent(TodoViewAction.MoveFilesCheckBox(!uiState.value.moveFilesCheckBox, (third as State<FilesState>).value.projectRelatedFilesLive))
        return Unit
    }
}
