/*
 * Opens the DELETE event dialog with the selected project's id and then hides the sheet. The class
 * is also a (CoroutineScope, Continuation) function, so it can be passed where a launched
 * coroutine body is expected.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The completion given to the four-argument constructor is dropped. The body resumes only the
 * continuation passed to invoke(launchScope, completion), which returns COROUTINE_SUSPENDED while
 * hide() is pending.
 */
class DeleteOptionsAction(
    private val menu: EventSystemViewModel,
    private val selectedProject: MutableState<Any?>,
    private val scope: SheetState
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form the Java menu handlers build and launch, with the coroutine's completion. */
    constructor(menu: EventSystemViewModel, selectedProject: MutableState<Any?>, scope: SheetState, completion: Continuation<*>?) :
        this(menu, selectedProject, scope)

    /** Runs [invoke] as the launched coroutine's body. */
    override fun invoke(launchScope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { this() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        menu.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        // Throws if selectedProject does not hold a ProjectState. In that case the dialog event
        // has already been sent, but no item is added and the sheet stays open.
        menu.onEvent(FocsEvent.AddItem((selectedProject.value as ProjectState).projectLive.id.toString()))
        scope.hide()
    }
}
