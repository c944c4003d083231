package app.todo.ui4

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import alarm.ui.TimePickerDialog
import app.components.AppTextField
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui5.CreationMethod
import com.veldelix.focs.R
import java.util.Locale

/** A Refresh sent as `TodoViewAction.Refresh()`. */
internal operator fun TodoViewAction.Refresh.invoke() = this

/**
 * The manual to-do form: title and description (typed or spoken), the reminder's date and time
 * buttons, and the question whether to discard the input when the form closes with input left.
 */
@Composable
fun ManualTodoInputs(
    uiState: State<TodoState>,
    todoName: MutableState<TextFieldValue>,
    todoDescription: MutableState<TextFieldValue>,
    showDateDialog: MutableState<Boolean>,
    showTimeDialog: MutableState<Boolean>,
    isWebTodo: Boolean,
    isWebPagePreview: MutableState<Boolean>,
    isDescriptionVisible: Boolean,
    isReminderVisible: Boolean,
    viewModel: TodoListViewModel,
    accentColor: Color,
    openInsertTodo: MutableState<Boolean>,
    showDiscardDialog: MutableState<Boolean>,
    isSaved: MutableState<Boolean>,
    focusManager: FocusManager,
) {
    val colors = LocalThemeColors.current
    Column(Modifier.fillMaxWidth().scaledPadding(10.dp, 5.dp, 50.dp, 10.dp)) {
        TodoTextField(todoName, stringResource(2131887425), 18, 4)
        if (isDescriptionVisible) TodoTextField(todoDescription, stringResource(2131886441), 15, 8)
        Row {
            val dateTint = if (isReminderVisible && uiState.value.dateValue.isNotEmpty()) accentColor else colors.hint
            val timeTint = if (isReminderVisible && uiState.value.timeValue.isNotEmpty()) accentColor else colors.hint
            FormIcon(IconResource.Date2.resId, stringResource(2131887207), dateTint) { showDateDialog.value = true }
            FormIcon(IconResource.Time.resId, stringResource(2131887208), timeTint) { showTimeDialog.value = true }
            VoiceInputIcon(todoName, colors.hint, accentColor)
        }
    }
    LaunchedEffect(isSaved.value) {
        if (isSaved.value) {
            isSaved.value = false
            viewModel.onEvent(TodoViewAction.EditSignal(false))
            closeForm(viewModel, openInsertTodo, todoName, todoDescription)
        }
    }
    if (showDiscardDialog.value) DiscardDialog(showDiscardDialog, accentColor) {
        focusManager.clearFocus()
        closeForm(viewModel, openInsertTodo, todoName, todoDescription)
    }
}

/** The web-video to-do form: title, description, the video's address and its image's address. */
@Composable
fun WebTodoInputs(
    uiState: State<TodoState>,
    todoName: MutableState<TextFieldValue>,
    todoDescription: MutableState<TextFieldValue>,
    todoUrl: MutableState<TextFieldValue>,
    imageUrl: MutableState<TextFieldValue>,
    showDateDialog: MutableState<Boolean>,
    showTimeDialog: MutableState<Boolean>,
    isWebPagePreview: MutableState<Boolean>,
    viewModel: TodoListViewModel,
    openInsertTodo: MutableState<Boolean>,
    showDiscardDialog: MutableState<Boolean>,
    isSaved: MutableState<Boolean>,
) {
    val colors = LocalThemeColors.current
    Column(Modifier.fillMaxWidth().scaledPadding(10.dp, 5.dp, 50.dp, 10.dp)) {
        TodoTextField(todoName, stringResource(2131887425), 18, 4)
        TodoTextField(todoUrl, stringResource(2131887423), 14, 4)
        TodoTextField(imageUrl, stringResource(2131886651), 14, 4)
        TodoTextField(todoDescription, stringResource(2131886441), 15, 8)
        Row {
            FormIcon(IconResource.Date2.resId, stringResource(2131887207), colors.hint) { showDateDialog.value = true }
            FormIcon(IconResource.Time.resId, stringResource(2131887208), colors.hint) { showTimeDialog.value = true }
        }
    }
    LaunchedEffect(isSaved.value) {
        if (isSaved.value) {
            isSaved.value = false
            viewModel.onEvent(TodoViewAction.EditSignal(false))
            closeForm(viewModel, openInsertTodo, todoName, todoDescription)
        }
    }
    if (showDiscardDialog.value) DiscardDialog(showDiscardDialog, colors.primary) {
        closeForm(viewModel, openInsertTodo, todoName, todoDescription)
    }
}

