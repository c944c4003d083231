package home.actions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.plans.viewmodel.PlanState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The clicks of the plan options sheet, kind 0 of the sheet's click classes (ScopedLaunchAction,
// ChatLaunchAction, ScopeLaunchAction): each runs in the sheet's scope and hides the sheet last.

/** Opens the delete dialog with the selected plan. */
fun DeletePlanClick(
  scope: CoroutineScope, eventSystemViewModel: EventSystemViewModel, plansState: MutableState<PlanState>,
  sheetState: SheetState, kind: Int,
): () -> Unit = {
  scope.launch {
    eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystemViewModel.onEvent(FocsEvent.AddItem(plansState.value.planSingle!!.id.toString()))
    sheetState.hide()
  }
}

/** Archives the selected plan through the event system, as the notes sheet archives a note. */
fun ArchivePlanClick(
  scope: CoroutineScope, eventSystemViewModel: EventSystemViewModel, plansState: MutableState<PlanState>,
  selectionState: MutableState<EventSystemState>, sheetState: SheetState, kind: Int,
): () -> Unit = {
  scope.launch {
    eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
    eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystemViewModel.onEvent(FocsEvent.AddItem(plansState.value.planSingle!!.id.toString()))
    eventSystemViewModel.onEvent(FocsEvent.ArchivePlanAll(plansState.value.planListLive, selectionState.value.eventList))
    sheetState.hide()
  }
}

/** Back while the sheet shows: hides it. */
fun SheetBackPress(scope: CoroutineScope, sheetState: SheetState, kind: Int): () -> Unit = {
  scope.launch { sheetState.hide() }
}
