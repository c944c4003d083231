package app.plan.reminder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.blocks.Block
import app.detail.DetailScreenContent
import app.icons.LocalThemeColors
import app.ops.OpItem
import app.plan.steps.StepsScreenContent
import app.settings.SettingsScreenContent
import app.start.StartScreenContent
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
        content = StepsScreenContent.content
    )
}

val startScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = StartScreenContent.content
    )
}

val settingsScreenRoot: @Composable () -> Unit = {
    val colors = LocalThemeColors.current
    Material3Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background,
        content = SettingsScreenContent.content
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
        content = DetailScreenContent.content
    )
}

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
