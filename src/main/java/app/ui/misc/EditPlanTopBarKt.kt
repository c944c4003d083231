/*
 * Draws the edit-plan top bar: an editable name field or read-only title, option buttons, an
 * overflow menu, a subscription notice, and the delete and shortcut-error dialogs. State lives in
 * remembered MutableStates that the effects in this package write. The shortcut entry runs
 * createShortcutEffect, which drives loadingFlag, availableShortcut and errorFlag and closes the
 * menu. planShortcutCheck refreshes availableShortcut when the plan changes, and confirming delete
 * runs planDeleteEffect. Name edits are debounced through premiumStatusDelay before the save event
 * is sent.
 */
@file:JvmName("EditPlanTopBarKt")
package app.ui.misc

import alerts.ShortcutErrorDialog
import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import colorutil.toColor
import com.veldelix.focs.R
import app.ui.components.AppText
import components.PlanNameTextField
import dialogs.AppDialog
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import editplan.EditPlanEvent
import editplan.EditPlanUiState
import editplan.EditPlanViewModel
import app.plans.viewmodel.PlanIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu.ListMenuPopup
import modifiers.barPadding
import theme.AppIcons as AppIcon
import app.icons.LocalThemeColors as LocalAppColors
import topbar.TopBarOption
import topbarui.TopBarOptionItem

