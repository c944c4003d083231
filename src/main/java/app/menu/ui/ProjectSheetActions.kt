package app.menu.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import app.home.state.HomeSignal
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The project home's options sheet (a material ModalBottomSheetState): what its rows do, as
// EditOptionsAction, JoinClickHandler, ProjectMenuCreateAction and ProjectMenuEditAction do for
// the material3 sheets.

/** Edit: closes the sheet, then opens the project editor in edit mode. */
class ProjectSheetEditAction(
    private val scope: CoroutineScope,
    private val sheet: ModalBottomSheetState,
    private val viewModel: ProjectListViewModel,
    private val homeViewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheet.hide()
            viewModel.onEvent(UiEvent.EditSignal(true))
            homeViewModel.handleSignal(HomeSignal.OpenInsertProjectSignal(true))
        }
    }
}

/**
 * Export, a subscriber option: a verified subscriber (not hanging) gets the export dialog, a
 * hanging one the hanging notice, others the subscription offer; verified with no user opens the
 * sign-up. Unverified, the cached premium flag decides.
 */
class PremiumOptionAction(
    private val state: State<ProjectState>,
    private val context: Context,
    private val premium: Pair<Boolean, String?>,
    private val scope: CoroutineScope,
    private val viewModel: ProjectListViewModel,
    private val sheet: ModalBottomSheetState,
    private val open: suspend () -> Unit = { ExportOptionsAction(sheet, viewModel)() },
) : () -> Unit {
    override fun invoke() {
        val user = state.value.user
        when {
            state.value.verificationCompleted && user == null -> context.startActivity(
                Intent(context, JoinActivity::class.java).putExtra("view", "signUp").putExtra("back", false)
            )
            state.value.verificationCompleted && user!!.hanging == true -> viewModel.onEvent(UiEvent.HangingSignal(true))
            (state.value.verificationCompleted && (user!!.zenithSubscription || user.lifetime) && user.hanging == false) ||
                (!state.value.verificationCompleted && premium.first) -> scope.launch { open() }
            else -> viewModel.onEvent(UiEvent.SubscriptionIntent(true, false))
        }
    }
}

/** Encrypt, the owner's subscriber option: the same decision, opening the encryption dialog. */
class OwnerPremiumOptionAction(
    state: State<ProjectState>,
    context: Context,
    premium: Pair<Boolean, String?>,
    scope: CoroutineScope,
    viewModel: ProjectListViewModel,
    sheet: ModalBottomSheetState,
) : () -> Unit by PremiumOptionAction(state, context, premium, scope, viewModel, sheet, {
    sheet.hide()
    viewModel.onEvent(UiEvent.EncryptedSignal(true))
})

/** Delete: refused with a notice while a blocker holds the project; else the delete dialog. */
class BlockerOptionAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val inList: State<Boolean>,
    private val eventSystemViewModel: EventSystemViewModel,
    private val state: State<ProjectState>,
    private val sheet: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        if (inList.value) {
            Toast.makeText(context, context.getString(R.string.protected_item), Toast.LENGTH_LONG).show()
            return
        }
        scope.launch {
            eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
            eventSystemViewModel.onEvent(FocsEvent.AddItem(state.value.projectLive.id.toString()))
            sheet.hide()
        }
    }
}

/** Archive: refused with a notice while a blocker holds the project; else archives it. */
class BlockerHolderOptionAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val inList: State<Boolean>,
    private val eventSystemViewModel: EventSystemViewModel,
    private val state: State<ProjectState>,
    private val holder: State<EventSystemState>,
    private val sheet: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        if (inList.value) {
            Toast.makeText(context, context.getString(R.string.default_project_not_archivable), Toast.LENGTH_LONG).show()
            return
        }
        scope.launch {
            eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
            eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
            eventSystemViewModel.onEvent(FocsEvent.AddItem(state.value.projectLive.id.toString()))
            eventSystemViewModel.onEvent(FocsEvent.ArchiveProjectAll(state.value.projectListLive, holder.value.eventList))
            sheet.hide()
        }
    }
}
