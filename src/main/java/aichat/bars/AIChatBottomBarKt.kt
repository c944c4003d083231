// The file's class is AIChatBottomBarContentKt; AIChatBottomBarKt holds the send effect (SaveChatEffect.kt).
@file:JvmName("AIChatBottomBarContentKt")

package aichat.bars

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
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
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import app.ui.components.AppText
import app.components.AppTextField
import app.ui.modifier.responsiveHeight
import dimens.responsiveHeightIn
import app.ui.modifier.responsivePadding
import dimens.responsivePaddingSides
import app.ui.modifier.responsiveSize
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import theme.AppIcons
import app.icons.IconResource
import com.veldelix.focs.R
import app.icons.LocalThemeColors as LocalAppColors
import app.colors.toColor

/**
 * Renders the chat's bottom input bar: an optional strip of attached images, then a row with
 * attach, experiment and microphone buttons, and either a text field with a send/stop button or a
 * hint text, depending on the view-model state. The typed text lives only in the local textState;
 * it reaches the view model through InputTextChanged when the chat opens or focus is requested,
 * and the whole State holder goes to the send action. Android's SpeechRecognizer fills that same
 * field: its listener writes isListening and rmsLevel, which drive the microphone pulse. Three
 * LaunchedEffects tie focus to keyboard visibility, chat opening and view-model focus requests.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AIChatBottomBar(
    uiState: State<AIChatUiState>,
    viewModel: AIChatViewModel,
    isActive: Boolean
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current

    // Reading isImeVisible is what needs the ExperimentalLayoutApi opt-in; it recomposes the bar
    // whenever the keyboard shows or hides.
    val isImeVisible = WindowInsets.isImeVisible

    // The State holder is kept as well as the delegate, so the send action works on the same
    // holder the field reads from and can reset its text.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    var textFieldValue by textState
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Picks the send button tint. An active bar uses primary while a reply is generating or text
    // is present, else inactive. An inactive bar uses the project's colorRandom (accent if there
    // is no project or color) in the same cases. Example: isActive false, not generating, text
    // "hi", project null gives colors.accent; empty text gives colors.inactive.
    val colorActive = if (isActive) {
        if (uiState.value.isGenerating || textFieldValue.text.isNotEmpty())
            colors.primary
        else
            colors.inactive
    } else {
        val project = uiState.value.project
        if (uiState.value.isGenerating
        ) project?.colorRandom?.toColor() ?: colors.accent
        else {
            if (textFieldValue.text.isNotEmpty()) {
                project?.colorRandom?.toColor() ?: colors.accent
            } else {
                colors.inactive
            }
        }
    }

    val scope = rememberCoroutineScope()
    // Written only by the recognizer callbacks, the permission result and the microphone click;
    // drives the pulse and the microphone tint.
    var isListening by remember { mutableStateOf(false) }
    // Last sound level in dB from onRmsChanged, reset to 0 when speech ends or fails.
    var rmsLevel by remember { mutableStateOf(0f) }

    // Keyed on context so a new recognizer is created only when the context changes; the
    // DisposableEffect below destroys the old one.
    val speechRecognizer = remember(context) { SpeechRecognizer.createSpeechRecognizer(context) }
    DisposableEffect(speechRecognizer) {
        onDispose { speechRecognizer.destroy() }
    }
    // Rebuilt on every recomposition; asks for free-form recognition in the device's default
    // locale as a language tag.
    val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
    }

    // The listener is set again on each recomposition; it only writes remembered state, so each
    // new listener updates the same isListening and rmsLevel.
    speechRecognizer.setRecognitionListener(object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            isListening = true
        }
        override fun onBeginningOfSpeech() {}
        // Feeds the pulse; the level is clamped to 2..10 before it is animated.
        override fun onRmsChanged(rmsdB: Float) { rmsLevel = rmsdB }
        override fun onBufferReceived(buffer: ByteArray?) {}
        // Ending or failing both clear the flag and level, which shrinks the pulse back to its
        // idle size.
        override fun onEndOfSpeech() {
            isListening = false
            rmsLevel = 0f
        }
        override fun onError(error: Int) {
            isListening = false
            rmsLevel = 0f
        }
        // Only the first hypothesis is used, and it replaces the whole field text; a null bundle
        // or an empty list leaves the field as it was.
        override fun onResults(results: Bundle?) {
            val texts = results
                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!texts.isNullOrEmpty()) {
                textFieldValue = TextFieldValue(text = texts[0])
            }
            isListening = false
        }
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle) {}
    })

    // Used only when RECORD_AUDIO is not yet granted. On grant it starts listening only if the
    // device has a recognition service, and sets isListening at once instead of waiting for
    // onReadyForSpeech.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted && SpeechRecognizer.isRecognitionAvailable(context)) {
            speechRecognizer.startListening(recognizerIntent)
            isListening = true
        }
    }

    // When the keyboard hides, focus is cleared without force, so the field does not keep a cursor
    // with no keyboard.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus(false)
            Log.d("AIChatBottomBar", "isKeyboard: $isImeVisible")
        }
    }

    // Runs on first composition and each time isChatOpen flips: reloads chats and pushes the
    // current local text to the view model. An empty, open, unblocked chat then gets focus after
    // 200 ms, so the field can be composed first.
    LaunchedEffect(uiState.value.isChatOpen) {
        viewModel.fetchChats()
        viewModel.onEvent(AIChatEvent.InputTextChanged(textFieldValue.text))
        if (uiState.value.messages.isEmpty() && uiState.value.isChatOpen && !uiState.value.isBlocked) {
            delay(200)
            // requestFocus throws if the requester is not attached to a composed field, which
            // happens when the text field branch is not shown; the exception is only printed.
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Keyed on the flag, so resetting it to false below re-runs the effect, which then does
    // nothing. While the chat is closed the flag is left set and nothing happens.
    LaunchedEffect(uiState.value.isFocusRequested) {
        if (uiState.value.isFocusRequested) {
            if (uiState.value.isChatOpen) {
                // Waits 500 ms before focusing, then clears the request so the next request is
                // seen as a change.
                delay(500)
                focusRequester.requestFocus()
                viewModel.onEvent(AIChatEvent.RequestKeyboardAIChatMessageBar(false))
                viewModel.fetchChats()
                viewModel.onEvent(AIChatEvent.InputTextChanged(textFieldValue.text))
            }

        }
    }

    Column(
        modifier = Modifier.background(colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image strip and its divider appear only while at least one image is attached.
        if (uiState.value.attachedImages.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .responsiveHeight(1)
                    .fillMaxWidth()
                    .background(colors.secondaryText.copy(alpha = 0.30f))
            )
            Column(
                modifier = Modifier
                    .background(colors.surface)
                    .heightIn(min = 40.dp)
                    .responsivePadding(horizontal = 5f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One resolver is read here and handed to every AttachedImage; each item also gets
                // the current send tint as its accent.
                val contentResolver = LocalContext.current.contentResolver
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    items(uiState.value.attachedImages) { uri ->
                        AttachedImage(
                            uri = uri,
                            contentResolver = contentResolver,
                            colors = colors,
                            accentColor = colorActive,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
        // Divider drawn at the top of the bar in every state.
        Spacer(
            modifier = Modifier
                .responsiveHeight(1)
                .fillMaxWidth()
                .background(colors.secondaryText.copy(alpha = 0.30f))
        )
        // Bottom alignment keeps the buttons on the last line as the text field grows up to its
        // height limit.
        Row(
            modifier = Modifier
                .background(colors.surface)
                .wrapContentHeight()
                .fillMaxWidth()
                .responsivePaddingSides(start = 5f, top = 5f, end = 5f, bottom = 10f),
            verticalAlignment = Alignment.Bottom
        ) {
            // The attach, experiment and microphone buttons are shown only when isInputAvailable()
            // is true; tapping their row also focuses the field.
            if (uiState.value.isInputAvailable()) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // requestFocus runs in the remembered scope, off the click handler
                            // itself.
                            scope.launch { focusRequester.requestFocus() }
                        }
                        .responsivePaddingSides(top = 5f, bottom = 5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Attach: opens the sheet of camera, files and gallery (SelectFileBottomSheet).
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { viewModel.onEvent(AIChatEvent.AddFileElreRex(true)) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(IconResource.Attachment.resId),
                            contentDescription = stringResource(R.string.chat_attach),
                            modifier = Modifier.size(30.dp),
                            tint = colors.primary,
                        )
                    }
                    // The experiment button appears only while a chat is open and the model is
                    // none of the three names listed.
                    if (uiState.value.modelName != "gpt-4.1-mini"
                        && uiState.value.isChatOpen
                        && uiState.value.modelName != "deepseek-chat"
                        && uiState.value.modelName != "deepseek-reasoner"
                    ) {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.ripple)
                                ) {
                                    viewModel.onEvent(AIChatEvent.OpenExperimentInfo)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(AppIcons.Experiment.resId),
                                contentDescription = stringResource(2131886129),
                                modifier = Modifier.size(30.dp),
                                tint = colors.primary,
                            )
                        }
                    }
                    // Target is the level clamped to 2..10 while listening and 2 otherwise,
                    // animated over 100 ms.
                    val animatedRms by animateFloatAsState(
                        targetValue = if (isListening) rmsLevel.coerceIn(2f, 10f) else 2f,
                        animationSpec = tween(100)
                    )
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true, color = colors.ripple)
                            ) {
                                // One button toggles recognition: a running session is stopped,
                                // else it starts if RECORD_AUDIO is granted, else the permission
                                // is requested. On the direct start, isListening turns true only
                                // when onReadyForSpeech fires.
                                if (isListening) {
                                    speechRecognizer.stopListening()
                                    isListening = false
                                } else if (ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.RECORD_AUDIO
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    speechRecognizer.startListening(recognizerIntent)
                                } else {
                                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Pulse that follows the microphone level while listening
                        Canvas(modifier = Modifier.size(30.dp)) {
                            // Radius is half the smaller side times animatedRms/10: on the 30 dp
                            // canvas that is 3 dp at level 2, 9 dp at level 6 and 15 dp at level
                            // 10.
                            if (isListening) {
                                drawCircle(
                                    color = colors.highlight.copy(alpha = 0.30f),
                                    radius = size.minDimension / 2f * animatedRms / 10f
                                )
                            }
                        }
                        // Tinted with highlight while listening, so the icon matches the pulse.
                        Icon(
                            painter = painterResource(AppIcons.Microphone.resId),
                            contentDescription = stringResource(2131887231),
                            tint = if (isListening) colors.highlight else colors.primary,
                        )
                    }
                }
            }
            // A closed, unblocked chat shows only a hint text in place of the field.
            if (!uiState.value.isChatOpen && !uiState.value.isBlocked) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        modifier = Modifier
                            .responsivePadding(horizontal = 5f)
                            .fillMaxWidth(),
                        text = stringResource(2131886250),
                        color = colors.secondaryText,
                        maxLines = 3,
                    )
                }
            } else if (uiState.value.isInputAvailable() && !uiState.value.isBlocked) {
                // The whole column is clickable with no ripple, so a tap beside the text also
                // focuses the field.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            scope.launch { focusRequester.requestFocus() }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.wrapContentHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The responsive height is held between 40 and 200, and the field wraps
                        // its content inside it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .responsiveHeightIn(40, 200)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The only place focusRequester is attached; every focus request above
                            // targets this field and fails while it is not composed.
                            AppTextField(
                                value = textFieldValue,
                                onValueChange = { textFieldValue = it },
                                modifier = Modifier
                                    .responsivePadding(horizontal = 5f)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .focusRequester(focusRequester),
                                textColor = colors.primary,
                                fontSize = 17,
                                maxLines = 4,
                                contentAlignment = Alignment.TopStart,
                                placeholder = stringResource(2131886642),
                                placeholderColor = colors.secondaryText,
                                placeholderFontSize = 17
                            )
                        }
                    }
                }
                // Shown in the same branch as the field; the click runs the send action with the
                // shared text holder, scope and context.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.ripple)
                        ) {
                            // The app's send handler: cancels a reply on its way, refuses an
                            // empty message, else launches the send effect and clears the field after it.
                            SpeechStartAction(uiState, textState, scope, context, viewModel).invoke()
                        }
                        .responsivePadding(horizontal = 5f),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows Stop while a reply is generating and Send otherwise, with a content
                    // description chosen the same way and tinted by colorActive.
                    Icon(
                        painter = painterResource(
                            (if (uiState.value.isGenerating) AppIcons.Stop else AppIcons.Send).resId
                        ),
                        contentDescription = stringResource(
                            if (!uiState.value.isGenerating) 2131886336 else 2131887241
                        ),
                        modifier = Modifier.responsiveSize(30),
                        tint = colorActive,
                    )
                }
            } else {
                // Reached when the chat is open but input is not available, or the chat is
                // blocked; shows a second hint text across the full width.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        modifier = Modifier
                            .responsivePadding(horizontal = 5f)
                            .fillMaxWidth(),
                        text = stringResource(2131887299),
                        color = colors.secondaryText,
                        maxLines = 3,
                    )
                }
            }
        }
    }
}
