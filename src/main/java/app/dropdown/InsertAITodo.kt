/*
 * A Compose input bar where the user types or dictates a prompt, picks a model from a dropdown and
 * sends the prompt to the view model. A remembered SpeechRecognizer writes its callbacks into
 * local Compose state: listening flag, RMS level and prompt text. That state drives the microphone
 * pulse and the send button colour. Sending goes through viewModel.onEvent with SendPrompt, and
 * only after that job completes does the bar close, navigate to SelectOptions and hide the bottom
 * sheet. The recognizer is created once per composition entry and destroyed when the composable
 * leaves.
 */
package app.dropdown

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import app.ui.components.AppText
import app.components.AppTextField
import app.modifiers.scaledHeightIn
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.progress.AnimatedDots
import app.ui.dropdown.AppDropdownMenu
import model.DropdownItem
import app.ui5.CreationMethod as AITodoDestination
import app.bottomsheet.AccessController as AppBottomSheetState
import theme.AppIcons
import app.icons.LocalThemeColors as LocalAppColors
import app.icons.LocalIsDarkTheme
import app.colors.toColor
import viewmodel.AITodoEvent
import app.todo.viewmodel.TodoListUiState as AITodoUiState
import app.todo.viewmodel.TodoListViewModel as AITodoViewModel

