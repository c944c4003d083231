package app.blocker.rules

import androidx.compose.material3.SheetState
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.aichat3.PinOptionsAction
import apps.AppInfo
import block.project.BlockProjectState
import app.chat.events.AiChatEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.util.openActivity
import app.bottomsheet.AccessController
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair
/** Click handler shared by several screens; [kind] selects which action runs. */
class ActionHandler private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val target: Any?
) : () -> Unit {

    /**
     * The caller picks the kind, so its source, extra and target must have the types that kind's
     * branch in invoke casts to.
     */
    constructor(scope: CoroutineScope, source: Any?, extra: Any?, target: Any?, kind: Int) :
        this(kind, scope, source, extra, target)

    /**
     * Always builds kind 2, with the view model in source and the chat state in extra, matching
     * that branch's casts.
     */
    constructor(scope: CoroutineScope, state: MutableState<AIChatState>, viewModel: AIChatsViewModel, modalSheetState: SheetState) :
        this(2, scope, viewModel, state, modalSheetState)

    constructor(state: State<*>, context: Context, viewModel: TodoListViewModel, permission: Pair<*, *>) :
        this(4, viewModel, state, context, permission)

    /**
     * Fits kinds 0 and 1: the owner is a coroutine scope for kind 0 and the clicked file for kind
     * 1.
     */
    constructor(state: State<*>, owner: Any?, context: Context, target: Any?, kind: Int) :
        this(kind, owner, state, context, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // All casts run only at click time, so a slot of the wrong type fails then with a
        // ClassCastException.
        when (kind) {
            0 -> {
                val uiState = source as State<BlockProjectState>
                val scope = owner as CoroutineScope
                val context = extra as Context
                val sheetController = target as AccessController
                if (uiState.value.projectTodoListLive.size > 0) {
                    scope.launch {
                        sheetController.setVisible(false)
                    }
                } else {
                    Toast.makeText(context, context.getString(2131886445), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val filesState = source as State<FilesState>
                val file = owner as Files
                val context = extra as Context
                val filesViewModel = target as FilesViewModel
                // indexOf works on a copy of the live list and yields -1 when the file is absent.
                // That -1 is stored unchanged.
                val index = filesState.value.projectRelatedFilesLive.toList().indexOf(file)
                context.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("open_file_index", index)
                    .apply()
                // The index is saved before the two events go out, signal first. apply updates the
                // in-memory preferences at once and writes to disk later.
                filesViewModel.onEvent(AiChatEvent.OpenFileSignal(true))
                filesViewModel.onEvent(AiChatEvent.OpenFileSingle(file))
            }
            2 -> {
                val scope = owner as CoroutineScope
                val chatsViewModel = source as AIChatsViewModel
                val chatState = extra as MutableState<AIChatState>
                val sheetState = target as SheetState
                scope.launch(block = PinOptionsAction(chatState, chatsViewModel, sheetState, null))
            }
            4 -> {
                val eventState = source as State<TodoListUiState>
                val context = extra as Context
                val eventViewModel = owner as TodoListViewModel
                val permission = target as Pair<*, *>
                // Online, no user opens the sign-up view of JoinActivity with back false. A user
                // with any of the three subscription flags and hanging false opens
                // LanreLixActivity and returns early.
                if (eventState.value.networkStatus) {
                    if (eventState.value.user != null) {
                        val user: User = eventState.value.user!!
                        val subscribed = user.apexSubscription || user.zenithSubscription || user.lifetime
                        if (subscribed && eventState.value.user!!.hanging == false) {
                            openActivity(context, LanreLixActivity::class.java)
                            return
                        }
                        // Hanging takes priority over a missing subscription. Otherwise a direct
                        // subscription prompt with back true is sent.
                        if (eventState.value.user!!.hanging == true) {
                            eventViewModel.onEvent(TodoViewAction.HangingSignal(true))
                        } else {
                            eventViewModel.onEvent(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = true))
                        }
                    } else {
                        val intent = Intent(context, JoinActivity::class.java)
                        intent.putExtra("view", "signUp")
                        intent.putExtra("back", false)
                        context.startActivity(intent)
                    }
                } else if (!(permission.first as Boolean)) {
                    // Offline, the user is not checked. The pair's first element, cast to Boolean,
                    // chooses between this prompt with back false and opening LanreLixActivity.
                    eventViewModel.onEvent(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false))
                } else {
                    openActivity(context, LanreLixActivity::class.java)
                }
            }
            // Kinds 3, 5, 6 and 7 were other screens' handlers merged here; the app never builds them.
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
