/*
 * Composes the AI chat screen from the chat view model's state: a bottom sheet scaffold holding
 * the file-attach sheet wraps a Scaffold with top bar, bottom bar and body, with fading loading
 * and info overlays on top. LaunchedEffects keep a local TextFieldValue in step with the state's
 * prompt in both directions and pass navigation flags to AIChatScreenEffect. The options, history
 * and model picker sheets are composed only while their state flags are set. The dark flag is read
 * from shared preferences and passed to the child composables.
 */
package app.ai.chatlist

import aichatdialogs.AIChatHistorySheet
import aichatdialogs.AIChatOptionsSheet
import aichat.bars.AIChatBottomBar
import aichat.bars.AIChatTopBar
import files.FilesUiState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import chatmodels.ModelPickerSheet
import aichat.content.SelectFileBottomSheet
import androidx.activity.compose.BackHandler
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.ads2.InterstitialAd as EventCountTracker
import app.chat.events.FilesViewModel
import modifiers.navigationBarPadding
import modifiers.statusBarPadding
import app.icons.ThemeLocals

@Composable
fun AIChatScreen(
    viewModel: AIChatsViewModel = hiltViewModel(),
    filesViewModel: FilesViewModel = hiltViewModel()
) {
    // Reading state.value during composition subscribes this composable, so any change to the
    // state recomposes the screen.
    val state = viewModel.uiState
    val filesState = filesViewModel.uiState
    val locals = ThemeLocals.current
    val context = LocalContext.current
    // The field's text lives here so typing updates it at once; the view model only learns of it
    // through the effect below.
    val inputText = remember { mutableStateOf(TextFieldValue("")) }

    // The effect restarts whenever any of the three flags changes, then AIChatScreenEffect reads
    // the current state and acts on at most one of them.
    LaunchedEffect(
        state.value.backSubscriptionStatus,
        state.value.intentFCoinMarket,
        state.value.intentJoin
    ) {
        AIChatScreenEffect(state, context, viewModel)
    }
    // The comparison avoids replacing an unchanged value, because a new TextFieldValue starts with
    // its selection at zero and would move the cursor to the start.
    LaunchedEffect(state.value.prompt) {
        if (inputText.value.text != state.value.prompt) inputText.value = TextFieldValue(state.value.prompt)
    }
    LaunchedEffect(inputText.value.text) {
        viewModel.onEvent(AiChatIntent.InputTextChanged(inputText.value.text))
    }

    val dark = remember {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                .getBoolean("is_dark", false)
        )
    }

    // On a chat change the field is reset even if the text matches, so the selection goes back to
    // the start.
    LaunchedEffect(state.value.chat) {
        inputText.value = TextFieldValue(state.value.prompt)
    }
    LaunchedEffect(state.value.prompt) {
        if (inputText.value.text != state.value.prompt) inputText.value = TextFieldValue(state.value.prompt)
    }
    LaunchedEffect(inputText.value.text) {
        viewModel.onEvent(AiChatIntent.InputTextChanged(inputText.value.text))
    }

    // Each sheet leaves composition as soon as its flag turns false.
    if (state.value.showOptions) {
        AIChatOptionsSheet(state, viewModel, dark.value)
    }
    if (state.value.showHistory) {
        AIChatHistorySheet(state, viewModel, dark.value)
    }
    if (state.value.showModelPicker) {
        ModelPickerSheet(state, viewModel, dark.value)
    }
    // The bar's attach button opens the app's sheet of camera, files and gallery. The sheet
    // stays composed and only its state hides it: each option clears the flag as it launches its
    // picker, and the pick comes back to the launchers the sheet registers.
    val attachSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // show() and hide() suspend while the sheet animates, and a new flag value cancels the running
    // call.
    LaunchedEffect(state.value.addFileElreRex) { if (state.value.addFileElreRex) attachSheet.show() else attachSheet.hide() }
    // Hiding by swipe or scrim clears the flag. Because the sheet starts hidden, this also sends
    // AddFileElreRex(false) once on first composition.
    LaunchedEffect(attachSheet.isVisible) { if (!attachSheet.isVisible) viewModel.onEvent(AiChatIntent.AddFileElreRex(false)) }
    // Back is intercepted only while the attach flag is true.
    BackHandler(state.value.addFileElreRex) { viewModel.onEvent(AiChatIntent.AddFileElreRex(false)) }

    // The modifier is rebuilt only when isImeVisible changes. While the keyboard shows, navigation
    // bar padding is dropped.
    val screenModifier = remember(state.value.isImeVisible) {
        mutableStateOf(
            if (!state.value.isImeVisible) Modifier.statusBarPadding().navigationBarPadding()
            else Modifier.statusBarPadding()
        )
    }

    EventCountTracker(
        state.value.user,
        state.value.interstitialAdSignal,
        { viewModel.onEvent(AiChatIntent.EventCountReached) },
        3,
        "event_count_aiChat_screen"
    )

    // The name is reset whenever the chat changes; a null chat or name gives an empty field.
    val chatName = remember(state.value.chat) { mutableStateOf(TextFieldValue(state.value.chat?.chatName ?: "")) }
    // This panel state is local to the screen and starts as a default FilesUiState, separate from
    // filesViewModel's state.
    val filesPanel = remember { mutableStateOf(FilesUiState()) }
    // The scaffold is built on the attach sheet's own state, and a peek height of zero means the
    // hidden sheet takes no space.
    BottomSheetScaffold(
        sheetContent = { SelectFileBottomSheet(attachSheet, state, viewModel, currentComposer, 0) },
        scaffoldState = rememberBottomSheetScaffoldState(attachSheet),
        sheetPeekHeight = 0.dp
    ) {
    // Children drawn later in this Box lie above the Scaffold, so both overlays cover the chat.
    Box(modifier = Modifier.background(locals.background).fillMaxSize()) {
        Scaffold(
            modifier = screenModifier.value,
            topBar = { AIChatTopBar(Modifier, state, chatName, viewModel, false, filesPanel) },
            bottomBar = { AIChatBottomBar(state, viewModel, dark.value) },
            backgroundColor = locals.background,
            contentColor = locals.background
        ) {
            AIChatScreenBody(
                locals = locals,
                inputText = inputText,
                state = state,
                filesState = filesState,
                viewModel = viewModel,
                filesViewModel = filesViewModel,
                dark = dark
            )
        }
        AnimatedVisibility(
            visible = state.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AIChatLoadingOverlay(state, viewModel, dark.value)
        }
        AnimatedVisibility(
            visible = state.value.showInfoPanel,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AIChatInfoPanel(state, viewModel, dark.value)
        }
    }
    }
}
