/*
 * Builds a dialog that turns a typed or spoken prompt into a note-generation request for the view
 * model. CreateAINoteDialog holds the prompt text, the accent colour and the confirm logic. It
 * passes the prompt, the existing note body and the state to AiNoteContent, which draws the prompt
 * field, a microphone button driven by the platform SpeechRecognizer, a toggle and a model picker
 * that reports its choice to the view model. On confirm, an empty prompt is rejected with a toast
 * and a non-empty one is checked by isPromptAllowed off the main thread. Only when that check
 * passes are the close, loading and generate intents sent, in that order.
 */
package app.actions3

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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.dialog.ProjectDialog
import app.colors.toColor
import app.ui.dropdown.AppDropdownMenu
import app.ui.menu.MenuItem
import app.ui.modifier.margin
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledSize
import app.ui.modifier.sideMargin
import app.ui.text.AIBox
import app.ui.components.AppText
import app.ui.theme.AppIcon
import app.ui.theme.LocalColorManager
import app.ui.theme.toggleText
import app.ui.theme.defaultAccent
import app.ui.theme.darkDialogBackground
import app.icons.LocalIsDarkTheme
import app.ui.toggle.ToggleOption
import utils.findActivity
import com.veldelix.focs.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Dialog visibility follows uiState.showAICreateNoteWindow, so both confirm and dismiss close the
 * window only by sending ShowAICreateNoteWindow(false), never by local state.
 */
@Composable
fun CreateAINoteDialog(
    uiState: State<NoteState>,
    body: MutableState<TextFieldValue>,
    viewModel: NoteEditorViewModel,
    isDark: Boolean,
) {
    val colors = LocalColorManager.current
    val context = LocalContext.current
    // The prompt holder is created here rather than in the content, so the confirm lambda and
    // AiNoteContent read and write the same state, including text that speech recognition puts in.
    val promptNote = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // This scope belongs to the dialog's composition, so coroutines started from onConfirm are
    // cancelled if the dialog leaves composition before they finish.
    val alongSide = rememberCoroutineScope()

    // The accent is recomputed only when projectSingle changes. A project with colorRandom
    // supplies its own colour; with no project or no colour, the theme's defaultAccent is used.
    val accent = remember(uiState.value.projectSingle) {
        mutableStateOf(
            uiState.value.projectSingle?.colorRandom?.let {
                it.toColor()
            } ?: colors.defaultAccent()
        )
    }

    // In dark theme the dialog background colour takes the accent's place, and the same value
    // becomes the content's focus border and toggle colour.
    val secondColor = if (isDark) colors.darkDialogBackground() else accent.value

    // Keyed on Unit, so this runs once when the dialog first composes. It pushes the current body
    // text as the AI text, then sends the email-verification and network-status intents; later
    // body edits are not resent while the dialog stays composed.
    LaunchedEffect(Unit) {
        viewModel.onEvent(NoteIntent.AITextUpdate(body.value.annotatedString.text))
        viewModel.onEvent(NoteIntent.ListenEmailVerification)
        viewModel.onEvent(NoteIntent.CheckAndPostNetworkStatus)
    }

    ProjectDialog(
        title = stringResource(R.string.add_aI_note),
        confirmText = stringResource(R.string.add_note),
        onConfirm = {
            alongSide.launch {
                // The check is on the raw text, so a prompt of only spaces is not caught here and
                // goes on to isPromptAllowed.
                if (promptNote.value.annotatedString.text.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.prompt_empty), Toast.LENGTH_SHORT).show()
                    return@launch
                }
                val prompt = promptNote.value.annotatedString.text
                // isPromptAllowed runs on the IO dispatcher inside the view model's scope, and
                // await suspends this coroutine until it returns. When it returns false nothing
                // else happens and the dialog stays open.
                val isAllowed = viewModel.viewModelScope.async(Dispatchers.IO) {
                    viewModel.isPromptAllowed(prompt)
                }.await()
                if (isAllowed) {
                    alongSide.launch {
                        // SavePrompt is sent only if intentPromptReadyStatus is true at this
                        // moment. The window is then hidden and loading switched on before
                        // GenerateAINote is sent, so the loading state is already set when
                        // generation is handled.
                        if (uiState.value.intentPromptReadyStatus) {
                            viewModel.onEvent(NoteIntent.SavePrompt(promptNote.value.annotatedString.text))
                        }
                        viewModel.onEvent(NoteIntent.ShowAICreateNoteWindow(false))
                        viewModel.onEvent(NoteIntent.SetLoading(true))
                        keyboardController?.hide()
                        viewModel.onEvent(
                            NoteIntent.GenerateAINote(
                                promptNote.value.annotatedString.text,
                                // The note body is only attached when the option is switched on
                                if (uiState.value.includingNoteText) body.value.annotatedString.text else null
                            )
                        )
                    }
                }
            }
        },
        onDismiss = { viewModel.onEvent(NoteIntent.ShowAICreateNoteWindow(false)) },
        visibilityWindow = uiState.value.showAICreateNoteWindow,
        dismissText = stringResource(R.string.cancel),
        hasNoteDialog = true,
        mainBackColor = secondColor,
        isDark = isDark,
        hasContent = true,
        content = @Composable {
            // The content receives secondColor as its accent, so in dark theme the focus border
            // and toggle use the dialog background colour.
            AiNoteContent(
                body,
                uiState,
                promptNote,
                viewModel,
                secondColor
            )
        }
    )
}


