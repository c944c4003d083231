/*
 * Draws the chat screen's header: a title row, an animated usage banner, a thin divider and the
 * dialogs that open from it. Remembered local flags drive the flow. The overflow action opens a
 * dropdown whose items set isMenuExpanded, showCleanDialog or isConnectingProject, and those flags
 * show the dropdown, the clean confirmation or the project list. The shortcut item launches
 * pinShortcut in this composable's scope, which later writes back the loading, pinned and
 * not-pinned flags; these rebuild the menu and show the failure dialog. Effects keyed on the chat
 * and on the personal-chat flag keep the shortcut status and the window's secure flag in step.
 */
@file:JvmMultifileClass
@file:JvmName("AIChatTopBarKt")

package aichat.bars

import topbarui.TopBarOptionItem as TopBarActionButton
import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import android.app.Activity
import android.content.pm.ShortcutManager
import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.toColor
import app.components.AppTextField as ChatNameTextField
import app.countries.styledText as ScaledText
import dialog.ConfirmDialog
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidth
import files.FilesUiState
import modifiers.barPadding as withStatusBarInset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu.MenuItem
import app.aichat.connect.ProjectList
import com.veldelix.focs.R
import androidx.compose.ui.zIndex
import alerts.ShortcutErrorDialog as ShortcutNotAddedDialog
import theme.AppIcons as AppIcon
import app.icons.LocalThemeColors as LocalAppColors
import topbar.TopBarOption as TopBarAction
import androidx.compose.ui.text.font.FontWeight

