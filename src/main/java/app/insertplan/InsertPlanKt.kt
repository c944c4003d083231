/*
 * Builds the bottom-sheet form for entering a plan big step: a title, a scrolling list of small
 * steps, a field for the next small step, two option dialogs and voice input. The title and the
 * step text live in two remembered TextFieldValue states; whichever of the two fields last took
 * focus becomes IPState's target, and speech results from the remembered SpeechRecognizer replace
 * that field's text. Visibility is driven by openInsertPlan together with modalBottomSheetState:
 * opening focuses the title once, the Back key closes the sheet, and losing the keyboard with both
 * fields empty and no dialog open also closes it. Saving, loading an existing step and adding a
 * small step go through OnSaveClickHandler, LoadStepsEffect and AddStepButton, which share
 * viewModel and uiState.
 */
package app.insertplan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.bottomsheet.AccessController
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.theme.AppIcons
import app.icons.ThemeLocals
import app.ui.components.AppTextField as TextFieldLayout
import app.ui.components.AppTextField as TextFieldLayout2
import app.ui.components.AppText as TextLayout
import app.ui.util.OnLifecycleEvent
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledHeightIn
import app.ui.modifier.scaledHorizontalPadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.ui.text.withSpace
import app.plans.stepsmall.InsertPlanStepSmallItem as StepSmallPlanItem
import com.veldelix.focs.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * uiState is only read here (planType, steps, options and the clear, focus and edit flags), while
 * openInsertPlan is both read and written, so the caller sees the sheet close; randomColor is
 * passed on to the two option dialogs and not used otherwise.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InsertPlanScreen(
    uiState: State<PlanState>,
    openInsertPlan: MutableState<Boolean>,
    modalBottomSheetState: AccessController,
    viewModel: PlansViewModel,
    randomColor: Boolean,
) {
    val appColors = ThemeLocals.current

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Software keyboard controller; it may be null, hence every hide goes through a safe call.
    val listState = LocalSoftwareKeyboardController.current
    // Title text of the big step; it is emptied when edit mode ends and on the Back key.
    val optionsState = remember {
        mutableStateOf(value = TextFieldValue(""))
    }
    // Text of the next small step being typed; AddStepButton appears only while it is non-empty.
    val textState = remember {
        mutableStateOf(value = TextFieldValue(""))
    }
    // Focus handle attached to the title field; requested when the sheet opens and when a save is
    // tried with an empty title.
    val topAppBarState = remember {
        FocusRequester()
    }

    // Focus handle attached to the small-step field; requested on focusDescription and after
    // either option dialog is dismissed.
    val bottomAppBarScrollBehaviorState = remember {
        FocusRequester()
    }
    val starIconState = remember {
        MutableInteractionSource()
    }

    // Set to true whenever the keyboard is seen visible, so the auto-close below reacts only to a
    // shown-then-hidden keyboard and not to a keyboard that never appeared.
    val CardVisibilityState = remember {
        mutableStateOf(value = false)
    }

    // True while the first option dialog is shown; it also blocks the keyboard-driven auto-close.
    val sshHostState = remember {
        mutableStateOf(value = false)
    }

    // True while the second option dialog is shown; it also blocks the keyboard-driven auto-close.
    val ZoneState = remember {
        mutableStateOf(value = false)
    }

    val imeVisible = WindowInsets.isImeVisible

    val userNamePasswordState = LocalDensity.current

    // Height of the outer Box in dp, measured after layout; it stays 0.dp until the first layout
    // reports a size.
    val boxHeight = remember {
        mutableStateOf(value = 0.dp)
    }

    // Marks that the title focus has already been requested for the current opening, so it happens
    // once per opening and not on every key change.
    val autoListSSH = remember {
        mutableStateOf(value = false)
    }

    val focusManager = LocalFocusManager.current

    // True from onReadyForSpeech until speech ends, fails, returns results or the mic is tapped
    // again; it drives the pulse and the mic tint.
    val PrivateKeyState = remember {
        mutableStateOf(value = false)
    }

    // Latest RMS level from the recognizer, reset to 0f when listening ends.
    val locations = remember {
        mutableStateOf(value = 0f)
    }
    // The recognizer is created once and kept across recompositions; its listener is set again on
    // every recomposition.
    val locationIntent = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    // Keyed on the recognizer instance, which never changes, so it is destroyed only when this
    // screen leaves composition.
    DisposableEffect(locationIntent) {
        onDispose { locationIntent.destroy() }
    }
    // Built again on each recomposition: free-form language model in the device default language,
    // e.g. the tag "en-US".
    val locationManager = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    locationManager.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
    )
    locationManager.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
    )

    // Text field that receives the recognized speech
    var IPState = remember {
        // Holds the state of the field that last gained focus; while it is null, a recognition
        // result is dropped.
        mutableStateOf<MutableState<TextFieldValue>?>(value = null)
    }
    // Each recomposition installs a new listener object, but every callback writes to the same
    // remembered states, so the behaviour stays the same.
    locationIntent.setRecognitionListener(object : RecognitionListener {

        override fun onReadyForSpeech(params: Bundle) {
            PrivateKeyState.value = true
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onRmsChanged(rmsdB: Float) {
            // Raw level, which can fall below zero; the pulse clamps it into 2f..10f.
            locations.value = rmsdB
        }

        override fun onBufferReceived(buffer: ByteArray) {
        }

        override fun onEndOfSpeech() {
            PrivateKeyState.value = false
            locations.value = 0f
        }

        // Any error code is handled the same way: listening stops and the level is reset, with no
        // message shown.
        override fun onError(error: Int) {
            PrivateKeyState.value = false
            locations.value = 0f
        }

        override fun onResults(results: Bundle?) {
            // Only the first and most likely match is used, and it replaces the whole text of the
            // target field instead of appending to it.
            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (matches != null && matches.isNotEmpty()) {
                IPState.value?.value = TextFieldValue(matches[0])
            }
            PrivateKeyState.value = false
        }

        override fun onPartialResults(partialResults: Bundle) {
        }

        override fun onEvent(eventType: Int, params: Bundle) {
        }
    })

    // Runs after the RECORD_AUDIO prompt; a denial does nothing, and the next mic tap asks again.
    val locationGranted = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            locationIntent.startListening(locationManager)
        }
    }

    // Reacts only when the flag changes; while it stays true, later typing is not cleared again.
    LaunchedEffect(uiState.value.clearDescription) {
        if (uiState.value.clearDescription) {
            textState.value = TextFieldValue("")
        }
    }

    // Leaving edit mode empties the title, so a finished edit does not carry over into a new
    // entry.
    LaunchedEffect(uiState.value.isEditMode) {
        if (!uiState.value.isEditMode) {
            optionsState.value = TextFieldValue("")
        }
    }

    // Opening the sheet on an existing big step (a weekly day, or a step tapped for editing) loads
    // its title and small steps into the form, so that its Save stores it.
    LaunchedEffect(uiState.value.isEditMode, uiState.value.planBigStepSingle) {
        LoadStepsEffect(uiState, optionsState, viewModel)
    }

    // On opening, the first run sets autoListSSH, which restarts this effect; that second run
    // matches neither branch, so focus is requested once. Closing resets the flag for the next
    // opening and drops focus, which also lets the keyboard go.
    LaunchedEffect(openInsertPlan.value, autoListSSH.value) {
        if (openInsertPlan.value && !autoListSSH.value) {
            autoListSSH.value = true
            topAppBarState.requestFocus()
        } else if (!openInsertPlan.value) {
            autoListSSH.value = false
            focusManager.clearFocus()
        }
    }

    // Moves focus to the small-step field whenever the sheet is open and the view model asks for
    // it.
    LaunchedEffect(openInsertPlan.value, uiState.value.focusDescription) {
        if (openInsertPlan.value && uiState.value.focusDescription) {
            bottomAppBarScrollBehaviorState.requestFocus()
        }
    }

    // Closes an empty sheet once the keyboard goes away and no dialog is open
    LaunchedEffect(imeVisible, CardVisibilityState, sshHostState, ZoneState) {
        // Only imeVisible changes here, since the other keys are the state holders themselves; a
        // visible keyboard arms the close.
        if (imeVisible) {
            CardVisibilityState.value = true
        } else if (CardVisibilityState.value && !sshHostState.value && !ZoneState.value) {
            CardVisibilityState.value = false
            // Any text in either field, or edit mode, keeps the sheet open and only disarms the
            // flag. Example: with title "Trip" and an empty step field, hiding the keyboard leaves
            // the sheet up.
            if (optionsState.value.text.isEmpty() && textState.value.text.isEmpty() && !uiState.value.isEditMode) {
                listState?.hide()
                modalBottomSheetState.hide()
                openInsertPlan.value = false
                autoListSSH.value = false
            }
        }
    }

    // Reloads plans each time the host comes back to the foreground.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshPlans()
        }
    }

    // The handler exists only while the sheet reports itself visible, so system Back is not taken
    // over when the sheet is hidden.
    if (modalBottomSheetState.isVisible) {
        BackHandler(true) {
            // Inside the launched coroutine the open flag is cleared only after hide has returned;
            // the field texts are kept here, unlike the Back key handler below.
            coroutineScope.launch {
                modalBottomSheetState.hide()
                openInsertPlan.value = false
            }
        }
    }

    // Tint of the first option icon: accent once firstOption has any text, muted for null or
    // empty; it is recomputed only when firstOption changes.
    val starIcon = remember(uiState.value.firstOption) {
        mutableStateOf(if (!uiState.value.firstOption.isNullOrEmpty()) appColors.accent else appColors.muted)
    }
    // Same rule for the second option icon, keyed on secondOption.
    val locationIcon = remember(uiState.value.secondOption) {
        mutableStateOf(if (!uiState.value.secondOption.isNullOrEmpty()) appColors.accent else appColors.muted)
    }

    val stepsListState = rememberLazyListState()

    // Hardware Back reaching the sheet closes it and empties both fields as well; it returns
    // false, so the event is not consumed and other handlers still see it.
    val backButton: (KeyEvent) -> Boolean = { keyEvent ->
        if (Key(keyEvent.nativeKeyEvent.keyCode) == Key.Back) {
            Log.d("InsertPlan", "Key.Back")
            coroutineScope.launch {
                focusManager.clearFocus()
                listState?.hide()
                modalBottomSheetState.hide()
                openInsertPlan.value = false
                optionsState.value = TextFieldValue("")
                textState.value = TextFieldValue("")
            }
        }
        false
    }

    // The outer Box measures its own height into boxHeight; the timeline column and each small
    // step item use that value.
    Box(
        modifier = Modifier
            .onKeyEvent(backButton)
            .background(appColors.background)
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                boxHeight.value = with(userNamePasswordState) { coordinates.size.height.toDp() }
            },
        contentAlignment = Alignment.Center
    ) {
        // Timeline: a dot followed by a line over the full height
        Column(
            modifier = Modifier
                .height(boxHeight.value)
                .scaledPadding(start = 18.dp, end = 10.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Timeline dot, 16 scaled dp across.
            Box(
                Modifier
                    .scaledSize(16.dp)
                    .background(appColors.muted, CircleShape)
            )
            // weight(1f) lets the line take whatever height is left below the dot within
            // boxHeight.
            Box(
                Modifier
                    .weight(1f)
                    .scaledWidth(4.dp)
                    .background(appColors.muted)
            )
        }
        // Content stacked over the timeline: title row, small steps, then the option, mic and
        // step-entry row.
        Column {
            Row(
                modifier = Modifier
                    .scaledHeight(60.dp)
                    .scaledPadding(top = 5.dp, end = 30.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .scaledPadding(end = 5.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the "custom" plan type has an editable title; any other type shows the
                    // title as plain text, which cannot take focus or voice input.
                    if (uiState.value.planType == "custom") {
                        TextFieldLayout(
                            value = optionsState.value,
                            onValueChange = { optionsState.value = it },
                            modifier = Modifier
                                .wrapContentHeight()
                                .focusRequester(topAppBarState)
                                .onFocusChanged {
                                    // Focusing the title makes it the target for the next speech
                                    // result.
                                    if (it.isFocused) {
                                        IPState.value = optionsState
                                    }
                                },
                            textColor = appColors.accent,
                            fontSize = 18,
                            maxLines = 4,
                            textAlign = TextAlign.Start,
                            interactionSource = starIconState,
                            placeholder = withSpace(R.string.search),
                            placeholderColor = appColors.muted,
                            placeholderFontSize = 18
                        )
                    } else {
                        TextLayout(
                            text = optionsState.value.text,
                            fontSize = 18,
                            color = appColors.accent,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                // Runs on a tap of the save icon. Both branches fall through to the save handler,
                // which then reports the missing title or small step, or performs the save.
                val finishButtonMenu: () -> Unit = {
                    if (optionsState.value.text.trim().isEmpty()) {
                        topAppBarState.requestFocus()
                    } else if (uiState.value.steps.isNotEmpty()) {
                        coroutineScope.launch {
                            // The sheet is hidden and the open flag cleared; the save launched below runs after.
                            listState?.hide()
                            modalBottomSheetState.hide()
                            openInsertPlan.value = false
                        }
                    }
                    // The save click: an empty title or no small step shows its message; otherwise the big step is
                    // saved and OnCompletionHandler empties the form (title, step field, date, time, small steps).
                    OnSaveClickHandler(optionsState, uiState, coroutineScope, context, viewModel, textState, bottomAppBarScrollBehaviorState, openInsertPlan, listState, modalBottomSheetState).invoke()
                }

                val saveInteractionSource = remember {
                    MutableInteractionSource()
                }
                Column(
                    modifier = Modifier
                        .scaledHorizontalPadding(5.dp)
                        .wrapContentSize()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = saveInteractionSource,
                            indication = ripple(color = appColors.ripple),
                            onClick = finishButtonMenu
                        )
                        .scaledHorizontalPadding(3.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // True only when the trimmed title is non-empty and at least one small step
                    // exists. Example: title "  " with 3 steps gives false, so the icon is muted
                    // even though steps exist.
                    val containerColor = remember(optionsState.value, uiState.value.steps) {
                        mutableStateOf(
                            optionsState.value.text.trim().isNotEmpty() && uiState.value.steps.isNotEmpty()
                        )
                    }
                    val cursorColor = if (containerColor.value) appColors.accent else appColors.muted
                    // The edit-mode flag picks the Update icon, and otherwise the Save icon; the
                    // tap action is the same for both.
                    Icon(
                        painter = painterResource(
                            (if (uiState.value.isEditMode) AppIcons.Update else AppIcons.Save).resource.id
                        ),
                        contentDescription = withSpace(R.string.save),
                        modifier = Modifier.scaledSize(30.dp),
                        tint = cursorColor
                    )
                }
            }

            // The small-step list is held between 0 and 150 scaled dp; longer lists scroll inside
            // it.
            Row(
                modifier = Modifier
                    .scaledHeightIn(0.dp, 150.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .scaledPadding(top = 5.dp, end = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // stepsListState is shared with AddStepButton below; each row also receives
                // boxHeight and viewModel.
                LazyColumn(state = stepsListState) {
                    items(uiState.value.steps) { step ->
                        StepSmallPlanItem(step, boxHeight, viewModel)
                    }
                }
            }

            Row(
                modifier = Modifier
                    .scaledHeightIn(50.dp, 120.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPadding(end = 25.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .scaledHeight(40.dp)
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val firstOptionInteractionSource = remember {
                        MutableInteractionSource()
                    }
                    Box(
                        modifier = Modifier
                            .scaledSize(35.dp)
                            .scaledHorizontalPadding(2.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                interactionSource = firstOptionInteractionSource,
                                indication = ripple(color = appColors.ripple),
                                onClick = { sshHostState.value = true }
                            )
                            .scaledHorizontalPadding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(AppIcons.FirstOption.resource.id),
                            contentDescription = withSpace(R.string.first_option),
                            modifier = Modifier.fillMaxSize(),
                            tint = starIcon.value
                        )
                    }
                    Spacer(Modifier.width(5.dp))

                    val secondOptionInteractionSource = remember {
                        MutableInteractionSource()
                    }
                    Box(
                        modifier = Modifier
                            .scaledSize(35.dp)
                            .scaledHorizontalPadding(2.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                interactionSource = secondOptionInteractionSource,
                                indication = ripple(color = appColors.ripple),
                                onClick = { ZoneState.value = true }
                            )
                            .scaledHorizontalPadding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(AppIcons.SecondOption.resource.id),
                            contentDescription = withSpace(R.string.second_option),
                            modifier = Modifier.fillMaxSize(),
                            tint = locationIcon.value
                        )
                    }
                    Spacer(Modifier.width(5.dp))

                    // Pulse size follows the microphone level while listening
                    val micScale = animateFloatAsState(
                        targetValue = if (PrivateKeyState.value) locations.value.coerceIn(2f, 10f) else 2f,
                        animationSpec = tween(100)
                    )
                    val micInteractionSource = remember {
                        MutableInteractionSource()
                    }
                    Box(
                        modifier = Modifier
                            .scaledSize(35.dp)
                            .scaledHorizontalPadding(2.dp)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = micInteractionSource,
                                indication = ripple(color = appColors.ripple),
                                onClick = {
                                    if (PrivateKeyState.value) {
                                        locationIntent.stopListening()
                                        PrivateKeyState.value = false
                                    } else if (ContextCompat.checkSelfPermission(
                                            context, Manifest.permission.RECORD_AUDIO
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        // With permission already granted, listening starts right
                                        // away; otherwise the permission launcher starts it only
                                        // on grant.
                                        locationIntent.startListening(locationManager)
                                    } else {
                                        locationGranted.launch(Manifest.permission.RECORD_AUDIO)
                                    }
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            if (PrivateKeyState.value) {
                                // Radius is half the smaller side scaled by level/10. Example: for
                                // a canvas 100 px across, level 10 gives a radius of 50 and level
                                // 2 gives 10.
                                drawCircle(
                                    color = appColors.active.copy(alpha = 0.3f),
                                    radius = size.minDimension / 2f * micScale.value / 10f
                                )
                            }
                        }
                        Icon(
                            painter = painterResource(AppIcons.Microphone.resource.id),
                            contentDescription = withSpace(R.string.voice_input),
                            tint = if (PrivateKeyState.value) appColors.active else appColors.accent
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                        .scaledPadding(top = 5.dp, end = 5.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Field for the next small step; the same field is refocused after a dialog
                    // closes.
                    TextFieldLayout2(
                        value = textState.value,
                        onValueChange = { textState.value = it },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(vertical = 1.dp)
                            .focusRequester(bottomAppBarScrollBehaviorState)
                            .onFocusChanged {
                                // Focusing this field makes it the target for speech, replacing
                                // what was typed.
                                if (it.isFocused) {
                                    IPState.value = textState
                                }
                            },
                        textColor = appColors.accent,
                        fontSize = 16,
                        maxLines = 4,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        placeholder = withSpace(R.string.prompt),
                        placeholderColor = appColors.muted,
                        placeholderFontSize = 16
                    )
                }

                Row(
                    modifier = Modifier
                        .scaledHeight(40.dp)
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Any character counts, spaces included, so typing a space alone shows the add
                    // button.
                    AnimatedVisibility(visible = textState.value.text.length > 0) {
                        AddStepButton(appColors, coroutineScope, uiState, viewModel, stepsListState, textState)
                    }
                }
            }
        }

        // Opening either dialog drops focus; the hidden keyboard then leaves the sheet open,
        // because the auto-close checks both dialog flags.
        LaunchedEffect(sshHostState.value, ZoneState.value) {
            if (sshHostState.value || ZoneState.value) {
                focusManager.clearFocus()
            }
        }

        if (sshHostState.value) {
            // Dismissing the dialog clears its flag and puts focus back on the small-step field,
            // which brings the keyboard back and re-arms the auto-close.
            Dialog(
                onDismissRequest = {
                    sshHostState.value = false
                    coroutineScope.launch {
                        bottomAppBarScrollBehaviorState.requestFocus()
                    }
                }
            ) {
                // Receives its own flag, so it can close itself, along with the step field's focus
                // handle and randomColor.
                FirstOptionDialog(
                    viewModel,
                    coroutineScope,
                    sshHostState,
                    uiState,
                    appColors,
                    bottomAppBarScrollBehaviorState,
                    randomColor
                )
            }
        }

        if (ZoneState.value) {
            // Dismissal is handled the same way as the first dialog: the flag is cleared and focus
            // returns to the small-step field.
            Dialog(
                onDismissRequest = {
                    ZoneState.value = false
                    coroutineScope.launch {
                        bottomAppBarScrollBehaviorState.requestFocus()
                    }
                }
            ) {
                // Mirrors the first dialog, but with ZoneState as its open flag.
                SecondOptionDialog(
                    viewModel,
                    coroutineScope,
                    ZoneState,
                    uiState,
                    appColors,
                    bottomAppBarScrollBehaviorState,
                    randomColor
                )
            }
        }
    }
}