/**
 * reportDrawn holds the plan name text and is written here on every edit. blackTheme forces the
 * accent colour for the notice and the delete dialog.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EditPlanTopBar(
    modifier: Modifier,
    uiState: State<EditPlanUiState>,
    reportDrawn: MutableState<TextFieldValue>,
    viewModel: EditPlanViewModel,
    blackTheme: Boolean
){
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Coroutines launched here are cancelled when the bar leaves composition, which also cancels a
    // pending shortcut poll or name save.
    val process  = rememberCoroutineScope()
    val imeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current

    // Set by createShortcutEffect when the shortcut is still missing after its wait. It is passed
    // to ShortcutErrorDialog as its visibility state.
    val errorFlag = remember {
        mutableStateOf(false)
    }
    val density = LocalDensity.current

    // Premium flag stored locally in encrypted preferences
    val isPremiumDb = remember {
        // This remember has no keys, so the encrypted store is opened and read once per
        // composition instance. Later changes to the stored flag or to premiumBlocked are not
        // seen.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferences = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val stored = Pair(
            preferences.getBoolean("is_premium", false),
            preferences.getString("user_email", null)
        )
        // True only if the stored flag is set and the state does not block premium.
        mutableStateOf(stored.first && !uiState.value.premiumBlocked)
    }
    // Recomputed when the user changes. With no user the stored flag decides; otherwise either
    // zenithSubscription or lifetime being true is enough, so lifetime true with
    // zenithSubscription false counts as premium.
    val isPremiumUser = remember(uiState.value.user){
        mutableStateOf(
            if (uiState.value.user == null) isPremiumDb.value
            else uiState.value.user?.zenithSubscription == true || uiState.value.user?.lifetime == true
        )
    }

    // Clears focus whenever the keyboard becomes hidden, so the name field drops its cursor when
    // the user dismisses the keyboard.
    LaunchedEffect(key1 = imeVisible){
        if (!imeVisible){
            focusManager.clearFocus()
        }
    }

    val colorRandom =
        uiState.value.projectSingle?.colorRandom
    // Keyed only on colorRandom, so a theme change alone does not recompute it. Black theme, no
    // project, or a null result from toColor all give the accent colour.
    val colorRandomSaved = remember(key1 = colorRandom){
        mutableStateOf(
            if (blackTheme || uiState.value.projectSingle == null)
                colors.accent
            else{
                uiState.value.projectSingle?.colorRandom?.toColor()
                    ?: colors.accent
            }
        )
    }

    // Unlike colorRandomSaved, this ignores blackTheme. It becomes the background of the shortcut
    // icon.
    val colorSecondary =
        remember(key1 = uiState.value.projectSingle){
        mutableStateOf(
               uiState.value.projectSingle?.colorRandom?.toColor() ?: colors.accent
        )
    }

    // Holds the pending save job so each keystroke can cancel the previous one.
    val nameJob = remember {
        mutableStateOf<Job?>(null)
    }
    val showMenu = remember {
        mutableStateOf(false)
    }
    val showDeleteDialog = remember {
        mutableStateOf(false)
    }

    // Always the first top-bar item; it renders the save button.
    val options = TopBarOption(
        textResource = stringResource(R.string.options),
        weight = 1.5f,
        content = {
            SaveButton(uiState = uiState, viewModel = viewModel, blackTheme = blackTheme)
        }
    )
    // Added to the top bar only when a plan is loaded. Clicking it opens the overflow menu.
    val edit = TopBarOption(
        textResource = stringResource(R.string.edit),
        icon = AppIcon.More.id,
        weight = 1f,
        fix = true,
        onClick = {
            showMenu.value = true
        }
    )

    val share = ListMenuPopup(
        name = stringResource(R.string.share),
        icon = AppIcon.Share.id,
        onClick = {
            viewModel.onEvent(PlanIntent.SharePlan(uiState.value.planSingle))
            showMenu.value = false
        }
    )

    val custom = ListMenuPopup(
        name = stringResource(R.string.customize),
        icon = AppIcon.Customize.id,
        onClick = {
            viewModel.onEvent(PlanIntent.CustomizePlan)
            showMenu.value = false
        }
    )

    // True when a shortcut with this plan's id already exists; the add-shortcut entry is then left
    // out of the menu.
    val availableShortcut = remember {
        mutableStateOf(false)
    }
    val loadingFlag = remember {
        mutableStateOf(false)
    }

    val plan = uiState.value.planSingle

    // Runs again whenever planSingle changes, so the flag follows the loaded plan.
    LaunchedEffect(key1 = plan){
        planShortcutCheck(uiState = uiState, context = context, availableShortcut = availableShortcut)
    }

    // Locked for non-premium users. It shares loadingFlag with the effect and passes showMenu as
    // doneFlag, so a finished check closes the menu.
    val shortcut = ListMenuPopup(
        name = stringResource(R.string.add_shortcut),
        icon = AppIcon.Shortcut.id,
        locked = !isPremiumUser.value,
        loading = loadingFlag,
        onClick = {
            process.launch {
                createShortcutEffect(
                    context = context,
                    uiState = uiState,
                    availableShortcut = availableShortcut,
                    loadingFlag = loadingFlag,
                    doneFlag = showMenu,
                    errorFlag = errorFlag,
                    colors = colors,
                    filterForegroundColor = colorSecondary
                )
            }
        }
    )

    // Only opens the confirmation dialog; deletion happens on confirm.
    val delete = ListMenuPopup(
        name = stringResource(R.string.delete),
        icon = AppIcon.Delete.id,
        onClick = {
            showDeleteDialog.value = true
            showMenu.value = false
        }
    )

    // Rebuilt when the plan or isUpdated changes.
    val itemList = remember(uiState.value.planSingle, uiState.value.isUpdated) {
        arrayListOf(options).apply {
            if (uiState.value.planSingle != null){
                add(edit)
            }
        }
    }

    // Keyed on the whole state value and availableShortcut. For an editable custom plan without a
    // shortcut the list is custom, delete, shortcut. Once the shortcut exists it shrinks to
    // custom, delete.
    val optionList = remember(uiState.value, availableShortcut.value) {
        arrayListOf<ListMenuPopup>().apply {
            if (uiState.value.planTypeSingle == "custom"){
                add(custom)
            }
            if (uiState.value.editable){
                add(delete)
            }
            add(shortcut)
            if (availableShortcut.value){
                remove(shortcut)
            }
        }
    }

    // A second one-time read of the same encrypted store, kept as the stored flag and email pair
    // that PopupMenu receives.
    val (premiumInfo, setPremiumInfo) = remember {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferences = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        mutableStateOf(
            Pair(
                preferences.getBoolean("is_premium", false),
                preferences.getString("user_email", null)
            )
        )
    }

    // Reports the bar's height in dp on every layout pass, so 168 px at density 2 is sent as 84
    // dp.
    Column(
        modifier = modifier.onGloballyPositioned { coordinates ->
            viewModel.onEvent(
                PlanIntent.CollectTopBarPaddingEdit(with(density) { coordinates.size.height.toDp() })
            )
        }
    ){
        Row(
            modifier = Modifier
                .background(colors.topBarBackground)
                .barPadding()
                .responsivePadding(horizontal = 15.dp, vertical = 5.dp)
                .responsiveHeight(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Editable plans get a text field. Others show the name as plain text, or the
                // placeholder in hint colour when the name is empty.
                if (uiState.value.editable){
                    PlanNameTextField(
                        value = reportDrawn.value,
                        onValueChange = {
                            reportDrawn.value = it
                            nameJob.value?.cancel()
                            nameJob.value = process.launch {
                                // Waits a second and then sends SaveChanges(true). Typing three
                                // characters 300 ms apart cancels two jobs and saves once, about a
                                // second after the last.
                                premiumStatusDelay(viewModel)
                            }
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .responsivePadding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        textColor = colors.text,
                        fontSize = 18,
                        maxLines = 1,
                        fontWeight = FontWeight.Medium,
                        placeholderFontWeight = FontWeight.Medium,
                        placeholder = stringResource(R.string.plan_name),
                        placeholderColor = colors.hintText,
                        placeholderFontSize = 18
                    )
                }else{
                    AppText(
                        modifier = Modifier
                            .wrapContentHeight()
                            .responsivePadding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        text = reportDrawn.value.text.ifEmpty { stringResource(R.string.plan_name) },
                        fontSize = 22,
                        fontWeight = FontWeight.SemiBold,
                        color = if (reportDrawn.value.text.isEmpty()) colors.hintText else colors.text,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ){
                itemList.forEach { result ->
                    TopBarOptionItem(
                        result,
                        Modifier
                            .wrapContentWidth()
                            .responsivePadding(end = 10.dp)
                    )
                }
                // Overrides only the extraSmall shape, giving 8 dp rounded corners to anything
                // inside that reads it.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
                ) {
                    // showMenu is the expanded state. It is set by the edit button, cleared by
                    // menu entries, and cleared by createShortcutEffect.
                    PopupMenu(
                        colors = colors,
                        expand = showMenu,
                        list = optionList,
                        uiState = uiState,
                        viewModel = viewModel,
                        context = context,
                        premiumInfo = premiumInfo
                    )
                }
            }
        }

        // Shown only when pendingCount is above zero and the user has zenithSubscription exactly
        // false or hanging true. With no user both checks are false. For example, two pending with
        // zenithSubscription null and hanging true shows it.
        AnimatedVisibility(
            visible = (uiState.value.pendingCount > 0 && uiState.value.user?.zenithSubscription == false) ||
                (uiState.value.pendingCount > 0 && uiState.value.user?.hanging == true),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            SubscriptionNotice(uiState = uiState, color = colorRandomSaved, blackTheme = blackTheme)
        }

        // A 1 dp divider at 20 % alpha under the bar.
        Spacer(
            modifier = Modifier
                .responsiveHeight(1.dp)
                .fillMaxWidth()
                .background(colors.hintText.copy(alpha = 0.2f))
        )

        if (showDeleteDialog.value){
            // Safe cast: when the context is not an Activity, confirming still launches the delete
            // but finishes nothing.
            val activity = LocalContext.current as? Activity
            AppDialog(
                title = stringResource(R.string.delete),
                text = stringResource(R.string.delete_plan_message),
                onConfirm = {
                    process.launch {
                        // Launched in the composition scope. The activity is finished right after
                        // the launch, without waiting for the effect to end.
                        planDeleteEffect(
                            uiState = uiState,
                            context = context,
                            viewModel = viewModel,
                            doneFlag = showDeleteDialog
                        )
                    }
                    activity?.finish()
                },
                onDismiss = {
                    showDeleteDialog.value = false
                },
                confirmText = stringResource(R.string.delete_confirm),
                color = colorRandomSaved.value,
                blackTheme = blackTheme
            )
        }
        // Shown while errorFlag is set; the dialog receives the state itself.
        if (errorFlag.value) {
            ShortcutErrorDialog(showDialog = errorFlag)
        }
    }

}

/** The flag write the Java click handlers call on this facade (ToggleStateAction kind 1). */
fun setFlagState(state: MutableState<Boolean>, newValue: Boolean) = setFlag(state, newValue)
