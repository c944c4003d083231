/*
 * Shows a note either as an editable text field or as a read-only, selectable preview built from
 * parsed blocks, using one shared scroll state for both. The editor is shown only while the note
 * state says editing, not preview, and no AI limit signal; in every other case the text is parsed
 * and handed to the preview. Several effects react to state changes: keyboard visibility and the
 * enabled flag clear focus, new AI output replaces the text, and the limit signal scrolls to the
 * end. Inside the editor branch, layout callbacks, selection changes and the keyboard appearing
 * each check whether the cursor is visible and scroll by a computed offset.
 */
package app.chat.ui

import adaptive.adaptivePadding
import adaptive.animatedAppearance
import adaptive.isWideScreen
import adaptive.screenScale
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import color.toColor
import cursor.cursorScrollOffset
import cursor.isCursorVisible
import editor.prepareEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import parser.parseNoteBlocks
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import theme.DefaultProjectColor
import theme.LocalNoteColors

/**
 * notText is shared with the caller, so the AI effect and the editor both write the same
 * TextFieldValue; isVisible is only passed on to the preview, and isEnabled only clears focus when
 * it turns false.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditNotContent(notText: MutableState<TextFieldValue>, uiState: State<NoteState>, viewModel: NoteEditorViewModel, isVisible: Boolean,isEnabled: Boolean) {
    val colors = LocalNoteColors.current
    val context = LocalContext.current
    val editorFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isImeVisible = WindowInsets.isImeVisible
    // When the keyboard hides, focus is dropped so the cursor does not stay active; false asks for
    // a normal, not forced, clear.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus(false)
        }
    }

    // These three are keyed on their note-state flags, so the editor can change them locally, and
    // they are rebuilt from state only when the matching flag changes. FontStyle(1) is Italic and
    // FontStyle(0) is Normal.
    val singleBold = remember(uiState.value.singleBold) {
        mutableStateOf(if (uiState.value.singleBold) FontWeight.Bold else FontWeight.Normal)
    }
    val singleItalic = remember(uiState.value.singleItalic) {
        mutableStateOf(FontStyle(if (uiState.value.singleItalic) 1 else 0))
    }
    val singleUnderlined = remember(uiState.value.singleUnderlined) {
        mutableIntStateOf(uiState.value.singleUnderlined)
    }
    val scrollState = rememberScrollState()
    // Rebuilt whenever the scroll position changes, so it holds the offset from the latest
    // composition; the editor branch uses it to restore the position when it is entered.
    val scrollValue = remember(scrollState.value) { mutableIntStateOf(scrollState.value) }
    val coroutineScope = rememberCoroutineScope()
    val keyboardVisible = WindowInsets.isImeVisible
    val accentColor = remember { mutableStateOf(colors.primary) }

    // Runs once on first composition: an empty note gets focus after half a second, giving the
    // field time to be laid out.
    LaunchedEffect(Unit) {
        if (notText.value.text.isEmpty()) {
            delay(500)
            editorFocusRequester.requestFocus()
        }
    }
    val seed = uiState.value.projectSingle
    val randomColor = seed?.colorRandom
    // If any key changes again within the 200 ms delay, this effect restarts and the earlier
    // pending colour update is dropped. A project without a colour falls back to
    // DefaultProjectColor.
    LaunchedEffect(randomColor, colors.primary, uiState.value.useThemeAccent, colors.themeAccent) {
        delay(200)
        accentColor.value = if (uiState.value.useThemeAccent) {
            colors.themeAccent
        } else {
            uiState.value.projectSingle?.colorRandom?.toColor() ?: DefaultProjectColor
        }
    }
    // Handles use the full accent colour and the selected text background uses it at 30% alpha.
    val selectionColors = TextSelectionColors(accentColor.value, accentColor.value.copy(alpha = 0.3f))

    LaunchedEffect(uiState.value.createAiLoading) {
        val jsonResponse = uiState.value.createAiLoading

        // Only non-empty output replaces the text. Escaped sequences are turned back into real
        // characters, so the six characters a\nb\" become a, newline, b and a quote. The new value
        // has the default selection, placing the cursor at the start.
        if (jsonResponse != null && jsonResponse.isNotEmpty()) {
            val contentString = uiState.value.createAiLoading
                ?.replace("\\n", "\n")
                ?.replace("\\\"", "\"") ?: ""

            val updatedValue = TextFieldValue(text = contentString)
            notText.value = updatedValue
        }
    }
    // When the limit signal turns on, the view jumps to the end and the keyboard focus is
    // released.
    LaunchedEffect(uiState.value.createAiLimitSignal) {
        if (uiState.value.createAiLimitSignal) {
            scrollState.animateScrollTo(scrollState.maxValue)
            focusManager.clearFocus(false)
        }
    }
    LaunchedEffect(isEnabled) {
        if (!isEnabled) {
            focusManager.clearFocus(false)
        }
    }
    LaunchedEffect(uiState.value.geminiApiKey, uiState.value.createAiLimitSignal) {
        // Keeps following the end of the text while both flags stay set
        coroutineScope.launch(Dispatchers.IO) {
            while (uiState.value.createAiLimitSignal && uiState.value.geminiApiKey) {
                scrollState.animateScrollTo(scrollState.maxValue)
                delay(500)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .wrapContentSize(Alignment.TopCenter)
    ) {
        Column(
            modifier = Modifier
                .animatedAppearance(durationMillis = 1000)
                .adaptivePadding(
                    start = if (isWideScreen()) 50.dp else 0.dp,
                    end = if (isWideScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
        ) {
            if (uiState.value.isEditing && !uiState.value.isPreview && !uiState.value.createAiLimitSignal) {
                prepareEditor()
                // textHeight keeps the height of the previous layout, so a smaller new height
                // means the text shrank. autoScrollPending is shared with the editor and reset to
                // false after each scroll check.
                val textHeight = remember { mutableIntStateOf(0) }
                val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
                val autoScrollPending = remember { mutableStateOf(false) }
                val scale = screenScale()
                // Margins are given in dp scaled by the screen factor; at scale 1.0 and density
                // 2.75 each 150 dp margin is 412.5 px and the keyboard margin is 825 px.
                val topThreshold = with(LocalDensity.current) { (150 * scale).dp.toPx() }
                val bottomThreshold = with(LocalDensity.current) { (150 * scale).dp.toPx() }
                val keyboardThreshold = with(LocalDensity.current) { (300 * scale).dp.toPx() }

                CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                    NoteTextEditor(
                        notText = notText,
                        singleUnderlined = singleUnderlined,
                        singleBold = singleBold,
                        singleItalic = singleItalic,
                        colors = colors,
                        focusRequester = editorFocusRequester,
                        isKeyboardVisible = keyboardVisible,
                        scrollState = scrollState,
                        autoScrollPending = autoScrollPending,
                        uiState = uiState,
                        viewModel = viewModel,
                        onTextLayout = { layout ->
                            textLayout.value = layout
                            // When the text gets shorter, scroll so the cursor line stays in place
                            coroutineScope.launch {
                                try {
                                    val size = layout.size
                                    // The correction only applies when the cursor is outside the
                                    // margins and the layout got shorter than before.
                                    if (!isCursorVisible(notText.value, layout, size.height, scrollState.value, topThreshold, bottomThreshold) &&
                                        textHeight.intValue > size.height
                                    ) {
                                        val value = notText.value
                                        val previousHeight = textHeight.intValue.toFloat()
                                        val newHeight = size.height.toFloat()
                                        val scroll = scrollState.value.toFloat()
                                        val multiParagraph = layout.multiParagraph
                                        // If the selection end lies past the new layout, the
                                        // previous character's line is used instead.
                                        val line = try {
                                            multiParagraph.getLineForOffset(value.selection.end)
                                        } catch (e: IllegalArgumentException) {
                                            System.err.println("Corrected Wrong Offset!")
                                            multiParagraph.getLineForOffset(value.selection.end - 1)
                                        }
                                        val lineBottom = multiParagraph.getLineBottom(line)
                                        // The offset reduces to lineBottom - scroll - newHeight
                                        // when the cursor line ends between the new and old
                                        // visible bottoms. Example: old height 2000, new 1800,
                                        // scroll 500, line bottom 2400 gives 200 - 100 = 100 px
                                        // scrolled; otherwise nothing moves.
                                        val offset = if (lineBottom <= previousHeight + scroll && newHeight + scroll <= lineBottom) {
                                            (previousHeight - newHeight) - (previousHeight - (lineBottom - scroll))
                                        } else {
                                            0f
                                        }
                                        scrollState.scrollBy(offset)
                                    }
                                    // Stored after the comparison so the next layout compares
                                    // against this one.
                                    textHeight.intValue = size.height
                                    autoScrollPending.value = false
                                } catch (e: Exception) {
                                }
                            }
                        }
                    )
                }
                // Each cursor move or selection change scrolls the cursor back inside the margins.
                // It does this only while the keyboard is shown and a layout exists.
                LaunchedEffect(notText.value.selection) {
                    if (!keyboardVisible) return@LaunchedEffect
                    val layout = textLayout.value ?: return@LaunchedEffect
                    try {
                        if (!isCursorVisible(notText.value, layout, textHeight.intValue, scrollState.value, topThreshold, bottomThreshold)) {
                            val offset = cursorScrollOffset(notText.value, layout, textHeight.intValue, scrollState.value, topThreshold, bottomThreshold)
                            scrollState.scrollBy(offset)
                        }
                        autoScrollPending.value = false
                    } catch (e: Exception) {
                    }
                }
                // When the keyboard opens, the bottom margin passed to the offset is the larger
                // keyboard margin. This keeps the cursor well above the keyboard.
                LaunchedEffect(keyboardVisible) {
                    if (!keyboardVisible) return@LaunchedEffect
                    val layout = textLayout.value ?: return@LaunchedEffect
                    // Wait for the keyboard to settle before checking the cursor
                    delay(300)
                    try {
                        if (!isCursorVisible(notText.value, layout, textHeight.intValue, scrollState.value, topThreshold, bottomThreshold)) {
                            val offset = cursorScrollOffset(notText.value, layout, textHeight.intValue, scrollState.value, topThreshold, keyboardThreshold)
                            scrollState.scrollBy(offset)
                        }
                        autoScrollPending.value = false
                    } catch (e: Exception) {
                    }
                }
                // Runs each time the editor branch enters composition, returning to the offset
                // captured before the switch from preview.
                LaunchedEffect(Unit) {
                    scrollState.animateScrollTo(scrollValue.intValue)
                }
            } else {
                // The whole text is parsed again on each recomposition of this branch. The
                // resulting blocks are shown inside a SelectionContainer so the preview text can
                // be selected.
                val gen = parseNoteBlocks(notText.value.text)
                SelectionContainer {
                    NotePreview(
                        viewModel = viewModel,
                        scrollState = scrollState,
                        colors = colors,
                        uiState = uiState,
                        blocks = gen,
                        accentColor = accentColor,
                        isVisible = isVisible,
                        singleUnderlined = singleUnderlined,
                        singleItalic = singleItalic,
                        singleBold = singleBold,
                        context = context
                    )
                }
            }
        }
    }
}
