/*
 * Packs one of four click actions into a single Function0 whose four untyped slots are read
 * according to kind. Callers fill the slots in the order each branch expects, and invoke casts
 * them back, so a slot holding the wrong type fails with a ClassCastException when clicked, not
 * when built. The branches open a file and record its position, toggle select-all for the shown
 * project tab, add an AI chat to the selection when the project allows it, or launch a coroutine
 * with panel, keyboard and view model.
 */
package ai.chat.actions

import android.content.Context
import androidx.compose.runtime.State
import app.compose.CoroutineLambda
import app.chat.events.AiChatEvent as FilesEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.compose.PanelState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.todo.viewmodel.TodoState as ProjectDetailState
import eventsystem.FocsEvent
import eventsystem.EventSystemState as ProjectState
import eventsystem.EventSystemViewModel as ProjectViewModel
import androidx.lifecycle.ViewModel
import app.compose.selectAll
import app.files.ui.files
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda(
    val owner: Any?,
    val subject: Any?,
    val handler: Any?,
    val payload: Any?,
    val kind: Int,
) : Function0<Unit> {

    /**
     * Builds the kind 2 action with the slots reordered: the state goes into owner and the project
     * into subject, matching how branch 2 reads them.
     */
    constructor(project: Project, viewModel: ProjectViewModel, state: State<ProjectState>, chat: AIChat) :
        this(state, project, viewModel, chat, 2)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val filesState = owner as State<FilesState>
                val file = subject as Files
                val context = handler as Context
                val viewModel = payload as FilesViewModel
                // indexOf compares with equals and gives -1 when the file is not in the current
                // list, and that -1 is then what gets stored.
                val index = filesState.value.files.toList().indexOf(file)
                // The index is written before the events are sent; apply updates the in-memory
                // preferences at once and writes to disk in the background.
                context.getSharedPreferences("open_file_preferences", 0).edit()
                    .putInt("open_file_index", index).apply()
                viewModel.onEvent(FilesEvent.OpenFileSignal(true))
                viewModel.onEvent(FilesEvent.OpenFileSingle(file))
            }

            1 -> {
                val selectionState = owner as State<ProjectState>
                val detailState = subject as State<ProjectDetailState>
                val viewModel = handler as ProjectViewModel
                // File ids are nullable, so the files tab keeps only non-null ids: ids 4, null and
                // 7 select "4" and "7".
                val filesState = payload as State<FilesState>
                // Acts as a toggle: when not everything is selected it selects every id of the
                // shown tab, otherwise it clears the whole selection; an unrecognised tab name
                // also clears it.
                if (!selectionState.value.allSelected) {
                    // Select every item of the currently shown category
                    when (detailState.value.selectedTab) {
                        "aiChats" -> selectAll(
                            detailState.value.aiChats.map { chat -> chat.id.toString() },
                            viewModel
                        )

                        "files" -> selectAll(
                            filesState.value.files.mapNotNull { files -> files.id?.toString() },
                            viewModel
                        )

                        "notes" -> selectAll(
                            detailState.value.notes.map { note -> note.id.toString() },
                            viewModel
                        )

                        "plans" -> selectAll(
                            detailState.value.plans.map { plan -> plan.id.toString() },
                            viewModel
                        )

                        "todos" -> selectAll(
                            detailState.value.todos.map { todo -> todo.id.toString() },
                            viewModel
                        )

                        else -> viewModel.onEvent(FocsEvent.RemoveItemAll)
                    }
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll)
                }
            }

            2 -> {
                val project = subject as Project
                val viewModel = handler as ProjectViewModel
                val selectionState = owner as State<ProjectState>
                val chat = payload as AIChat
                // Nothing happens for a project that is not editable; for an editable one the open
                // signal goes out on every click, while AddItem is sent only when the chat id
                // string is not already selected, so repeated clicks add no duplicate.
                if (project.editable) {
                    viewModel.onEvent(FocsEvent.OpenEventSignal)
                    if (!selectionState.value.selectedIds.contains(chat.id.toString())) {
                        viewModel.onEvent(FocsEvent.AddItem(chat.id.toString()))
                    }
                }
            }

            else -> {
                val scope = owner as CoroutineScope
                val panelState = subject as PanelState
                val controller = handler as SoftwareKeyboardController
                val viewModel = payload as ViewModel
                // invoke returns right after launching; the block runs in the given scope as its
                // child.
                scope.launch(block = CoroutineLambda(panelState, controller, viewModel, null))
            }
        }
    }
}
