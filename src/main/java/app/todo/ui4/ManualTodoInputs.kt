package app.todo.ui4

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.text.font.FontWeight
import app.chat.actions.ToggleAction
import app.ui.components.AppText
import app.util.isUrl
import kotlinx.coroutines.delay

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
        TodoTextField(todoName, stringResource(R.string.todo_title_hint), 18, 4)
        if (isDescriptionVisible) TodoTextField(todoDescription, stringResource(R.string.todo_description_hint), 15, 8)
        Row {
            val dateTint = if (isReminderVisible && uiState.value.dateValue.isNotEmpty()) accentColor else colors.hint
            val timeTint = if (isReminderVisible && uiState.value.timeValue.isNotEmpty()) accentColor else colors.hint
            FormIcon(IconResource.Date2.resId, stringResource(R.string.select_date), dateTint) { showDateDialog.value = true }
            FormIcon(IconResource.Time.resId, stringResource(R.string.select_time), timeTint) { showTimeDialog.value = true }
            VoiceInputIcon(todoName, colors.hint, accentColor)
            // The web-mode toggle: the form with the video and image pickers and links.
            FormIcon(IconResource.WebPage.resId, stringResource(R.string.link_icon_desc), colors.hint, ToggleAction(viewModel, uiState, 2) as () -> Unit)
        }
        if (isWebTodo) LinkedPagePreview(uiState)
    }
    FetchLinkedPage(todoName.value.text, isWebPagePreview, viewModel)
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
    CloseOnBack(uiState, openInsertTodo, showDiscardDialog) { closeForm(viewModel, openInsertTodo, todoName, todoDescription) }
}

/** Back closes the open form; with a reminder, a picked file or a web page set it asks first, as the keyboard's closing does. */
@Composable
private fun CloseOnBack(uiState: State<TodoState>, openInsertTodo: MutableState<Boolean>, showDiscardDialog: MutableState<Boolean>, close: () -> Unit) {
    BackHandler(openInsertTodo.value) { if (uiState.value.hasInput) showDiscardDialog.value = true else close() }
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
    // The app's insert screen: title, a picked video or a video link, a picked image or an image
    // link, description, date, time, repeat and voice.
    InsertTodoScreen(
        uiState, todoName, todoDescription, todoUrl, imageUrl, showDateDialog, showTimeDialog, isWebPagePreview,
        viewModel, openInsertTodo, remember { mutableStateOf(true) }, remember { mutableStateOf(false) },
    )
    FetchLinkedPage(todoName.value.text, isWebPagePreview, viewModel)
    // A video link is handed to the view model as the web video of the to-do.
    LaunchedEffect(todoUrl.value.text) {
        if (isUrl(todoUrl.value.text)) viewModel.onEvent(TodoViewAction.GetWebVideo(todoUrl.value.text, todoName.value.text))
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
    CloseOnBack(uiState, openInsertTodo, showDiscardDialog) { closeForm(viewModel, openInsertTodo, todoName, todoDescription) }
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
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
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
    viewModel.onEvent(TodoViewAction.ResetWebPageInfo)
    viewModel.onEvent(TodoViewAction.SetReminderEnabled(false))
    viewModel.onEvent(TodoViewAction.SetDate(""))
    viewModel.onEvent(TodoViewAction.SetTime(""))
    viewModel.onEvent(TodoViewAction.SetCreationMethod(CreationMethod.SelectOptions))
}

/** A title that is a link fetches its page (title, description, image); the to-do is then a web page to-do. */
@Composable
private fun FetchLinkedPage(title: String, isWebPagePreview: MutableState<Boolean>, viewModel: TodoListViewModel) {
    LaunchedEffect(title) {
        isWebPagePreview.value = isUrl(title)
        if (isWebPagePreview.value) {
            delay(500)
            viewModel.onEvent(TodoViewAction.FetchWebPage(title))
        }
    }
}

/** The fetched page of a link title: its title and description. */
@Composable
private fun LinkedPagePreview(uiState: State<TodoState>) {
    val page = uiState.value.todoMediaItem ?: return
    val colors = LocalThemeColors.current
    Column(Modifier.fillMaxWidth().scaledPadding(0.dp, 5.dp)) {
        AppText(page.title.orEmpty(), fontSize = 15, fontWeight = FontWeight.Bold, color = colors.text, maxLines = 2)
        AppText(page.description.orEmpty(), fontSize = 13, color = colors.hint, maxLines = 3)
    }
}
