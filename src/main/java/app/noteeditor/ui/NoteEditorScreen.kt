/*
 * Builds the note editor screen from the view model's uiState. The note's title and body live in
 * two remembered text fields that effects fill from three sources: the view model's AI title,
 * shared intent text, or a loaded note. A non-empty title is then written back through
 * upsertAiNote. A lifecycle handler saves the current title and body. A Scaffold holds the bottom
 * bar, the AI button and the editor. Dialogs and a copy view are layered over it according to
 * flags in uiState.
 */
package app.noteeditor.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.actions3.AiNoteContent
import app.actions3.CreateAINoteDialog
import app.actions3.ProjectSettingsScreen
import app.colors.toColor
import common.OnLifecycleEvent as NoteEventHandler
import app.ui.modifier.screenPadding
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import app.ui4.ActionSections
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoteEditorScreen(viewModel: NoteEditorViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current


    // The theme flag is read from preferences once, at first composition, because remember has no
    // keys; a later change to "is_dark" is not seen until this screen leaves composition.
    val sharedPreferences = remember { context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE) }
    val isDarkTheme = remember { sharedPreferences.getBoolean("is_dark", false) }
    val colorsC = ThemeLocals.LocalColors.current

    val aiNoteBody = remember { mutableStateOf(TextFieldValue("")) }
    val aiNoteTitle = remember { mutableStateOf(TextFieldValue("")) }

    val isImeVisible = WindowInsets.isImeVisible

    // A null or empty AI title is skipped, so clearing it in the view model never blanks the local
    // title field.
    LaunchedEffect(uiState.value.aiNoteTitle){
        if(!uiState.value.aiNoteTitle.isNullOrEmpty()){
            aiNoteTitle.value = TextFieldValue(uiState.value.aiNoteTitle ?: "")
        }
    }
    // This restarts on every change to the title text, including each keystroke and the values set
    // by the effects above and below, so each non-empty value is upserted; an empty title is never
    // sent.
    LaunchedEffect(aiNoteTitle.value.text){
        if(aiNoteTitle.value.text != ""){
            viewModel.upsertAiNote(aiNoteTitle.value.text)
        }
    }

    // intentSubscription is nullable, so only an explicit true goes on; for example, with true and
    // not purchased, the flow is told false and the subscription is launched, and with true and
    // purchased it is told true.
    LaunchedEffect(uiState.value.intentPromptReadyStatus, uiState.value.intentSubscription) {
        if(uiState.value.intentSubscription == true){
            if(!uiState.value.intentSubPurchased){
                viewModel.onSubscriptionStatusNavigate(false)
                // launchSubscription needs an Activity; if LocalContext is a wrapper rather than
                // the Activity itself, the cast yields null and an error is reported instead.
                val activity = context as? Activity
                if (activity != null) {
                    viewModel.launchSubscription(activity)
                } else {
                    viewModel.sendError("Activity context is not available.","Access")
                }
            }else{
                viewModel.onSubscriptionStatusNavigate(true)
            }

        }
    }
    LaunchedEffect(uiState.value.intentText){
        if(uiState.value.intentText != ""){
            // Intent text is copied into the body only while the AI create window is closed, so
            // text being edited there is not replaced.
            if(!uiState.value.showAICreateNoteWindow){
                aiNoteBody.value = TextFieldValue(uiState.value.intentText ?: "")
            }
        }
    }

    // Loading a note overwrites both fields; a non-empty name then also sets off the upsert effect
    // on the title.
    LaunchedEffect(uiState.value.noteSingle) {
        val noteSingle = uiState.value.noteSingle
        if (noteSingle != null) {
            aiNoteTitle.value = TextFieldValue(noteSingle.notName)
            aiNoteBody.value = TextFieldValue(noteSingle.notBody)
        }
    }

    // The handler ignores both of its arguments. Each call launches a save of the loaded note, the
    // current field text and the theme's primary colour.
    NoteEventHandler { _, _ ->
        coroutineScope.launch {
            viewModel.saveNote(
                uiState.value.noteSingle,
                aiNoteTitle.value.text,
                aiNoteBody.value.text,
                colorsC.primary
            )
        }
    }

    // Project colour, falling back to the theme colour when the project has none
    val projectColor = remember(uiState.value.projectSingle) {
        // The value is recomputed only when projectSingle changes; colorsC is not a key, so a
        // theme switch does not refresh the fallback colour.
        mutableStateOf(uiState.value.projectSingle?.colorRandom?.toColor() ?: colorsC.primary)
    }

    Box(
        modifier = Modifier
            .background(colorsC.background)
            .fillMaxSize()
    ) {
        Scaffold(
            modifier = Modifier.screenPadding(),
            bottomBar = {
                EditNoteBottomBar(uiState, viewModel, isDarkTheme, aiNoteBody)
            },
            floatingActionButton = {
                AiNoteContent(uiState, isDarkTheme, colorsC, viewModel, projectColor)
            },
            floatingActionButtonPosition = FabPosition.End
        ) { _ ->
            EditNoteContent(aiNoteBody, uiState, viewModel, isImeVisible, isDarkTheme, aiNoteTitle)
        }

        // These overlays are drawn after the Scaffold inside the Box, so they sit on top of it;
        // each flag is checked on its own, so more than one can show at once.
        if(uiState.value.isError){
            ProjectSettingsScreen(isDarkTheme, uiState, viewModel)
        }
        if(uiState.value.createAIStatus){
            CreateAINoteDialog(uiState, aiNoteBody, viewModel, isDarkTheme)
        }
        if (uiState.value.insufficientFCoinDialogSignal) {
            ActionSections(uiState, viewModel, isDarkTheme)
        }

        // The copy view fades in over the screen with the loaded note's body; dismissing it calls
        // onShowUrlClick.
        AnimatedVisibility(
            visible = uiState.value.showUrl,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedVisibilityContent(
                oDismiss = {
                    viewModel.onShowUrlClick()
                },
                onCopy = {
                    viewModel.copyingText(it)
                },
                text = uiState.value.noteSingle?.notBody,
                isDarkTheme = isDarkTheme
            )
        }
    }
}
