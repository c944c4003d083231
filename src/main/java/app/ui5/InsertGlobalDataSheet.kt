package app.ui5

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.bottomsheet.ModalBottomSheetState
import app.blocker.tabs.ActionHandlers
import app.ui5.CreationMethodChoice as ClickActionThunk
import app.icons.IconResource
import app.icons.ThemeLocals
import app.menu.ui.JoinAction
import app.resources.AppUtils
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.serial.DividerComposable
import app.text.TextComposable
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui5.CreationMethodChoice as NavigationCallback
import blocker.service.BlockerToggleAction
import com.veldelix.focs.R

/**
 * Shows the title and divider always; the two rows of insert actions appear only while the state
 * is editable.
 */
@Composable
fun InsertGlobalDataSheet(
    uiState: State<TodoState>,
    openInsertData: MutableState<Boolean>,
    modalBottomSheetState: ModalBottomSheetState,
    todoListViewModel: TodoListViewModel
) {
    val colors = ThemeLocals.current
    // The cast throws if the composition's context is not itself an Activity, for example a
    // wrapping context.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()

    // Keyed on nothing, so the encrypted preferences are opened and read once while the sheet
    // stays in composition. Later changes to the stored flag or to networkStatus are not seen
    // until it re-enters.
    val premiumXState = remember {
        val premiumPrefs = EncryptedSharedPreferences.create(
            "premium_preferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            activity,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // A missing key reads as false.
        val isPremium = premiumPrefs.getBoolean("is_premium", false)
        premiumPrefs.getString("user_email", null)
        // True only when the stored flag is true and networkStatus is false.
        mutableStateOf(isPremium && uiState.value.networkStatus.not() )
    }

    // without a user the stored premium flag decides, otherwise the user's subscription
    val lifetimeState = remember(uiState.value.user) {
        // This reads premiumXState once per user change. A later change to premiumXState alone
        // does not update it.
        mutableStateOf(
            if (uiState.value.user == null) premiumXState.value
            else uiState.value.user?.zenithSubscription == true || uiState.value.user?.lifetime == true
        )
    }

    // The keys keep one handler instance across recompositions. It is rebuilt only when one of
    // these three objects is replaced.
    val onActionHandler = remember(
        modalBottomSheetState,
        openInsertData, todoListViewModel
    ) {
        ActionHandlers(modalBottomSheetState, openInsertData, todoListViewModel)
    }

    // Back presses are taken only while the sheet is visible. When it is hidden, back goes to
    // outer handlers.
    if (modalBottomSheetState.isVisible()) {
        BackHandler(onBack = onActionHandler)
    }

    Column(
        modifier = Modifier.background(
            color = colors.surface(),
            shape = RectangleShape
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextComposable(
            modifier = Modifier
                .scaledPadding(10.dp, 10.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = AppUtils.getStringResource(R.string.sync_channel),
            fontSize = 18,
            color = colors.onSurface(),
            textAlign = TextAlign.Center
        )
        DividerComposable(
            modifier = Modifier
                .scaledHeight(0.5.dp)
                .fillMaxWidth()
                .background(
                    color = colors.divider(),
                    shape = RectangleShape
                ),

            )

        // In a non-editable state, none of the actions below can be reached from this sheet.
        if (uiState.value.editable) {

            //first row of icons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .scaledPadding(10.dp, 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                ActionButtonComposable(
                    iconRes = IconResource.AddTask.resId,
                    text = AppUtils.getStringResource(R.string.add_tasks),
                    colors = colors,
                    onClick = NavigationCallback(todoListViewModel, 1)
                )

                ActionButtonComposable(
                    iconRes = IconResource.NotesAdd.resId,
                    text = AppUtils.getStringResource(R.string.add_notes),
                    colors = colors,
                    onClick = BlockerToggleAction(
                        scope,
                        modalBottomSheetState,
                        openInsertData,
                        todoListViewModel,
                        activity,
                        uiState as State<Boolean>
                    )
                )
                ActionButtonComposable(
                    iconRes = IconResource.AddAIChat.resId,
                    text = AppUtils.getStringResource(R.string.add_a_a_i_chat),
                    colors = colors,
                    onClick = LaunchSettingsAction(
                        scope,
                        modalBottomSheetState,
                        openInsertData,
                        todoListViewModel,
                        activity,
                        uiState
                    )
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .scaledPadding(vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                ActionButtonComposable(
                    iconRes = IconResource.AddPlan.resId,
                    text = AppUtils.getStringResource(R.string.add_calendar),
                    colors = colors,
                    onClick = JoinAction(
                        scope,
                        modalBottomSheetState,
                        openInsertData as MutableState<Any?>,
                        todoListViewModel,
                        activity,
                        uiState
                    )
                )

                // This is the only button that can be locked. It is locked whenever lifetimeState
                // is false, and it also receives uiState and the view model.
                ActionButtonComposable(
                    iconRes =  IconResource.Files2.resId,
                    text = AppUtils.getStringResource(R.string.add_files),
                    colors = colors,
                    isLocked = !lifetimeState.value,
                    uiState = uiState,
                    todoListViewModel = todoListViewModel,
                    onClick = ClickActionThunk(todoListViewModel, 8)
                )
            }

        }

    }
}
