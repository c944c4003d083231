package app.todo.ui4

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.todo.ui.components.AppText
import app.todo.ui.components.HintTextField
import app.todo.ui.theme.AppIcon
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledHeightIn
import app.ui.modifier.scaledHorizontalPadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import java.util.Locale

// ================================================================
// TODO INSERT SCREEN
// ================================================================
@Composable
fun InsertTodoScreen(
    uiState: State<TodoListUiState>,
    todoTitleString: MutableState<TextFieldValue>,
    todoDescriptionString: MutableState<TextFieldValue>,
    webVideoUrl: MutableState<TextFieldValue>,
    webVideoImageUrl: MutableState<TextFieldValue>,
    isShowDatePicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    isUrl: MutableState<Boolean>,
    viewModel: TodoListViewModel,
    openInsertTodo: MutableState<Boolean>,
    requestFocus: MutableState<Boolean>,
    clonCreate: MutableState<Boolean>,
) {
    // Theme palette for every tint below. textColor marks a value that is set or an option that is
    // on, and hintColor marks one that is unset or off.
    val colors = LocalAppColors.current
    // Used to create the recognizer and, cast to Activity, for the microphone permission check.
    val context = LocalContext.current

    // --- Speech + video state ---
    val activity = context as Activity
    // An option counts as set whenever dueDate differs from the empty string, so any non-empty
    // text, even a single space, gets textColor. An empty dueDate gets hintColor.
    val dateTint = if (uiState.value.dueDate != "") colors.textColor else colors.hintColor
    // Same rule for dueTime. It is recomputed on each recomposition, so the clock icon recolours
    // as soon as uiState carries a time.
    val timeTint = if (uiState.value.dueTime != "") colors.textColor else colors.hintColor
    // Follows hasRepeat(), the same value the repeat button negates when it is clicked, so the
    // tint flips with every toggle once the view model updates uiState.
    val repeatTint = if (uiState.value.hasRepeat()) colors.textColor else colors.hintColor
    // One interaction source is shared by the title field and both URL fields. The description
    // field gets null instead.
    val textInteractionSource = remember { MutableInteractionSource() }
    // Attached to the title field's modifier. The LaunchedEffect below uses it to move focus
    // there.
    val focusRequester = remember { FocusRequester() }
    // Nullable, so the picker callbacks call hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // True while the recognizer is meant to be listening. It picks the mic button's branch and
    // drives the mic tint and the pulse circle. Both start paths set it before calling
    // startListening.
    val speak = remember { mutableStateOf(false) }
    // Sound level passed to the listener. It starts at 0, which the pulse clamps up to the floor
    // of 2.
    val rmsDb = remember { mutableStateOf(0f) }
    // remember has no key, so the same recognizer is kept for as long as this composable stays in
    // composition.
    val speech = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    // Keyed on the recognizer instance, so destroy() runs exactly once when the screen leaves
    // composition and releases the recognizer that was created above.
    DisposableEffect(speech) { onDispose { speech.destroy() } }
    // Both start paths use this intent: free-form language model, with the language taken from the
    // device default locale as a tag such as "en-US".
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
        )
    }
    // text field that receives the recognized speech
    val loc = remember { mutableStateOf<MutableState<TextFieldValue>?>(null) }
    // Gives the listener the only three states it can write here: the listening flag, the level
    // and the loc holder that names the focused text field.
    speech.setRecognitionListener(SpeechListener(speak, rmsDb, loc))
    // The callback runs after the system permission dialog. On grant it does the same as the mic
    // button's start branch. On denial nothing changes, so speak stays false and no pulse is
    // drawn.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            setFlag(speak, true)
            speech.startListening(intent)
        }
    }
    // Keyed on both flags, so it restarts whenever either one changes. Example: openInsertTodo
    // true with requestFocus false does nothing, and a later flip of requestFocus to true
    // relaunches it and focuses the title. It runs after composition, when the title field's
    // focusRequester modifier is already attached.
    LaunchedEffect(openInsertTodo.value, requestFocus.value) {
        if (openInsertTodo.value && requestFocus.value) {
            focusRequester.requestFocus()
        }
    }

    // --- UI ---
    Row(
        modifier = Modifier
            .scaledHeightIn(50.dp, 450.dp)
            .scaledPadding(10.dp, 5.dp, 10.dp, 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This column is the row's only child, so weight 9f simply gives it all the width left
        // after padding. The number matters only relative to weighted siblings.
        Column(
            modifier = Modifier
                .weight(9f)
                .wrapContentHeight()
                .scaledPadding(end = 5.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            HintTextField(
                todoTitleString.value,
                { newValue ->
                    todoTitleString.value = newValue
                    // Re-evaluated from the full text on every keystroke, so pasting or deleting a
                    // URL updates isUrl right away.
                    isUrl.value = viewModel.isUrl(newValue.text)
                },
                Modifier
                    .scaledHeightIn(40.dp, 250.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPadding(top = 20.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) loc.value = todoTitleString },
                colors.textColor,
                18,
                0,
                Alignment.TopStart,
                null,
                null,
                5,
                textInteractionSource,
                stringResource(2131887425),
                colors.hintColor,
                18,
                0
            )

            // GetContent yields null when the user cancels. Only a non-null URI is stored, as a
            // string. Focus is cleared and the keyboard hidden in both cases. Losing focus does
            // not reset loc, which keeps pointing at the last focused field.
            val videoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) viewModel.updateVideoUri(uri.toString())
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            // Same flow as the video picker, but it writes through updateImageUri.
            val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) viewModel.updateImageUri(uri.toString())
                focusManager.clearFocus()
                keyboardController?.hide()
            }

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPadding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { videoLauncher.launch("video/*") }
                        ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Icon(
                        painterResource(AppIcon.Add.resId),
                        stringResource(2131886129),
                        Modifier.size(25.dp),
                        tint = colors.textColor
                    )
                }
                Spacer(Modifier.width(5.dp))
                // A non-empty picked video URI replaces the web URL field with the URI text and a
                // clear button. Clearing with updateVideoUri("") makes the condition false again,
                // and the URL field comes back with whatever webVideoUrl still holds.
                if (uiState.value.addVideoTodoUriString.isNotEmpty() || uiState.value.addVideoTodoUriString != "") {
                    Row(
                        modifier = Modifier.wrapContentWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f lets the URI text take the row's remaining width, leaving room
                        // for the clear button after it.
                        AppText(
                            Modifier.weight(1f),
                            uiState.value.addVideoTodoUriString,
                            null,
                            14,
                            FontWeight.Normal,
                            colors.textColor,
                            5
                        )
                        Spacer(Modifier.width(5.dp))
                        // Clears the picked video by writing an empty string to the view model.
                        // webVideoUrl is not touched.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.rippleColor),
                                    onClick = { viewModel.updateVideoUri("") }
                                )
                                .scaledHorizontalPadding(5.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painterResource(AppIcon.Close.resId),
                                stringResource(2131886333),
                                Modifier.scaledSize(20.dp),
                                tint = colors.textColor
                            )
                        }
                    }
                } else {
                    // Web video URL input. It writes only webVideoUrl and has no onFocusChanged,
                    // so focusing it leaves loc on the previously focused title or description
                    // field.
                    HintTextField(
                        webVideoUrl.value,
                        { webVideoUrl.value = it },
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        colors.textColor,
                        14,
                        4,
                        null,
                        null,
                        null,
                        5,
                        textInteractionSource,
                        stringResource(2131887423),
                        colors.hintColor,
                        14,
                        0
                    )
                }
            }

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPadding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { imageLauncher.launch("image/*") }
                        ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Icon(
                        painterResource(AppIcon.Add.resId),
                        stringResource(2131886129),
                        Modifier.size(25.dp),
                        tint = colors.textColor
                    )
                }
                Spacer(Modifier.width(5.dp))
                // Same switch as the video row: a non-empty imageUri shows its text with a clear
                // button, and otherwise the image URL field is shown.
                if (uiState.value.imageUri.isNotEmpty() || uiState.value.imageUri != "") {
                    Row(
                        modifier = Modifier.wrapContentWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The picked image URI, shown as text with weight 1f so the clear button
                        // stays visible.
                        AppText(
                            Modifier.weight(1f),
                            uiState.value.imageUri,
                            null,
                            14,
                            FontWeight.Normal,
                            colors.textColor,
                            5
                        )
                        Spacer(Modifier.width(5.dp))
                        // Clears the picked image via updateImageUri(""), which brings back the
                        // URL field below.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.rippleColor),
                                    onClick = { viewModel.updateImageUri("") }
                                )
                                .scaledHorizontalPadding(5.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painterResource(AppIcon.Close.resId),
                                stringResource(2131886333),
                                Modifier.scaledSize(20.dp),
                                tint = colors.textColor
                            )
                        }
                    }
                } else {
                    // Web image URL input bound to webVideoImageUrl. Like the video URL field, it
                    // does not update loc.
                    HintTextField(
                        webVideoImageUrl.value,
                        { webVideoImageUrl.value = it },
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        colors.textColor,
                        14,
                        4,
                        null,
                        null,
                        null,
                        5,
                        textInteractionSource,
                        stringResource(2131886651),
                        colors.hintColor,
                        14,
                        0
                    )
                }
            }
        }
    }

    // Emitted as a sibling of the first Row directly in the caller's scope, so how the two rows
    // stack is decided by that scope.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .scaledPadding(top = 10.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        HintTextField(
            todoDescriptionString.value,
            { todoDescriptionString.value = it },
            Modifier
                .weight(1f)
                .scaledHeightIn(40.dp, 150.dp)
                .wrapContentHeight()
                .onFocusChanged { if (it.isFocused) loc.value = todoDescriptionString },
            colors.textColor,
            16,
            0,
            null,
            FontWeight.Normal,
            null,
            5,
            null,
            stringResource(2131886441),
            colors.hintColor,
            16,
            0
        )

        // Fixed-height group of square buttons. The clone button appears only under the condition
        // below, so this group holds four or five buttons.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .scaledHeight(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only sets isShowDatePicker to true. Nothing in this composable sets it back to
            // false.
            Box(
                modifier = Modifier
                    .scaledSize(35.dp)
                    .scaledHorizontalPadding(2.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = { isShowDatePicker.value = true }
                    )
                    .scaledHorizontalPadding(2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painterResource(AppIcon.Calendar.resId),
                    stringResource(2131887207),
                    Modifier.fillMaxSize(),
                    tint = dateTint
                )
            }
            Spacer(Modifier.width(5.dp))
            // Same pattern for the time picker flag. It is only ever set to true here.
            Box(
                modifier = Modifier
                    .scaledSize(35.dp)
                    .scaledHorizontalPadding(2.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = { showTimePicker.value = true }
                    )
                    .scaledHorizontalPadding(2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painterResource(AppIcon.Clock.resId),
                    stringResource(2131887208),
                    Modifier.fillMaxSize(),
                    tint = timeTint
                )
            }
            Spacer(Modifier.width(5.dp))
            // Toggles repeat by passing the negation of the current hasRepeat(). The tint follows
            // once uiState reflects the change.
            Box(
                modifier = Modifier
                    .scaledSize(35.dp)
                    .scaledHorizontalPadding(2.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = { viewModel.setRepeat(!uiState.value.hasRepeat()) }
                    )
                    .scaledHorizontalPadding(2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painterResource(AppIcon.Repeat.resId),
                    stringResource(2131887165),
                    Modifier.fillMaxSize(),
                    tint = repeatTint
                )
            }
            Spacer(Modifier.width(5.dp))
            // Shown only when uiState allows cloning and the selected list is not private. Hiding
            // the button leaves clonCreate at whatever value it last had.
            if (uiState.value.canClone && !uiState.value.selectedList().private) {
                Box(
                    modifier = Modifier
                        .scaledSize(35.dp)
                        .scaledHorizontalPadding(2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { setFlag(clonCreate, !clonCreate.value) }
                        )
                        .scaledHorizontalPadding(2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The tint shows the current clonCreate value, so the icon reads as on or off
                    // after each click.
                    Icon(
                        painterResource(AppIcon.Clone.resId),
                        stringResource(2131886257),
                        Modifier.fillMaxSize(),
                        tint = if (clonCreate.value) colors.textColor else colors.hintColor
                    )
                }
            }
            Spacer(Modifier.width(5.dp))

            // mic pulse follows the recognizer's sound level while listening
            val micLevel = animateFloatAsState(
                if (speak.value) getFloat(rmsDb).coerceIn(2f, 10f) else 2f,
                animationSpec = tween(100)
            )
            // micLevel targets rmsDb clamped to the range 2 to 10 while listening, and 2
            // otherwise, animating over 100 ms. Example: rmsDb of -2 gives 2, 7.5 stays 7.5, and
            // 12 gives 10.
            Box(
                modifier = Modifier
                    .scaledSize(35.dp)
                    .scaledHorizontalPadding(2.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED
                            ) {
                                // The toggle reads speak, not the recognizer itself. Stop is
                                // called before the flag is cleared, while start sets the flag
                                // first, so the pulse is already shown as levels begin to arrive.
                                if (speak.value) {
                                    speech.stopListening()
                                    setFlag(speak, false)
                                } else {
                                    setFlag(speak, true)
                                    speech.startListening(intent)
                                }
                            } else {
                                // Without the permission, speak is left unchanged. The launcher
                                // callback sets it and starts listening only if the user grants
                                // the permission.
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Drawn before the Icon in the same Box, so the circle sits behind the mic glyph.
                Canvas(Modifier.fillMaxSize()) {
                    if (speak.value) {
                        // The radius scales from 20% of half the box at level 2 up to all of it at
                        // level 10. Example: a 30 px box gives a radius of 3 px at level 2 and 15
                        // px at level 10.
                        drawCircle(
                            color = colors.accentColor.copy(alpha = 0.3f),
                            radius = size.minDimension / 2f * (micLevel.value / 10f)
                        )
                    }
                }
                // Accent tint while speak is true matches the pulse colour, and the normal text
                // colour is used when idle.
                Icon(
                    painterResource(AppIcon.Mic.resId),
                    stringResource(2131887231),
                    tint = if (speak.value) colors.accentColor else colors.textColor
                )
            }
        }
    }
}

// ================================================================
// UI HELPERS
// ================================================================
private fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    // Plain assignment. It is used for the speak flag and for toggling clonCreate.
    flag.value = value
}

/**
 * Reading the value during composition subscribes the caller to rmsDb, so each level update
 * recomposes the mic button and retargets the pulse animation.
 */
private fun getFloat(state: MutableState<Float>) = state.value
