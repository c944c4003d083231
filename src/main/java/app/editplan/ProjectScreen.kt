/*
 * Builds the plan screen from `PlansViewModel` state together with local UI state: the text field
 * value, dark flag, day-sheet flag and a bottom-sheet `AccessController`. Keyed `LaunchedEffect`s
 * call helper functions whenever the plan, input text, field text, event triggers or sheet
 * visibility change. The layout stacks a `Scaffold` (floating button plus content), optional
 * rating dialog, toggle section and banner, and a modal bottom sheet. One state, view model,
 * day-sheet flag and access controller are shared by all of them.
 */
package app.editplan

import actions.renderBannerButton
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.bottomsheet.AccessController
import bottomsheet.ModalBottomSheet
import app.util.toColor as toColorLong
import modifiers.withSemanticsFourth
import plans.PlanEvent
import app.plans.viewmodel.PlansViewModel
import app.projects.dialog.RatingDialog
import theme.LocalThemeColors
import toggle.ProjectToggleSection

@Composable
fun ProjectScreen(
    viewModel: PlansViewModel = hiltViewModel()
) {
    // `state` is a Compose `State`, so each `.value` read below subscribes this composable to
    // changes.
    val state = viewModel.state
    val theme = LocalThemeColors.current
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The field value survives recomposition and starts empty. The effects below pass it to
    // helpers alongside the state or view model.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The dark mode preference is read once when the screen enters the composition
    val isDark = remember {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
        )
    }
    // This flag is shared by the floating button, scaffold content, sheet content and sheet
    // dismissal.
    val isDaySheet = remember { mutableStateOf(false) }
    // A single controller is remembered and handed to every part that drives the bottom sheet, so
    // they all act on the same sheet.
    val access = remember { AccessController() }

    // Each `LaunchedEffect` cancels its running block and starts again whenever one of its keys
    // changes.
    LaunchedEffect(state.value.plan) {
        onPlanChanged(textFieldValue, state)
    }
    // A change to any one of the three triggers restarts event handling, even if the other two
    // stay the same.
    LaunchedEffect(
        state.value.eventTrigger,
        state.value.secondEventTrigger,
        state.value.thirdEventTrigger
    ) {
        handleStateEvents(state, context, viewModel)
    }
    LaunchedEffect(state.value.inputText) {
        onInputTextChanged(textFieldValue, state)
    }
    // The key is the plain text, so cursor or selection changes inside `TextFieldValue` do not
    // restart this effect.
    LaunchedEffect(textFieldValue.value.text) {
        onTextFieldChanged(textFieldValue, viewModel)
    }

    // The dialog is composed only while `showRatingDialog` is true, so closing it depends on the
    // view model clearing that flag after the hide event.
    if (state.value.showRatingDialog) RatingDialog(
        state.value.user?.subscriptionID,
        isDark.value,
        onDismiss = {
            viewModel.onEvent(PlanEvent.HideRatingFromPlanScreen) // close dialog
        }
    )
    if (state.value.showProjectToggle) ProjectToggleSection(
        viewmodel = viewModel,
        state = state,
        isDark = isDark.value
    )

    // Recomputed whenever the selected project changes
    val color = remember(state.value.project) {
        // If the project or its `colorRandom` is null, the theme's default color is used.
        mutableStateOf(state.value.project?.colorRandom?.toColorLong() ?: theme.defaultColor())
    }

    // A `Box` lets the bottom sheet be aligned to the bottom center and drawn over the `Scaffold`,
    // since later children sit on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .withSemanticsFourth()
    ) {
        Scaffold(
            floatingActionButton = {
                ProjectFloatingActionButton(state, isDaySheet, isDark, theme, scope, viewModel, color, access)
            },
            floatingActionButtonPosition = FabPosition.End,
            isFloatingActionButtonDocked = true
        ) { padding ->
            ProjectScaffoldContent(padding, theme, textFieldValue, state, viewModel, isDaySheet, access, isDark)
        }

        // This effect runs again each time `isSheetHidden` flips, passing the shared controller to
        // the helper.
        LaunchedEffect(state.value.isSheetHidden) {
            onSheetVisibilityChanged(state, access)
        }

        if (state.value.showBannerButton) {
            renderBannerButton(viewModel, state, isDark.value)
        }

        // `isHome` is the inverse of `isSheetHidden`. Dismissal also receives the keyboard
        // controller, scope, day-sheet flag and access controller.
        ModalBottomSheet(
            modifier = Modifier.align(Alignment.BottomCenter),
            access = access,
            onDismiss = {
                dismissSheet(viewModel, keyboardController, scope, isDaySheet, access)
            },
            isHome = !state.value.isSheetHidden,
            unit = 80
        ) {
            ProjectSheetContent(state, isDaySheet, access, viewModel, isDark)
        }
    }
}
