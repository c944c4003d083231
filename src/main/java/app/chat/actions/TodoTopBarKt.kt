package app.chat.actions

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.AppText
import dialogs.ShortcutFailedDialog
import export.ExportDialog
import app.chat.events.FilesState as FilesUiState
import app.chat.events.FilesViewModel
import kotlinx.coroutines.launch
import responsive.responsiveBorder
import responsive.responsivePadding
import responsive.responsiveSize
import responsive.responsiveSquare
import responsive.responsiveSymmetricPadding
import responsive.responsiveWidth
import app.bottomsheet.AccessController as FocusSheetState
import theme.AppIcon
import theme.LocalAppColors
import timer.FocusTimerChip
import app.todo.viewmodel.TodoViewAction as TodoEvent
import app.todo.viewmodel.TodoState as TodoUiState
import app.todo.viewmodel.TodoListViewModel as TodoViewModel
import topbar.TopBarOption

/**
 * Opens the encrypted preferences file with a master key kept in the Android keystore and created
 * on first use. Keys are encrypted with AES-SIV and values with AES-GCM.
 */
private fun openPremiumPreferences(context: Context) =
    EncryptedSharedPreferences.create(
        "premium_preferences",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

/**
 * isTest makes the focus button use the theme's primary and onPrimary colours in place of the
 * passed color.
 */
@Composable
fun TodoTopBar(
    uiState: State<TodoUiState>,
    uiStateFiles: State<FilesUiState>,
    viewModel: TodoViewModel,
    filesViewModel: FilesViewModel,
    color: Color,
    projectId: String,
    isTest: Boolean,
    modalSheetStateFocusSheet: FocusSheetState
) {
    val theme = LocalAppColors.current
    val scope = rememberCoroutineScope()

    // LocalContext must be the Activity itself or this cast throws; both the window flags and the
    // shortcut calls need the activity.
    val context = LocalContext.current as Activity

    val showShortcutFailedDialog = remember { mutableStateOf(false) }

    // The stored premium flag and email are read once, on first composition, so later changes to
    // the preferences are not picked up here.
    val (subscriptionTitle, setSubscriptionTitle) = remember {
        val sharedPreferencesPremium = openPremiumPreferences(context)
        mutableStateOf(
            Pair(
                sharedPreferencesPremium.getBoolean(
                    "is_premium",
                    false
                ), sharedPreferencesPremium.getString(
                    "user_email",
                    null
                )
            )
        )
    }

    // True only when the stored premium flag is set and the project is not premium-blocked. It is
    // computed once and does not follow later uiState changes.
    val allowedToSeeUpTodoAlert = remember {
        val sharedPreferencesPremium = openPremiumPreferences(context)
        val isPremium = sharedPreferencesPremium.getBoolean("is_premium", false)
        sharedPreferencesPremium.getString("user_email", null)
        mutableStateOf(isPremium && !uiState.value.premiumBlocked)
    }

    // Recomputed whenever the user object changes. With no user, it falls back to the stored
    // premium check; otherwise the user's subscription or lifetime flag decides. Its negation
    // disables the shortcut entry.
    val signedIn = remember(uiState.value.user) {
        mutableStateOf(
            if (uiState.value.user == null) {
                allowedToSeeUpTodoAlert.value
            } else {
                uiState.value.user?.zenithSubscription == true || uiState.value.user?.lifetime == true
            }
        )
    }

    // Captured once, so later changes to project.editable don't reach it; the screenshot effect
    // below is keyed on this holder's value.
    val editable = remember { mutableStateOf(uiState.value.project.editable) }

    // Screenshots are blocked while the project is read-only.
    LaunchedEffect(key1 = editable.value) {
        // Besides blocking screenshots, FLAG_SECURE hides the window in the recent-apps preview.
        // Passing it as both the flags and the mask changes only that bit.
        if (!editable.value) {
            context.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
    // Clears the secure flag when the bar leaves composition, so the activity's other screens are
    // not left secure.
    DisposableEffect(Unit) {
        onDispose {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    // The project name is asserted non-null. Names over 30 characters keep their first 29 and gain
    // two dots: a 35-character name becomes 29 plus "..", 31 in all, while a 30-character name
    // stays whole. This text is also the shortcut's label.
    val shortTitle = remember(uiState.value.project.projectName) {
        mutableStateOf(
            if (uiState.value.project.projectName!!.length > 30) {
                uiState.value.project.projectName!!.subSequence(0, 29).toString() + ".."
            } else {
                uiState.value.project.projectName!!
            }
        )
    }

    // Whether the overflow dropdown is open. Move, export and the end of createProjectShortcut all
    // set it back to false.
    val showTopBarSheet = remember { mutableStateOf(false) }
    // The export form is open (export.ExportDialog closes it when its export is over).
    val showExportDialog = remember { mutableStateOf(false) }

    val options1 = stringResource(2131886838)
    val image1 = AppIcon.Export.resId
    // Closes the menu first, then raises the flag that makes the export dialog appear at the end
    // of this function.
    val onExportClick = remember(viewModel) {
        {
            showTopBarSheet.value = false
            showExportDialog.value = true
        }
    }
    val exportOption = TopBarOption(title = options1, icon = image1, onClick = onExportClick)

    // Whether a shortcut for this project already exists. checkShortcutExists and
    // createProjectShortcut write it, and the menu builder reads it to drop the shortcut entry.
    val sheetColorUpdating = remember { mutableStateOf(false) }
    // Passed to createProjectShortcut as its busy flag, and used below as the shortcut entry's
    // loading state: true while the request and polling run.
    val toast = remember { mutableStateOf(false) }

    // Runs once when the bar enters composition, so the shortcut entry is hidden from the start if
    // the launcher already holds one.
    LaunchedEffect(Unit) {
        checkShortcutExists(context, uiState, sheetColorUpdating)
    }

    val options2 = stringResource(2131886353)
    val image2 = AppIcon.Shortcut.resId

    // Users who fail the signedIn check see the shortcut entry disabled, not hidden.
    val selectCategory = !signedIn.value
    // Each click starts a new run of createProjectShortcut. The menu title shortTitle serves as
    // the label, and showTopBarSheet is closed when the run ends.
    val createShortcut: () -> Unit = remember(scope, context, uiState, color, theme, shortTitle) {
        {
            scope.launch {
                createProjectShortcut(
                    toast,
                    context,
                    color,
                    theme,
                    uiState,
                    sheetColorUpdating,
                    showShortcutFailedDialog,
                    shortTitle,
                    showTopBarSheet
                )
            }
        }
    }
    val shortcutOption = TopBarOption(
        title = options2,
        icon = image2,
        disabled = selectCategory,
        loadingState = toast,
        onClick = createShortcut
    )

    // Move: opens the move dialog (the page shows it while isMoveWindowDialog is set).
    val moveOption = TopBarOption(title = stringResource(com.veldelix.focs.R.string.move), icon = com.veldelix.focs.R.drawable.icon_move,
        onClick = { showTopBarSheet.value = false; viewModel.onEvent(TodoEvent.MoveIsWindowDialog(true)) })
    // Rebuilt when the uiState value or the shortcut-exists flag changes; otherwise the remembered
    // list is reused.
    val options = remember(uiState.value, sheetColorUpdating.value) {
        buildList {
            if (uiState.value.todos.isNotEmpty()
                && (uiState.value.hasEditAccess
                        || (uiState.value.user != null
                        && uiState.value.project.owner == uiState.value.user?.uid)
                        || uiState.value.project.owner == null)
            ) {
                add(moveOption)
                // Export also needs API level O or higher, at least one note, checklist, event,
                // image or file, and no export already running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && (uiState.value.notes.isNotEmpty() || uiState.value.checklists.isNotEmpty() || uiState.value.events.isNotEmpty() || uiState.value.images.isNotEmpty() || uiStateFiles.value.files.isNotEmpty())
                    && !uiState.value.exportState.isExporting
                ) {
                    add(exportOption)
                }
            }
            add(shortcutOption)

            if (sheetColorUpdating.value) {
                remove(shortcutOption)
            }
        }
    }

    // While the focus sheet is visible, back leaves focus mode and hides the sheet instead of
    // leaving the screen.
    if (modalSheetStateFocusSheet.isVisible()) {
        val onBack = remember(viewModel, uiState, modalSheetStateFocusSheet) {
            {
                viewModel.onEvent(TodoEvent.SetFocusMode(!uiState.value.isFocusMode))
                modalSheetStateFocusSheet.setVisible(false)
            }
        }
        BackHandler(onBack = onBack)
    }

    Column(modifier = Modifier.statusBarsPadding().wrapContentHeight()) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .responsivePadding(start = 5f, end = 5f, bottom = 5f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(5.dp))
                    .wrapContentHeight()
                    .responsiveSymmetricPadding(horizontal = 5f)
                    .responsivePadding(end = 10f, bottom = 5f)
            ) {
                AppText(
                    text = shortTitle.value,
                    fontSize = 18,
                    fontWeight = FontWeight.SemiBold,
                    color = theme.text,
                    textAlign = TextAlign.Start
                )
                AppText(
                    text = uiState.value.project.category ?: "",
                    fontSize = 14,
                    fontWeight = FontWeight.Normal,
                    color = theme.text,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }

            AnimatedVisibility(
                visible = uiState.value.isTimerVisible,
                modifier = Modifier.align(Alignment.Top)
            ) {
                FocusTimerChip(viewModel = viewModel, uiState = uiState, colors = theme)
            }

            // Takes up the remaining width, pushing the focus button and overflow icon to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.responsiveSize(30, 100).wrapContentWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val focusInteractionSource = remember { MutableInteractionSource() }
                val toggleFocus: () -> Unit = remember(scope, uiState, viewModel, modalSheetStateFocusSheet) {
                    {
                        scope.launch {
                            toggleFocusSheet(uiState, viewModel, modalSheetStateFocusSheet)
                        }
                    }
                }
                // The border is color, or theme.primary under isTest. The fill uses the same
                // colour only while focus mode is on and is transparent otherwise. The text
                // contrasts with the fill: with focus on and no isTest, it is theme.primary on a
                // color fill.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .responsivePadding(start = 10f, top = 10f)
                        .responsiveBorder(
                            1,
                            if (isTest) theme.primary else color,
                            RoundedCornerShape(5.dp)
                        )
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            if (!isTest) {
                                if (uiState.value.isFocusMode) color else Color.Transparent
                            } else {
                                if (uiState.value.isFocusMode) theme.primary else Color.Transparent
                            }
                        )
                        .clickable(
                            interactionSource = focusInteractionSource,
                            indication = ripple(color = theme.ripple),
                            onClick = toggleFocus
                        )
                        .responsiveSymmetricPadding(horizontal = 5f)
                        .responsivePadding(end = 4f, bottom = 4f),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = stringResource(2131886602),
                        fontSize = 15,
                        fontWeight = FontWeight.Medium,
                        color = if (!isTest) {
                            if (uiState.value.isFocusMode) theme.primary else color
                        } else {
                            if (uiState.value.isFocusMode) theme.onPrimary else theme.primary
                        },
                        textAlign = TextAlign.Start
                    )
                }
            }

            Spacer(modifier = Modifier.responsiveWidth(20))

            // The overflow icon and its dropdown are composed only when at least one option is
            // left after the filters above.
            if (options.isNotEmpty()) {
                Box {
                    val menuInteractionSource = remember { MutableInteractionSource() }
                    // Remembered without keys because it only writes the same state holder, which
                    // stays the same across recompositions.
                    val openMenu = remember { { showTopBarSheet.value = true } }
                    Icon(
                        painter = painterResource(AppIcon.More.resId),
                        contentDescription = stringResource(2131886127),
                        modifier = Modifier
                            .responsiveSquare(35)
                            .clip(RoundedCornerShape(10.dp))
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = menuInteractionSource,
                                indication = ripple(color = theme.ripple),
                                onClick = openMenu
                            )
                            .responsiveSymmetricPadding(horizontal = 5f),
                        tint = theme.text
                    )
                    // DropdownMenu in Material 3 takes its container shape from extraSmall, so
                    // this override gives the menu 8 dp corners.
                    MaterialTheme(
                        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
                    ) {
                        DropdownMenu(
                            expanded = showTopBarSheet.value,
                            onDismissRequest = { showTopBarSheet.value = false }
                        ) {
                            // Disabled options stay in the list but can't be clicked. Each item
                            // shows its icon tinted with the theme's text colour.
                            options.forEach { option ->
                                DropdownMenuItem(
                                    text = {
                                        AppText(
                                            text = option.title,
                                            fontSize = 14,
                                            fontWeight = FontWeight.Normal,
                                            color = theme.text,
                                            textAlign = TextAlign.Start
                                        )
                                    },
                                    leadingIcon = {
                                        Icon(
                                            painter = painterResource(option.icon),
                                            contentDescription = option.title,
                                            tint = theme.text
                                        )
                                    },
                                    enabled = !option.disabled,
                                    onClick = option.onClick
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Both dialogs are composed after the bar and get their own flag holders, so each one controls
    // its own dismissal.
    if (showExportDialog.value) {
        ExportDialog(uiState, uiStateFiles, viewModel, color, isTest, showExportDialog)
    }

    // Shown when createProjectShortcut finds that pinning is not supported, or that the shortcut
    // did not appear within its waits.
    if (showShortcutFailedDialog.value) {
        ShortcutFailedDialog(showShortcutFailedDialog)
    }
}
