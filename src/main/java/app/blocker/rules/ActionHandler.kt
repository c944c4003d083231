package app.blocker.rules

import X.X0_2
import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import app.aichat.sheet.ChatOptionsSheetAction
import app.aichat3.PinOptionsAction
import apps.AppInfo
import app.apps.AppsLoadedHandler
import app.apps.InstalledAppsLoader
import app.apps.list.AppListEvent
import app.apps.list.AppListState
import app.apps.list.AppListViewModel
import block.project.BlockProjectState
import app.chat.events.FilesEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.files.PlayMediaAction
import app.navigation.openActivity
import app.sheet.SheetController
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.MutableState as t0_2
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair as o_2
/** Click handler shared by several screens; [kind] selects which action runs. */
class ActionHandler private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val target: Any?
) : () -> Unit {

    /**
     * Each public constructor maps its arguments onto the private slots in its own order. The
     * casts in invoke() depend on that order, so the kind and the argument order must agree.
     */
    constructor(scope: CoroutineScope, source: Any?, extra: Any?, target: Any?, kind: Int) :
        this(kind, scope, source, extra, target)

    /**
     * Always builds kind 7, which is handled by the else branch.
     */
    constructor(state: State<*>, viewModel: AppListViewModel, app: AppInfo, context: Context) :
        this(7, viewModel, state, context, app)

    /**
     * Always builds kind 4, with the view model in owner and the permission in target.
     */
    constructor(state: State<*>, context: Context, viewModel: EventSystemViewModel, permission: o_2) :
        this(4, viewModel, state, context, permission)

    constructor(state: State<*>, owner: Any?, context: Context, target: Any?, kind: Int) :
        this(kind, owner, state, context, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val uiState = source as State<BlockProjectState>
                val scope = owner as CoroutineScope
                val context = extra as Context
                val sheetController = target as SheetController
                // With no projects the sheet stays open and shows a toast. The toast uses the same
                // string resource as the sheet's title.
                if (uiState.value.projectCount > 0) {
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
                // indexOf returns -1 when the file is no longer in the list, and -1 is stored
                // unchanged.
                val index = filesState.value.files.toList().indexOf(file)
                // The index is written before the viewer events are sent. apply() writes to disk
                // in the background, but the new value can be read from memory at once.
                context.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("open_file_index", index)
                    .apply()
                filesViewModel.onEvent(FilesEvent.SetViewerVisible(true))
                filesViewModel.onEvent(FilesEvent.OpenFile(file))
            }
            2 -> {
                val scope = owner as CoroutineScope
                val chatsViewModel = source as AIChatsViewModel
                val chat = extra as AIChat
                val sheetState = target as X0_2
                scope.launch(block = PinOptionsAction(chatsViewModel, chat, sheetState))
            }
            3 -> {
                val scope = owner as CoroutineScope
                val optionState = source as k0_2
                val chatsViewModel = extra as AIChatsViewModel
                val sheetState = target as X0_2
                scope.launch(block = ChatOptionsSheetAction(optionState, chatsViewModel, sheetState))
            }
            4 -> {
                val eventState = source as State<EventSystemState>
                val context = extra as Context
                val eventViewModel = owner as EventSystemViewModel
                val permission = target as o_2
                // When an account is required, a subscribed user who is not hanging opens the
                // blocker and a hanging user gets the dialog. Anyone else with an account gets the
                // subscription sheet, and without an account the user goes to sign-up with back
                // disabled.
                if (eventState.value.accountRequired) {
                    if (eventState.value.user != null) {
                        val user: User = eventState.value.user!!
                        val subscribed = user.apexSubscription || user.zenithSubscription || user.lifetime
                        // hanging is compared with == false, so a null hanging value does not open
                        // the blocker. For example, a subscribed user with hanging null falls
                        // through to the subscription sheet.
                        if (subscribed && eventState.value.user!!.hanging == false) {
                            openActivity(context, LanreLixActivity::class.java)
                            return
                        }
                        if (eventState.value.user!!.hanging == true) {
                            eventViewModel.onEvent(FocsEvent.ShowHangingDialog(true))
                        } else {
                            eventViewModel.onEvent(FocsEvent.ShowSubscriptionSheet(true, "direct", true))
                        }
                    } else {
                        val intent = Intent(context, JoinActivity::class.java)
                        intent.putExtra("view", "signUp")
                        intent.putExtra("back", false)
                        context.startActivity(intent)
                    }
                } else if (!(permission.a as Boolean)) {
                    eventViewModel.onEvent(FocsEvent.ShowSubscriptionSheet(true, "direct", false))
                } else {
                    openActivity(context, LanreLixActivity::class.java)
                }
            }
            5 -> {
                val scope = owner as CoroutineScope
                val player = source as ExoPlayer
                val playbackState = extra as k0_2
                val filesViewModel = target as FilesViewModel
                scope.launch(block = PlayMediaAction(player, playbackState, filesViewModel))
            }
            6 -> {
                val scope = owner as CoroutineScope
                val apps = source as List<*>
                val loadedState = extra as t0_2
                val appListViewModel = target as AppListViewModel
                // The launched coroutine fills this list, and the completion handler reads it only
                // after the job ends.
                val packageNames = ArrayList<String>()
                scope.launch(block = InstalledAppsLoader.CollectPackageNames(apps, packageNames))
                    .invokeOnCompletion(AppsLoadedHandler(1, loadedState, appListViewModel, packageNames))
            }
            else -> {
                val appListState = source as State<AppListState>
                val appListViewModel = owner as AppListViewModel
                val app = target as AppInfo
                val context = extra as Context
                // While the list is locked, clicks do nothing.
                if (!appListState.value.isLocked) {
                    if (appListState.value.isSelectionMode) {
                        // SelectionStarted is sent on every click in selection mode, before the
                        // selection is toggled.
                        appListViewModel.onEvent(AppListEvent.SelectionStarted)
                        // Selection ids are app.id as a string. A click adds an id that is absent
                        // and removes one that is present.
                        if (!appListState.value.selectedIds.contains(app.id.toString())) {
                            appListViewModel.onEvent(AppListEvent.Select(app.id.toString()))
                        } else {
                            appListViewModel.onEvent(AppListEvent.Deselect(app.id.toString()))
                        }
                    } else {
                        try {
                            val packageManager = context.packageManager
                            // A null package name throws here. The catch below reports it as a
                            // toast.
                            val packageName = app.packageName!!
                            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                            if (launchIntent != null) {
                                context.startActivity(launchIntent)
                            } else {
                                Toast.makeText(context, context.getString(2131886943), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // Any failure while launching is reported with its localized message,
                            // and the app stays on this screen.
                            e.printStackTrace()
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
