package app.project.actions

import android.content.Context
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import androidx.compose.runtime.MutableState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** A long press on a project card: selection mode starts with that project selected. */
class ProjectItemLongClickAction(
    private val viewModel: EventSystemViewModel,
    private val focusState: State<EventSystemState>,
    private val project: Project,
    private val context: Context,
    private val pinState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val id = project.id.toString()
        viewModel.onEvent(FocsEvent.OpenEventSignal)
        if (!viewModel.uiState.value.eventList.contains(id)) viewModel.onEvent(FocsEvent.AddItem(id))
    }
}