@Composable
fun InsertAITodo(
    uiState: State<AITodoUiState>,
    openInsertTodo: MutableState<Boolean>,
    modalBottomSheetState: AppBottomSheetState,
    viewModel: AITodoViewModel,
    fromWidget: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val isDarkTheme = LocalIsDarkTheme.current
    val coroutineScope = rememberCoroutineScope()
    // Local prompt state; the typing callback and the speech result both overwrite it, and the
    // send handler reads it.
    var prompt by remember { mutableStateOf(TextFieldValue("")) }
    // The label starts on the first dropdown entry's title; it is local state and is not read back
    // from uiState, so it resets to this value when the composable re-enters composition.
    var selectedModel by remember { mutableStateOf("GPT 4.1 mini") }
    var modelIcon by remember {
        // The icon variant follows the theme at first composition; since it is remembered, a later
        // theme change does not update it until a model is picked again.
        mutableIntStateOf((if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).icon)
    }
    var expanded by remember { mutableStateOf(false) }
    var shouldFocus by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Remembered so one recognizer instance lives across recompositions; the DisposableEffect
    // below destroys this same instance.
    val recognizer = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    // Rebuilt on every recomposition; it asks for free-form dictation in the device's default
    // locale, given as a BCP 47 tag such as "en-US".
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
    var isListening by remember { mutableStateOf(false) }
    var rmsLevel by remember { mutableStateOf(0f) }

    // The listener is reassigned on each recomposition, and each callback writes Compose state,
    // which triggers the UI updates. Both end of speech and error clear isListening and rmsLevel,
    // so the pulse stops even when no result arrives.
    recognizer.setRecognitionListener(object : RecognitionListener {
        override fun onBeginningOfSpeech() {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {
            isListening = false
            rmsLevel = 0f
        }

        override fun onError(error: Int) {
            isListening = false
            rmsLevel = 0f
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}

        override fun onPartialResults(partialResults: Bundle?) {}

        override fun onReadyForSpeech(params: Bundle?) {
            isListening = true
        }

        // Only the first, most likely match is used, and it replaces the whole prompt instead of
        // appending; a null or empty result list leaves the prompt unchanged.
        override fun onResults(results: Bundle?) {
            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                prompt = TextFieldValue(matches[0])
            }
            isListening = false
        }

        // Raw RMS in dB is stored as is; it is clamped to 2..10 only where the pulse animation
        // reads it.
        override fun onRmsChanged(rmsdB: Float) {
            rmsLevel = rmsdB
        }
    })

    // Runs after the system permission dialog: recognition starts only if permission was granted
    // and no session is already active, and a denial does nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted && !isListening) {
            recognizer.startListening(intent)
        }
    }

    val buttonColor = if (fromWidget) {
        if (prompt.text.isNotEmpty()) colors.text else colors.disabled
    } else if (prompt.text.isNotEmpty()) {
        uiState.value.todo.colorRandom!!.toColor()
    } else {
        colors.disabled
    }

    // Restarts whenever either key changes. Clearing focus first and then requesting it makes the
    // text field take focus, which also brings up the keyboard. Resetting shouldFocus restarts the
    // effect once more, but then the guard skips the work unless the sheet is still open.
    LaunchedEffect(openInsertTodo.value, shouldFocus) {
        if (openInsertTodo.value || shouldFocus) {
            focusManager.clearFocus(false)
            focusRequester.requestFocus()
            shouldFocus = false
        }
    }

    // Each entry's onClick updates the local label and icon and dispatches ChangeModel with the
    // same title string, so the view model receives exactly the text shown. Only the first two
    // entries pick an icon variant by theme.
    val models = listOf(
        DropdownItem(
            title = "GPT 4.1 mini",
            icon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).icon,
            onClick = {
                selectedModel = "GPT 4.1 mini"
                modelIcon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).icon
                viewModel.onEvent(AITodoEvent.ChangeModel("GPT 4.1 mini"))
            }
        ),
        DropdownItem(
            title = "GPT 4.1",
            icon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).icon,
            onClick = {
                selectedModel = "GPT 4.1"
                modelIcon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).icon
                viewModel.onEvent(AITodoEvent.ChangeModel("GPT 4.1"))
            }
        ),
        DropdownItem(
            title = "Gemini 2.5 Flash",
            icon = AppIcons.Gemini.icon,
            onClick = {
                selectedModel = "Gemini 2.5 Flash"
                modelIcon = AppIcons.Gemini.icon
                viewModel.onEvent(AITodoEvent.ChangeModel("Gemini 2.5 Flash"))
            }
        ),
        DropdownItem(
            title = "Gemini 2.5 Pro",
            icon = AppIcons.Gemini.icon,
            onClick = {
                selectedModel = "Gemini 2.5 Pro"
                modelIcon = AppIcons.Gemini.icon
                viewModel.onEvent(AITodoEvent.ChangeModel("Gemini 2.5 Pro"))
            }
        )
    )

    // Keyed on Unit so it runs once; disposal releases the recognizer when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            recognizer.destroy()
        }
    }

    // The two chained paddings add up, giving 10 dp on every side (5+5 start and top, 10 end and
    // bottom) before scaling.
    Box(
        modifier = Modifier
            .scaledPadding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 10.dp)
            .scaledPadding(start = 5.dp, top = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The 35 dp bottom padding leaves vertical room between the text field and the
            // model/microphone row.
            Row(
                modifier = Modifier.scaledPadding(end = 1.dp, bottom = 35.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Height grows with content but stays between 40 and 100 scaled dp, so up to the
                // four text lines fit without pushing the layout further.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .scaledHeightIn(40.dp, 100.dp)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The focusRequester attached here is the target of the focus effect above.
                    AppTextField(
                        value = prompt,
                        onValueChange = { prompt = it },
                        modifier = Modifier
                            .scaledPaddingSymmetric(horizontal = 5.dp)
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        textColor = colors.text,
                        fontSize = 17,
                        maxLines = 4,
                        contentAlignment = Alignment.TopStart,
                        placeholder = stringResource(2131887260),
                        placeholderColor = colors.hint,
                        placeholderFontSize = 17
                    )
                }
            }
            // Aligned to the start, this row holds the model selector on the left and, after a
            // weighted spacer, the microphone on the right.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Start),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Model selector
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { expanded = true }
                        )
                        .scaledPaddingSymmetric(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tint is Unspecified so the model icon keeps its own colours.
                    Icon(
                        painter = painterResource(modelIcon),
                        contentDescription = stringResource(2131886356),
                        modifier = Modifier
                            .scaledSize(18.dp)
                            .scaledPadding(bottom = 5.dp),
                        tint = Color.Unspecified
                    )
                    AppText(text = selectedModel, color = colors.text)
                    Icon(
                        painter = painterResource(AppIcons.ArrowDown.icon),
                        contentDescription = stringResource(2131886356),
                        modifier = Modifier
                            .scaledPadding(end = 2.dp)
                            .scaledSize(15.dp),
                        tint = colors.text
                    )
                    // A non-focusable popup does not take focus, so the text field can keep it
                    // while the menu is open.
                    AppDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .background(colors.surface)
                            .wrapContentHeight(),
                        properties = PopupProperties(focusable = false)
                    ) {
                        // Selecting an item runs its own onClick (state update plus ChangeModel
                        // event) and then closes the menu.
                        models.forEach { item ->
                            DropdownMenuItem(
                                text = { AppText(text = item.title, color = colors.text) },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(item.icon),
                                        contentDescription = null,
                                        tint = Color.Unspecified
                                    )
                                },
                                onClick = {
                                    item.onClick()
                                    expanded = false
                                }
                            )
                        }
                    }
                }
                // The weighted spacer takes all leftover width and pushes the microphone to the
                // row's end.
                Spacer(Modifier.weight(1f))
                // Microphone pulse follows the recognizer's RMS level while listening
                val animatedLevel by animateFloatAsState(
                    targetValue = if (isListening) rmsLevel.coerceIn(2f, 10f) else 2f,
                    animationSpec = tween(100)
                )
                // A tap while listening stops the session and clears the flag at once instead of
                // waiting for a callback. Otherwise it starts recognition if RECORD_AUDIO is
                // already granted, or asks for it; the launcher callback then starts recognition.
                Box(
                    modifier = Modifier
                        .scaledSize(40.dp)
                        .scaledPaddingSymmetric(horizontal = 2.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = {
                                if (isListening) {
                                    recognizer.stopListening()
                                    isListening = false
                                } else if (ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.RECORD_AUDIO
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    recognizer.startListening(intent)
                                } else {
                                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The pulse radius is half the canvas's smaller side scaled by level/10. With
                    // a 100 px side, a clamped level of 5 gives 50 × 0.5 = 25 px, and any RMS of
                    // 10 or more fills the full 50 px. The 2 floor keeps a small ring of 10 px
                    // even in silence.
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        if (isListening) {
                            drawCircle(
                                color = colors.accent,
                                radius = size.minDimension / 2f * (animatedLevel / 10f),
                                alpha = 0.3f
                            )
                        }
                    }
                    // The icon switches to the accent colour while listening, matching the pulse.
                    Icon(
                        painter = painterResource(AppIcons.Microphone.icon),
                        contentDescription = stringResource(2131887231),
                        tint = if (isListening) colors.accent else colors.text
                    )
                }
            }
        }
        // Send button
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .wrapContentHeight()
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = colors.rippleColor),
                    onClick = {
                        coroutineScope.launch {
                            // An empty prompt shows a toast and ends this coroutine, so nothing is
                            // sent.
                            if (prompt.text.isEmpty()) {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(context, context.getString(2131886443), Toast.LENGTH_LONG).show()
                                }
                                return@launch
                            }
                            // Sending happens only when the view model accepts the text. A
                            // rejected prompt gets no feedback from this handler.
                            if (viewModel.isPromptValid(prompt = prompt.text)) {
                                // SendPrompt runs in its own child job so that the close-down
                                // steps can hook onto its completion.
                                coroutineScope.launch {
                                    viewModel.onEvent(AITodoEvent.SendPrompt(prompt.text))
                                }.invokeOnCompletion {
                                    // invokeOnCompletion fires once the send job ends, whether it
                                    // finished, failed or was cancelled. The UI steps are
                                    // relaunched in the scope because the handler itself is not a
                                    // coroutine.
                                    coroutineScope.launch {
                                        // Clearing the flag tells the caller to close the input.
                                        // Navigating to SelectOptions, hiding the keyboard and
                                        // hiding the sheet then follow in that order.
                                        openInsertTodo.value = false
                                        viewModel.onEvent(AITodoEvent.NavigateTo(AITodoDestination.SelectOptions))
                                        keyboardController?.hide()
                                        modalBottomSheetState.setVisible(false)
                                    }
                                }
                            }
                        }
                    }
                )
                .scaledPaddingSymmetric(horizontal = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            // While the view model reports loading, animated dots in the button colour replace the
            // send icon.
            if (uiState.value.isLoading) {
                Box(
                    modifier = Modifier.scaledSize(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AnimatedDots(color = buttonColor, dotSize = 8.dp, dotPadding = 2.dp)
                }
            } else {
                // The filled send icon appears once uiState reports a generated result, and the
                // outline icon appears before that.
                Icon(
                    painter = painterResource(
                        if (uiState.value.isGenerated) AppIcons.SendFilled.icon else AppIcons.Send.icon
                    ),
                    contentDescription = stringResource(2131886356),
                    modifier = Modifier.scaledSize(30.dp),
                    tint = buttonColor
                )
            }
        }
    }
}
