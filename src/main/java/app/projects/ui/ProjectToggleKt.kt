/*
 * Shows a project toggle row through ProjectDialog. The row has a string-resource title and
 * description, a colour taken from remembered state, a click action built once per viewModel, and
 * inner content built from uiState and the theme colours.
 */
package app.projects.ui

import com.veldelix.focs.R
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.dialog.ProjectDialog
import app.blocking.screen.ItemClickAction
import app.ui.compose.ComposableLambdaFactory
import app.resources.AppUtils

@Composable
fun ProjectToggleSection(viewModel: PlansViewModel, uiState: State<PlanState>, enabled: Boolean) {
    // These colours are read on each composition, but the remembered colour is recomputed only
    // when enabled changes. A theme switch alone therefore keeps the old colour until enabled
    // flips.
    val colors = ThemeLocals.current

    // This is remembered with enabled as its key, so the colour follows the current value of enabled.
    // clickable also follows later values.
    val color = remember(enabled) { mutableStateOf(if (!enabled) colors.background() else colors.primary()) }

    // onClick is remembered per viewModel, so the same ItemClickAction instance is reused across
    // recompositions until viewModel changes. The last argument receives the content lambda that
    // ComposableLambdaFactory wraps around uiState and colors.
    ProjectDialog(
        text = AppUtils.getStringResource(2131886972),
        icon = null,
        onClick = remember(viewModel) { ItemClickAction(viewModel, 13) },
        sessionDetails = null,
        pill = null,
        time = null,
        oscText = null,
        lock = false,
        live = false,
        output = false,
        image = false,
        content = false,
        places = false,
        description = AppUtils.getStringResource(
            R.string.isCountdownBlocking
        ),
        blockingActive = true,
        webPreview = false,
        locationCardData = true,
        startsAt = false,
        textSize = 18,
        color = color.value,
        clickable = enabled,
        selected = true,
        alignment = androidx.compose.ui.Alignment.Start,
        markSynced = false,
        firstVisitTime = false,
        extra = 5,
        padding = 10f,
        timeZoneOffset = 0f,
        longitude = 0f,
        detailsText = 0f,
        fullText = 0f,
        navigationBarHeight = 0f,
        isScanning = false,
        isCleared = false,
        platformRequirementsMet = ComposableLambdaFactory.create(
            -321632686, ComposeContentLambda(uiState = uiState, colors, 3)
        )
    )
}
