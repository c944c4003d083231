package todo.ui

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState as i0_2
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import androidx.activity.result.ActivityResultLauncher
import app.icons.IconResource
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.todo.viewmodel.TodoState

// Click handler shared by several screens; [kind] selects the action that runs.
class TodoClickAction : () -> Unit {
    /**
     * Only 0, 1 and 2 are matched explicitly. Every other value, including the 3 set by the second
     * constructor, runs the report branch.
     */
    val kind: Int
    val receiver: Any
    val payload: Any
    val state: Any

    /**
     * State comes second here but is stored last. Kind 1 expects a MutableState<Boolean> in it,
     * and kind 2 a MutableIntState.
     */
    constructor(kind: Int, state: State<*>, receiver: Any, payload: Any) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
        this.state = state
    }

    /**
     * The view model goes into payload here, whereas kind 2 reads it from receiver.
     */
    constructor(aiChatViewModel: AIChatsViewModel, chat: Chat, context: Context) {
        kind = 3
        payload = aiChatViewModel
        state = chat
        receiver = context
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = receiver as Context
                val todo = payload as Todo
                val uiState = state as State<TodoState>
                val intent = Intent(context, FocsExplorer::class.java).apply {
                    putExtra("todo", todo)
                    if (todo.todoMediaItem?.webType == "webVideo") {
                        putExtra("toolsID", "videoViewer")
                    } else {
                        putExtra("toolsID", "webViewer")
                        putExtra("viewWeb", true)
                    }
                    // The project is read from uiState.value at click time, so it reflects the
                    // latest state rather than the state at creation.
                    putExtra("project", uiState.value.projectSingle)
                }
                context.startActivity(intent)
            }

            1 -> {
                val importProjectViewModel = receiver as ProjectListViewModel
                val documentLauncher = payload as ActivityResultLauncher<String>
                val showImportOption = state as MutableState<Boolean>
                // The import method is set before the picker launches. The option is hidden after
                // the launch call.
                importProjectViewModel.onEvent(UiEvent.ImportMethodChange("app"))
                documentLauncher.launch("fcs")
                showImportOption.value = false
            }

            2 -> {
                val aiChatViewModel = receiver as AIChatsViewModel
                val selectedModelName = payload as MutableState<String>
                val resource = state as i0_2
                // The name is written first, so the intent below receives this new value, together
                // with the matching reasoner model id.
                selectedModelName.value = "DeepSeek R1"
                resource.intValue = IconResource.DeepSeekLogo.iconRes
                aiChatViewModel.onEvent(
                    AiChatIntent.ChangeChatAIModel(
                        "deepseek-reasoner",
                        selectedModelName.value
                    )
                )
            }

            else -> {
                val aiChatViewModel = payload as AIChatsViewModel
                val chat = state as Chat
                val context = receiver as Context
                // The report is sent with false as its second argument, and the toast is shown
                // afterwards using the given context.
                aiChatViewModel.onEvent(
                    AiChatIntent.AIChatReportResponse(
                        chat,
                        false
                    )
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.response_reported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