/** The reminder's time picker: the picked time goes to the view model as HH:mm. */
@Composable
fun TodoTimePickerContent(
    accentColor: Color,
    viewModel: TodoListViewModel,
    showTimeDialog: MutableState<Boolean>,
    uiState: State<TodoState>,
    useThemeColor: Boolean,
) {
    TimePickerDialog(
        LocalConfiguration.current.screenWidthDp.toFloat(), accentColor, accentColor,
        { hours, minutes ->
            viewModel.onEvent(TodoViewAction.SetTime(String.format(Locale.US, "%02d:%02d", hours, minutes)))
            showTimeDialog.value = false
        },
        { showTimeDialog.value = false },
        uiState.value.timeValue.ifEmpty { null },
        useThemeColor,
    )
}

@Composable
private fun TodoTextField(state: MutableState<TextFieldValue>, hint: String, fontSize: Int, maxLines: Int) {
    val colors = LocalThemeColors.current
    AppTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth().scaledPadding(0.dp, 5.dp),
        textColor = colors.text,
        fontSize = fontSize,
        maxLines = maxLines,
        placeholder = hint,
        placeholderColor = colors.hint,
    )
}

@Composable
private fun FormIcon(resId: Int, description: String, tint: Color, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(5.dp).scaledSize(26.dp).clickable(onClick = onClick), tint
    )
}

/** Speaks into the title: asks for the microphone first, and the recognised text replaces the title. */
@Composable
private fun VoiceInputIcon(target: MutableState<TextFieldValue>, tint: Color, listeningTint: Color) {
    val context = LocalContext.current
    val listening = remember { mutableStateOf(false) }
    val rmsDb = remember { mutableFloatStateOf(0f) }
    val field = remember { mutableStateOf<MutableState<TextFieldValue>?>(target) }
    val speech = remember { SpeechRecognizer.createSpeechRecognizer(context) }
    DisposableEffect(speech) {
        speech.setRecognitionListener(SpeechListener(listening, rmsDb, field))
        onDispose { speech.destroy() }
    }
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) speech.startListening(intent)
    }
    FormIcon(IconResource.Mic.resId, stringResource(2131887231), if (listening.value) listeningTint else tint) {
        if (listening.value) speech.stopListening()
        else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            speech.startListening(intent)
        } else permission.launch(Manifest.permission.RECORD_AUDIO)
    }
}

@Composable
private fun DiscardDialog(show: MutableState<Boolean>, accentColor: Color, onDiscard: () -> Unit) {
    AlertDialog(
        onDismissRequest = { show.value = false },
        title = { Text(stringResource(R.string.todo_discard_title)) },
        confirmButton = {
            TextButton(onClick = { show.value = false; onDiscard() }) {
                Text(stringResource(R.string.todo_discard), color = accentColor)
            }
        },
        dismissButton = {
            TextButton(onClick = { show.value = false }) { Text(stringResource(R.string.todo_keep_editing)) }
        },
    )
}

/** Closes the form and empties it, so that the next opening starts blank. */
private fun closeForm(
    viewModel: TodoListViewModel,
    openInsertTodo: MutableState<Boolean>,
    todoName: MutableState<TextFieldValue>,
    todoDescription: MutableState<TextFieldValue>,
) {
    todoName.value = TextFieldValue("")
    todoDescription.value = TextFieldValue("")
    openInsertTodo.value = false
    viewModel.onEvent(TodoViewAction.ClearInput)
    viewModel.onEvent(TodoViewAction.SetReminderEnabled(false))
    viewModel.onEvent(TodoViewAction.SetDate(""))
    viewModel.onEvent(TodoViewAction.SetTime(""))
    viewModel.onEvent(TodoViewAction.SetCreationMethod(CreationMethod.SelectOptions))
}