/** Renders the top bar of the AI chat interface */
@Composable
fun AIChatTopBar(
    modifier: Modifier,
    uiState: State<AIChatUiState>,
    authState: MutableState<TextFieldValue>,
    viewModel: AIChatViewModel,
    isFullScreen: Boolean,
    uiStateFiles: State<FilesUiState>
) {
    val colors = LocalAppColors.current
    // The cast throws unless the context is an Activity; the window flags and the shortcut calls
    // below need one.
    val activity = LocalContext.current as Activity
    // Scope tied to this composition; the name debounce, the shortcut pin and the clean action run
    // in it and are cancelled when the top bar leaves composition.
    val scope = rememberCoroutineScope()
    // pinShortcut sets this to true when the shortcut is still absent after its checks, which
    // shows ShortcutNotAddedDialog.
    val showNotPinnedDialog = remember { mutableStateOf(false) }
    // Recomputed only when the project color or the full-screen flag changes. Full screen takes precedence, then a missing
    // project falls back to the theme icon color.
    val iconColor = remember(uiState.value.project?.colorRandom, isFullScreen) {
        mutableStateOf(
            if (isFullScreen) {
                colors.primary
            } else if (uiState.value.project == null) {
                colors.icon
            } else {
                uiState.value.project?.colorRandom?.toColor() ?: colors.icon
            }
        )
    }
    // Keyed on the whole project and ignoring full screen, unlike iconColor; pinShortcut uses it
    // as the background of the shortcut icon.
    val projectColor = remember(uiState.value.project) {
        mutableStateOf(uiState.value.project?.colorRandom?.toColor() ?: colors.icon)
    }
    // Holds the pending rename notification so each keystroke can cancel the previous one.
    val nameJob = remember { mutableStateOf<Job?>(null) }
    val isMenuExpanded = remember { mutableStateOf(false) }
    val showCleanDialog = remember { mutableStateOf(false) }

    // Its click only raises isMenuExpanded, which AIChatDropdownMenu reads below.
    val moreAction = TopBarAction(
        title = stringResource(2131886987),
        icon = AppIcon.More.resId,
        weight = 1f,
        fix = true,
        onClick = { isMenuExpanded.value = true }
    )
    val customAction = TopBarAction(
        title = stringResource(2131886907),
        weight = 1.5f,
        // The model's name opens the model picker.
        onClick = { viewModel.onEvent(ai.chat.viewmodel.AiChatIntent.ModelPicker(true)) },
        content = { TopBarActionContent(uiState, viewModel, isFullScreen) }
    )
    // True once a shortcut with this chat's id exists; the lookup below and pinShortcut both write
    // it, and it drops the shortcut item from the menu.
    val isShortcutPinned = remember { mutableStateOf(false) }
    // Loading flag for the shortcut item; pinShortcut receives it as its first parameter, raises
    // it at the start and lowers it when it finishes.
    val isCreatingShortcut = remember { mutableStateOf(false) }

    // Marks whether a launcher shortcut for the current chat already exists
    LaunchedEffect(uiState.value.chat) {
        // ShortcutManager exists only from API 25 and this check starts at O (26), so on older
        // devices the flag stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chat = uiState.value.chat
            // With no chat loaded, the previous value is kept.
            if (chat != null) {
                val manager = activity.getSystemService(ShortcutManager::class.java) as ShortcutManager
                // Both lists are searched because the id may be in either; for chat id 42 a match
                // needs a shortcut whose id is the string "42".
                val shortcuts = manager.dynamicShortcuts + manager.pinnedShortcuts
                val chatId = chat.id.toString()
                isShortcutPinned.value = shortcuts.any { it.id == chatId }
            }
        }
    }

    // Passes the flags in the order pinShortcut expects: loading, state, activity, background
    // color, theme colors, pinned status, not-pinned dialog and menu flag.
    val createShortCut: () -> Unit = {
        scope.launch {
            pinShortcut(
                isCreatingShortcut,
                uiState,
                activity,
                projectColor,
                colors,
                isShortcutPinned,
                showNotPinnedDialog,
                isMenuExpanded
            )
        }
    }
    val shortcutItem = MenuItem(
        title = stringResource(2131886353),
        icon = AppIcon.Shortcut.resId,
        isLoading = isCreatingShortcut,
        onClick = createShortCut
    )
    // Closes the menu and asks for confirmation; cleanChat runs only from the dialog's confirm
    // button.
    val cleanItem = MenuItem(
        title = stringResource(2131886382),
        icon = AppIcon.Clean.resId,
        onClick = {
            showCleanDialog.value = true
            isMenuExpanded.value = false
        }
    )
    // While true, ProjectList is shown at the end of this composable; ProjectList receives the
    // flag.
    val isConnectingProject = remember { mutableStateOf(false) }
    val connectItem = MenuItem(
        title = stringResource(R.string.ai_project_something),
        icon = AppIcon.Link.resId,
        onClick = {
            isConnectingProject.value = true
            isMenuExpanded.value = false
        }
    )

    // Rebuilt only when the chat changes; the model action is always present, and the overflow
    // action appears only when a chat exists.
    val actions = remember(uiState.value.chat) {
        mutableListOf<TopBarAction>().apply {
            add(customAction)
            if (uiState.value.chat != null) {
                add(moreAction)
            }
        }
    }
    // Rebuilt when the UI state or the pinned status changes. Items go in the order connect, clean
    // (personal chats only), shortcut. The shortcut item is removed again once a shortcut exists,
    // so a pinned chat never offers pinning.
    val menuItems = remember(uiState.value, isShortcutPinned.value) {
        mutableListOf<MenuItem>().apply {
            add(connectItem)
            if (uiState.value.isPersonalChat) {
                add(cleanItem)
            }
            add(shortcutItem)
            if (isShortcutPinned.value) {
                remove(shortcutItem)
            }
        }
    }

    // Copies isPersonalChat into its own state so the secure-flag effect restarts only when that
    // value flips.
    val isPersonalChat = remember(uiState.value.isPersonalChat) { mutableStateOf(uiState.value.isPersonalChat) }
    // Blocks screenshots while a chat that is not personal is shown
    LaunchedEffect(isPersonalChat.value) {
        if (!isPersonalChat.value) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
    // Clears the secure flag when the top bar leaves composition, so the Activity window does not
    // keep blocking screenshots after this screen.
    DisposableEffect(Unit) {
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .background(colors.topBar, RectangleShape)
                .withStatusBarInset()
                .scaledPadding(horizontal = 15.dp, vertical = 5.dp)
                .scaledHeight(40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Personal chats get an editable name; other chats show a read-only bold title.
                if (uiState.value.isPersonalChat) {
                    ChatNameTextField(
                        value = authState.value,
                        onValueChange = { newValue ->
                            authState.value = newValue
                            nameJob.value?.cancel()
                            nameJob.value = scope.launch { delayedNotify(viewModel) }
                        },
                        modifier = Modifier
                            .zIndex(1f)
                            .scaledPadding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        textColor = colors.text,
                        fontSize = 18,
                        maxLines = 1,
                        fontWeight = FontWeight.Medium,
                        placeholderFontWeight = FontWeight.Medium,
                        placeholder = stringResource(2131887357),
                        placeholderColor = colors.hint,
                        placeholderFontSize = 18
                    )
                } else {
                    // An empty name shows the placeholder text in the hint color instead of blank
                    // space.
                    val title = if (authState.value.text.isEmpty()) stringResource(2131887357) else authState.value.text
                    ScaledText(
                        modifier = Modifier.scaledPadding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                        text = title,
                        fontSize = 18,
                        fontWeight = FontWeight.Bold,
                        color = if (authState.value.text.isEmpty()) colors.hint else colors.text,
                        textAlign = TextAlign.Start
                    )
                }
            }

            val user = uiState.value.user
            // The files button appears only while the files panel is hidden, and only for a
            // personal chat or when the signed-in user's uid equals the project owner.
            if ((uiState.value.isPersonalChat && uiStateFiles.value.isHidden) ||
                (user != null && uiState.value.project?.owner == user.uid && uiStateFiles.value.isHidden)
            ) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = colors.ripple),
                                onClick = { openChatFiles(activity, uiState) }
                            )
                            .scaledSymmetricPadding(horizontal = 5.dp)
                    ) {
                        Icon(
                            painter = painterResource(AppIcon.Files.resId),
                            contentDescription = stringResource(2131887211),
                            modifier = Modifier.scaledSize(30.dp),
                            tint = iconColor.value
                        )
                    }
                }
                Spacer(modifier = Modifier.scaledWidth(10.dp))
            }

            // The actions and the dropdown are hidden while the files panel is open.
            if (uiStateFiles.value.isHidden) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions.forEach { action ->
                        TopBarActionButton(
                            action,
                            Modifier.wrapContentWidth().scaledPadding(end = 10.dp)
                        )
                    }
                    // Narrows the theme's extraSmall shape to 8 dp corners for whatever
                    // AIChatDropdownMenu draws inside this scope.
                    MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))) {
                        AIChatDropdownMenu(isMenuExpanded, menuItems, colors)
                    }
                }
            }
        }

        val user = uiState.value.user
        // The banner needs at least one message and either a signed-in user without
        // zenithSubscription or a user whose hanging is true. A subscriber with messageCount 3 and
        // hanging false sees no banner; the same user with hanging true does.
        val showUsageBanner = (uiState.value.messageCount > 0 && user != null && !user.zenithSubscription) ||
            (uiState.value.messageCount > 0 && user?.hanging == true)
        AnimatedVisibility(
            visible = showUsageBanner,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            UsageLimitBanner(iconColor, uiState, colors)
        }
        Spacer(
            modifier = Modifier
                .scaledHeight(1.dp)
                .fillMaxWidth()
                .background(colors.hint.copy(alpha = 0.2f), RectangleShape)
        )

        if (showCleanDialog.value) {
            // Confirm launches cleanChat, which also closes the dialog; dismiss only closes it.
            ConfirmDialog(
                title = stringResource(2131886382),
                message = stringResource(2131886242),
                onConfirm = {
                    scope.launch { cleanChat(uiState, activity, viewModel, showCleanDialog) }
                },
                onDismiss = { showCleanDialog.value = false },
                confirmText = stringResource(2131886405),
                color = iconColor.value,
                isFullScreen = isFullScreen
            )
        }

        if (showNotPinnedDialog.value) {
            ShortcutNotAddedDialog(showNotPinnedDialog)
        }
        if (isConnectingProject.value) {
            ProjectList(isConnectingProject, uiState, viewModel)
        }
    }
}
