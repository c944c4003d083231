package app.plans.actions

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** A long press on a plan card starts selection mode with that plan selected. */
fun onPlanLongClick(eventViewModel: EventSystemViewModel, plan: Plan) {
    eventViewModel.onEvent(FocsEvent.OpenEventSignal)
    eventViewModel.onEvent(FocsEvent.AddItem(plan.id.toString()))
}

/**
 * A tap on a plan card: in selection mode it selects or deselects the plan, otherwise it opens the
 * plan in the editor.
 */
fun onPlanClick(eventState: State<EventSystemState>, eventViewModel: EventSystemViewModel, plan: Plan, context: Context) {
    val id = plan.id.toString()
    if (eventState.value.eventSignal) {
        if (eventState.value.eventList.contains(id)) {
            eventViewModel.onEvent(FocsEvent.RemoveItem(id))
        } else {
            eventViewModel.onEvent(FocsEvent.AddItem(id))
        }
    } else {
        val intent = Intent(context, EditPlanActivity::class.java)
        intent.putExtra("direction", "OLD")
        intent.putExtra("plan", plan)
        context.startActivity(intent)
    }
}
