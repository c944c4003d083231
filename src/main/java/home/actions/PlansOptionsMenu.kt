/*
 * Builds the three-entry options sheet for the plan held in the shared state and shows it with a
 * vertical slide. The delete and archive entries use remembered click handlers built from the
 * coroutine scope, view models and sheet state. The pin entry launches a pin-toggle coroutine, and
 * its label follows the plan's pin flag. A back handler exists only while the sheet is visible.
 * Visibility starts false and a launched effect sets it true after the first composition, so the
 * slide-in animation plays.
 */
package home.actions

import androidx.compose.material3.SheetState as X0_2
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.icons.IconResource
import app.icons.ThemeLocals
import app.menu.ui.OptionItem
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.launch

/**
 * Options menu for the selected plan with delete, pin/unpin and archive entries.
 * The menu slides in after the first composition.
 */
@Composable
fun PlansOptionsMenu(
  plansState: MutableState<PlanState>,
  modalSheetState: X0_2,
  plansViewModel: PlansViewModel,
  dismissHost: MutableState<EventSystemState>,
  eventSystemViewModel: EventSystemViewModel,
) {
  val coroutineScope = rememberCoroutineScope()

  // Get context for string resources
  val context = LocalContext.current
  val colors = ThemeLocals.current

  // Keyed on the pin flag, so the label is rebuilt whenever the flag changes: a toggle from false
  // to true switches it to the unpin text. A null plan gives the pin text.
  val pinText =
      remember(plansState.value.planSingle?.pin) {
        mutableStateOf(
          if (plansState.value.planSingle?.pin == true) {
            context.getString(R.string.unpin_this_plan)
          } else {
            context.getString(R.string.pin_this_plan)
          }
        )
      }

  // Build menu items
  val menuItems =
    listOf(
        OptionItem(
          label = stringResource(R.string.delete_this_plan),
          icon = IconResource.Trash.icon,
          onClick = remember(coroutineScope, eventSystemViewModel, plansState, modalSheetState) {
            DeletePlanClick(coroutineScope, eventSystemViewModel, plansState, modalSheetState, 0)
          },
        ),
      OptionItem(
        label = pinText.value,
        icon = IconResource.Pin.icon,
        onClick = {
          coroutineScope.launch(block = PinToggleAction(plansState, plansViewModel, modalSheetState))
        }
        ),
        OptionItem(
          label = stringResource(R.string.archive_this_plan),
          icon = IconResource.Archive.icon,
          onClick = remember(coroutineScope, eventSystemViewModel, plansState, dismissHost, modalSheetState) {
            ArchivePlanClick(coroutineScope, eventSystemViewModel, plansState, dismissHost, modalSheetState, 0)
          },
        ),
    )

  // While the sheet is visible, back presses are handled here
  if (modalSheetState.isVisible) {
    // The handler is composed only inside this check, so once the sheet hides it leaves
    // composition and back presses reach other handlers again.
    BackHandler(true, remember(coroutineScope, modalSheetState) { SheetBackPress(coroutineScope, modalSheetState, 0) })
  }

  // Render the menu with a vertical slide animation
  val isVisible = remember { mutableStateOf(false) }
  // The Unit key runs the effect once each time the menu enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit, remember { PlansMenuDismissCoroutine(isVisible) })
  AnimatedVisibility(
    visible = isVisible.value,
    enter = slideInVertically(initialOffsetY = { it }),
    exit = slideOutVertically(targetOffsetY = { it }),
  ) {
    PlansMenuContent(colors, menuItems)
  }
}
