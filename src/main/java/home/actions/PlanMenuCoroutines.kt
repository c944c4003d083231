package home.actions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.plans.viewmodel.PlanState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope

// Kind 0 of the plan options sheet's click classes (ScopeLaunchAction, ScopedLaunchAction,
// ChatLaunchAction), in the form they launch: the same steps as the clicks in PlanMenuClicks.

/** Back while the plan options sheet shows: hides it. */
class PlansOptionsMenuCoroutine(
  private val sheetState: SheetState,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}

/** Opens the delete dialog with the selected plan, then hides the sheet. */
class DeleteOptionsCoroutine(
  private val eventSystemViewModel: EventSystemViewModel,
  private val plansState: MutableState<PlanState>,
  private val sheetState: SheetState,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystemViewModel.onEvent(FocsEvent.AddItem(plansState.value.planSingle!!.id.toString()))
    sheetState.hide()
  }
}

/** Archives the selected plan through the event system, then hides the sheet. */
class ArchiveOptionsCoroutine(
  private val eventSystemViewModel: EventSystemViewModel,
  private val plansState: MutableState<PlanState>,
  private val selectionState: MutableState<EventSystemState>,
  private val sheetState: SheetState,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
    eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystemViewModel.onEvent(FocsEvent.AddItem(plansState.value.planSingle!!.id.toString()))
    eventSystemViewModel.onEvent(FocsEvent.ArchivePlanAll(plansState.value.planListLive, selectionState.value.eventList))
    sheetState.hide()
  }
}