/**
 * Draws the prompt editor and its controls. Focus, the shown model label and icon, the menu's open
 * flag, the listening flag and the input level live here, while the prompt text and the note body
 * belong to the caller.
 */
@Composable
@JvmName("AiNoteContent")
fun AiNoteContent(
    body: MutableState<TextFieldValue>,
    uiState: State<NoteState>,
    promptNote: MutableState<TextFieldValue>,
    viewModel: NoteEditorViewModel,
    accent: Color,
) {
    // Falls back to the plain context when no activity is found; it is used only for the
    // microphone permission check below.
    val activity = findActivity(LocalContext.current) ?: LocalContext.current

    val darkTheme = LocalIsDarkTheme.current

    var isFocused by remember { mutableStateOf(false) }
    val noteEditorColor = LocalColorManager.current
    // The label starts as the first menu entry's title and changes only through a menu click; it
    // is not read back from uiState.
    val version = remember {
        mutableStateOf("GPT 4.1 mini")
    }
    val versionIcon = remember {
        // The remember has no key, so the icon is chosen from the theme at first composition and
        // is replaced only by a menu click, not by a later theme change.
        mutableIntStateOf((if (!darkTheme) AppIcon.Gpt else AppIcon.GptDark).iconRes)
    }
    var chatEngines by remember { mutableStateOf(false) }
    var isListening by remember { mutableStateOf(false) }
    // Holds the last level in dB reported by onRmsChanged; it feeds the microphone pulse and is
    // reset to zero when speech ends or fails.
    var audioPower by remember { mutableStateOf(0f) }

    val recognizerContext = LocalContext.current
    // One recognizer exists per context, and the DisposableEffect destroys it when this composable
    // leaves composition or the context changes.
    val speechRecognizer = remember(recognizerContext) {
        SpeechRecognizer.createSpeechRecognizer(recognizerContext)
    }
    DisposableEffect(speechRecognizer) {
        onDispose { speechRecognizer.destroy() }
    }

    // Requests free-form recognition in the device's default locale, passed as a language tag.
    val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault().toLanguageTag()
        )

        // The callbacks write Compose state, so each recognizer event recomposes the microphone
        // button. onReadyForSpeech raises isListening, and onEndOfSpeech and onError both clear it
        // and zero the level.
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                isListening = true
            }

            override fun onBeginningOfSpeech() {

            }

            // rmsdB is not bounded by the recognizer; the pulse clamps it to 2..10 before use.
            override fun onRmsChanged(rmsdB: Float) {
                audioPower = rmsdB
            }

            override fun onBufferReceived(buffer: ByteArray?) {
            }

            override fun onEndOfSpeech() {
                isListening = false
                audioPower = 0f
            }

            override fun onError(error: Int) {isListening = false
                audioPower = 0f}

            // Only the first hypothesis is used, and it replaces the whole prompt, including any
            // typed text. A null or empty result list leaves the prompt unchanged but still clears
            // isListening.
            override fun onResults(results: Bundle?) {

                val speechResultList = results?.getStringArrayList(
                    SpeechRecognizer.RESULTS_RECOGNITION
                )

                if(!speechResultList.isNullOrEmpty())
                    promptNote.value=TextFieldValue(speechResultList[0])
                isListening = false
            }

            override fun onPartialResults(partialResults: Bundle?) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })


    // Asks for RECORD_AUDIO and, once it is granted, starts listening at once, so no second tap is
    // needed; on denial nothing happens.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted, start listening
                speechRecognizer.startListening(recognizerIntent)
            }
        }


    // Each entry sets the shown label and icon and sends a model id through ChangeCreationAIModel.
    // The title and the id are separate literals, so a change to one entry has to update both.
    val items = listOf(
        MenuItem(
            title = "GPT 4.1 mini",
            iconRes = (if (!darkTheme) AppIcon.Gpt else AppIcon.GptDark).iconRes,
            onClick = {
                version.value = "GPT 4.1 mini"
                versionIcon.intValue = (if (!darkTheme) AppIcon.Gpt else AppIcon.GptDark).iconRes
                viewModel.onEvent(NoteIntent.ChangeCreationAIModel("gpt-4.1-mini"))
            }
        ),
        MenuItem(
            title = "GPT 4.1",
            iconRes = (if (!darkTheme) AppIcon.Gpt else AppIcon.GptDark).iconRes,
            onClick = {
                version.value = "GPT 4.1"
                versionIcon.intValue = (if (!darkTheme) AppIcon.Gpt else AppIcon.GptDark).iconRes
                viewModel.onEvent(NoteIntent.ChangeCreationAIModel("gpt-4.1"))
            }
        ),
        MenuItem(
            title = "Gemini 2.5 Flash",
            iconRes = AppIcon.Gemini.iconRes,
            onClick = {
                version.value = "Gemini 2.5 Flash"
                versionIcon.intValue = AppIcon.Gemini.iconRes
                viewModel.onEvent(NoteIntent.ChangeCreationAIModel("gemini-2.5-flash-preview-05-20"))
            }
        ),
        MenuItem(
            title = "Gemini 2.5 Pro",
            iconRes = AppIcon.Gemini.iconRes,
            onClick = {
                version.value = "Gemini 2.5 Pro"
                versionIcon.intValue = AppIcon.Gemini.iconRes
                viewModel.onEvent(NoteIntent.ChangeCreationAIModel("gemini-2.5-pro-preview-06-05"))
            }
        )
    )


    Column(
        Modifier
            .margin(10.dp),
    ) {
        // The border switches to the accent while the prompt field has focus and otherwise uses
        // the hint colour.
        Box(
            Modifier
                .fillMaxWidth()
                .scaledHeight(80.dp)
                .scaledBorder(1.dp, if (isFocused) accent else noteEditorColor.hint(), RoundedCornerShape(5.dp))
        ) {
            // Up to four lines of 17-size text fit inside the 80dp box; the microphone row is
            // drawn over its bottom-end corner.
            AIBox(
                value = promptNote.value,
                onValueChange = { promptNote.value = it },
                modifier = Modifier
                    .margin(10.dp)
                    .onFocusChanged { isFocused = it.isFocused },
                textColor = noteEditorColor.content(),
                fontSize = 17,
                maxLines = 4,
                alignment = Alignment.TopStart,
                placeholder = stringResource(R.string.enter_prompt),
                placeholderColor = noteEditorColor.hint(),
                placeholderFontSize = 17,
            )

            Row(
                Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomEnd)
                    .margin(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The microphone pulse follows the input level while listening
                val micScale = animateFloatAsState(
                    if (isListening) audioPower.coerceIn(2f, 10f) else 2f,
                    tween(100)
                )

                // A tap while listening stops recognition. When not listening, it starts at once
                // if RECORD_AUDIO is already granted, or asks for the permission first.
                Box(
                    Modifier
                        .scaledSize(30.dp)
                        .margin(2.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = noteEditorColor.rippleColor()),
                            onClick = {
                                if (isListening) {
                                    speechRecognizer.stopListening()
                                } else if (ContextCompat.checkSelfPermission(
                                        activity,
                                        Manifest.permission.RECORD_AUDIO
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    speechRecognizer.startListening(recognizerIntent)
                                } else {
                                    requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The radius is half the smaller side times micScale divided by 10. With the
                    // scale clamped to 2..10, the circle ranges from 20% to 100% of that half; for
                    // example, level 6 on a 30-unit box gives 15 × 6 / 10 = 9.
                    Canvas(Modifier.fillMaxSize()) {
                        if (isListening) {
                            drawCircle(
                                color = noteEditorColor.active().copy(alpha = 0.3f),
                                radius = size.minDimension / 2f * micScale.value / 10f
                            )
                        }
                    }
                    // Tinted with the active colour while listening and with the content colour
                    // otherwise, matching the pulse circle.
                    Icon(
                        painter = painterResource(AppIcon.Microphone.iconRes),
                        contentDescription = stringResource(R.string.voice_input),
                        tint = if (isListening) noteEditorColor.active() else noteEditorColor.content()
                    )
                }
            }
        }

        Row(
            Modifier
                .fillMaxWidth()
                .sideMargin(start = 6.dp, end = 2.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The toggle appears only when the note body has text. Its checked state comes
                // from uiState.isEmpty, and a tap sends ShowUrl.
                if ((body.value.annotatedString.text.isNotEmpty())) ToggleOption(
                    checkList = uiState.value.isEmpty,
                    textHint = stringResource(R.string.url),
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    toggleListener = { viewModel.onEvent(NoteIntent.ShowUrl) },
                    textColor = noteEditorColor.toggleText(),
                    subtleColor = accent,
                    shape = 14,
                    horizontalArrangement = Arrangement.Start,
                )
            }

            // The model selector shows the current icon and label; tapping it opens the menu by
            // setting chatEngines.
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                Row(
                    Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = noteEditorColor.rippleColor()),
                            onClick = { chatEngines = true }
                        )
                        .margin(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(versionIcon.intValue),
                        contentDescription = stringResource(R.string.cancel),
                        modifier = Modifier
                            .scaledSize(18.dp)
                            .sideMargin(bottom = 5.dp),
                        tint = Color.Unspecified
                    )
                    AppText(text = version.value, color = noteEditorColor.content())
                    Icon(
                        painter = painterResource(AppIcon.ArrowDown.iconRes),
                        contentDescription = stringResource(R.string.cancel),
                        modifier = Modifier
                            .scaledSize(18.dp)
                            .sideMargin(end = 2.dp),
                        tint = noteEditorColor.content()
                    )

                    // A non-focusable popup does not take focus from the prompt field while it is
                    // open.
                    AppDropdownMenu(
                        expanded = chatEngines,
                        onDismissRequest = { chatEngines = false },
                        modifier = Modifier
                            .background(noteEditorColor.menuBackground(), RectangleShape)
                            .wrapContentHeight(),
                        properties = PopupProperties(focusable = false),
                    ) {
                        // Each item runs its entry's onClick, which updates the label, the icon
                        // and the view model's model, then closes the menu.
                        items.forEach { model ->
                            DropdownMenuItem(
                                text = { AppText(text = model.title, color = noteEditorColor.content()) },
                                onClick = {
                                    model.onClick()
                                    chatEngines = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Sets the listening flag that the microphone button and its pulse follow. */
fun setListening(listening: MutableState<Boolean>, value: Boolean) {
    listening.value = value
}
