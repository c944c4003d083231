package app.todo.ui4

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.bottomsheet.AccessController
import app.colors.toColor
import app.icons.AppIcons
import app.icons.LocalThemeColors
import app.todo.date.TodoDatePickerContent
import app.ui5.CreationMethod
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.ui.common.MediaPickerEffect
import app.ui.common.scaledInnerPadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.util.isImagePortrait
import app.util.isUrl
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Needs an Activity as LocalContext, because the cast below throws otherwise. openInsertTodo is
 * shared with the caller: this code sets it true when an edit starts and false when the sheet
 * closes. modalBottomSheetState is blocked while a discard prompt or a save is pending and
 * unblocked afterwards.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InsertManuelTodo(
    uiState: State<TodoState>,
    openInsertTodo: MutableState<Boolean>,
    modalBottomSheetState: AccessController,
    viewModel: TodoListViewModel,
    useThemeColor: Boolean,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val todoName = remember { mutableStateOf(TextFieldValue("")) }
    // Only the web inputs and the save path read this. A non-empty value is part of what enables
    // the button in web mode.
    val todoUrl = remember { mutableStateOf(TextFieldValue("")) }
    // The image address of a web item. Saving checks the orientation of this image only when the
    // text is non-empty and passes isUrl.
    val imageUrl = remember { mutableStateOf(TextFieldValue("")) }
    val todoDescription = remember { mutableStateOf(TextFieldValue("")) }
    val activity = LocalContext.current as Activity
    val isImeVisible = WindowInsets.isImeVisible
    val scope = rememberCoroutineScope()
    // Once set, the keyboard effect may close the sheet on the next keyboard change. It is only
    // set when input exists, and it is never reset here.
    val closeOnKeyboardHide = remember { mutableStateOf(false) }
    val showDateDialog = remember { mutableStateOf(false) }
    val showTimeDialog = remember { mutableStateOf(false) }
    val isWebPagePreview = remember { mutableStateOf(false) }
    // Taken from uiState and kept across recompositions until that value changes.
    var isWebTodo by remember(uiState.value.isWebTodo) { mutableStateOf(uiState.value.isWebTodo) }
    val isDescriptionVisible = uiState.value.isDescriptionVisible
    val isReminderVisible = uiState.value.isReminderVisible
    val showDiscardDialog = remember { mutableStateOf(false) }
    // Becomes true only in the save job's completion handler. The two input composables receive it
    // and react to it.
    val isSaved = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val themeColors = LocalThemeColors.current

    // Fills the inputs from the todo being edited
    LaunchedEffect(uiState.value.isEditing) {
        // The effect restarts only when isEditing changes. If the flag stays true, a later change
        // to editingTodo does not refill the fields.
        if (uiState.value.isEditing) {
            openInsertTodo.value = true
            todoName.value = TextFieldValue(uiState.value.editingTodo.todoName)
            if (isUrl(todoName.value.text)) {
                val todoMediaItem = uiState.value.editingTodo.todoMediaItem
                if (todoMediaItem != null && todoMediaItem.webType == "webPage") {
                    isWebTodo = true
                    isWebPagePreview.value = true
                    viewModel.onEvent(TodoViewAction.FetchWebPage(todoName.value.text))
                }
            } else {
                // A title that is not a URL is checked for media. A "webVideo" item copies its
                // link and image into the web fields, using empty text for null. Any other media
                // type fills nothing.
                val todoMediaItem = uiState.value.editingTodo.todoMediaItem
                if (todoMediaItem != null) {
                    if (todoMediaItem.webType == "webVideo") {
                        todoUrl.value = TextFieldValue(todoMediaItem.url ?: "")
                        imageUrl.value = TextFieldValue(todoMediaItem.imageUrl ?: "")
                        viewModel.onEvent(TodoViewAction.ShowMediaPreview(true))
                    }
                } else {
                    val videoTodo = uiState.value.editingTodo.videoTodo
                    if (videoTodo != null) {
                        val uri = Uri.parse(videoTodo.videoFilesURI)
                        viewModel.onEvent(TodoViewAction.SelectVideo(uri, videoTodo.videoFilesURI ?: ""))
                        viewModel.onEvent(TodoViewAction.ShowMediaPreview(true))
                        viewModel.onEvent(TodoViewAction.Refresh())
                    }
                    val imageTodo = uiState.value.editingTodo.imageTodo
                    if (imageTodo != null) {
                        val uri = Uri.parse(imageTodo.imageFilesURI)
                        viewModel.onEvent(TodoViewAction.SelectImage(uri, imageTodo.imageFilesURI ?: ""))
                        viewModel.onEvent(TodoViewAction.ShowMediaPreview(true))
                        viewModel.onEvent(TodoViewAction.Refresh())
                    }
                }
            }
            val description = uiState.value.editingTodo.todoDescription
            // A null description leaves the field as it is instead of clearing it.
            if (description != null) {
                todoDescription.value = TextFieldValue(description)
            }
            if (uiState.value.editingTodo.reminderStatus) {
                viewModel.onEvent(TodoViewAction.SetDate(uiState.value.editingTodo.dateValue))
                viewModel.onEvent(TodoViewAction.SetTime(uiState.value.editingTodo.timeValue))
            }
        }
    }

    // Closes the sheet when the keyboard goes away, or asks before discarding input
    LaunchedEffect(isImeVisible, closeOnKeyboardHide) {
        // The effect reruns when isImeVisible flips. The closeOnKeyboardHide key is the same
        // holder object on every composition, so setting its value alone does not rerun the
        // effect. The first branch closes the sheet and resets media, input, URL field, reminder,
        // creation method, date and time, but only when closing was armed, the keyboard is hidden,
        // there is no input and no picker is open.
        if (closeOnKeyboardHide.value && !isImeVisible && !uiState.value.hasInput &&
            !showTimeDialog.value && !showDateDialog.value
        ) {
            modalBottomSheetState.setBlocked(false)
            openInsertTodo.value = false
            viewModel.onEvent(TodoViewAction.ShowMediaPreview(false))
            viewModel.onEvent(TodoViewAction.ClearInput)
            viewModel.onEvent(TodoViewAction.SetUrlInputVisible(false))
            viewModel.onEvent(TodoViewAction.SetReminderEnabled(false))
            viewModel.onEvent(TodoViewAction.SetCreationMethod(CreationMethod.SelectTodoMethod))
            viewModel.onEvent(TodoViewAction.SetDate(""))
            viewModel.onEvent(TodoViewAction.SetTime(""))
        } else if (openInsertTodo.value && uiState.value.hasInput || showTimeDialog.value || showDateDialog.value) {
            keyboardController?.hide()
            modalBottomSheetState.setBlocked(true)
            showDiscardDialog.value = true
        } else if (uiState.value.hasInput) {
            closeOnKeyboardHide.value = true
        }
    }

    // Images picked through the media picker go straight to the view model with both the URI and
    // its path.
    MediaPickerEffect { uri, path ->
        viewModel.onEvent(TodoViewAction.SelectImage(uri, path))
    }

    // The button looks enabled only when saving would be accepted. Outside web mode a non-blank
    // title is enough. In web mode a link is also needed, from the field or from uiState.webUrl.
    // For example, title "Read" with both links empty gives the disabled color.
    val iconTint = if (useThemeColor) {
        if (uiState.value.isWebMode) {
            if (todoName.value.text.trim().isNotEmpty() &&
                (todoUrl.value.text.isNotEmpty() || uiState.value.webUrl.isNotEmpty())
            ) themeColors.primary else themeColors.disabled
        } else {
            if (todoName.value.text.trim().isNotEmpty()) themeColors.primary else themeColors.disabled
        }
    } else if (uiState.value.isWebMode) {
        if (todoName.value.text.trim().isNotEmpty() &&
            (todoUrl.value.text.isNotEmpty() || uiState.value.webUrl.isNotEmpty())
        ) {
            // The project color is used without a null fallback, so a null colorRandom throws here
            // while this branch is taken.
            uiState.value.selectedProject.colorRandom!!.toColor()
        } else {
            themeColors.disabled
        }
    } else if (todoName.value.text.trim().isNotEmpty()) {
        uiState.value.selectedProject.colorRandom!!.toColor()
    } else {
        themeColors.disabled
    }

    // Used for the spinner and passed to the inputs and pickers. The project color is read
    // whenever the theme color is off, whether or not a title exists.
    val accentColor = if (useThemeColor) {
        themeColors.primary
    } else {
        uiState.value.selectedProject.colorRandom!!.toColor()
    }

    val isSaving = remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.background(themeColors.background)) {
            // Web mode swaps the whole input column. Only the web variant receives the link and
            // image fields.
            if (!uiState.value.isWebMode) {
                ManualTodoInputs(
                    uiState,
                    todoName,
                    todoDescription,
                    showDateDialog,
                    showTimeDialog,
                    isWebTodo,
                    isWebPagePreview,
                    isDescriptionVisible,
                    isReminderVisible,
                    viewModel,
                    accentColor,
                    openInsertTodo,
                    showDiscardDialog,
                    isSaved,
                    focusManager,
                )
            } else {
                WebTodoInputs(
                    uiState,
                    todoName,
                    todoDescription,
                    todoUrl,
                    imageUrl,
                    showDateDialog,
                    showTimeDialog,
                    isWebPagePreview,
                    viewModel,
                    openInsertTodo,
                    showDiscardDialog,
                    isSaved,
                )
            }
        }

        // Kept across recompositions so the ripple on the save button keeps its press state.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .scaledPadding(10.dp, 0.dp, 0.dp, 10.dp, 0.dp, 0.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = themeColors.ripple),
                    onClick = {
                        if (todoName.value.text.trim().isNotEmpty()) {
                            // A blank title such as "   " makes the click do nothing. There is no
                            // saving flag check, so a second tap while saving starts another job.
                            scope.launch {
                                // isEditing is read when the job runs, not when the button was
                                // tapped.
                                if (uiState.value.isEditing) {
                                    isSaving.value = true
                                    val todo = uiState.value.editingTodo
                                    todo.id = uiState.value.editingTodo.id
                                    val description = todoDescription.value.text.ifEmpty { null }
                                    val todoType =
                                        if (!isWebTodo && (!uiState.value.isWebMode || todoUrl.value.text.isEmpty())) {
                                            if (uiState.value.videoUri == null || !uiState.value.isWebMode) {
                                                if (todo.videoTodo?.videoFilesURI == null) "onlyTodo" else "videoTodo"
                                            } else {
                                                "videoTodo"
                                            }
                                        } else {
                                            "webTodo"
                                        }
                                    if (todo.alarmId == 0) {
                                        todo.alarmId = (1..10000).random()
                                    }
                                    // The job suspends until the orientation check returns, and
                                    // saving waits for it. Without a usable image URL the item
                                    // counts as not vertical.
                                    val isVertical =
                                        if (imageUrl.value.text.isNotEmpty() && isUrl(imageUrl.value.text)) {
                                            val orientationDeferred = async { isImagePortrait(imageUrl.value.text) }
                                            orientationDeferred.await()
                                        } else {
                                            false
                                        }
                                    // Built on every save, but sent only when web mode is on and
                                    // the link field has text. The link fills both url and
                                    // videoUrl, and the type is always "webVideo".
                                    val todoMediaItem = TodoMediaItem(
                                        url = todoUrl.value.text,
                                        title = todoName.value.text,
                                        description = description ?: "",
                                        imageUrl = imageUrl.value.text,
                                        webType = "webVideo",
                                        videoUrl = todoUrl.value.text,
                                        veritical = isVertical,
                                    )
                                    if (uiState.value.isWebMode && todoUrl.value.text.isNotEmpty()) {
                                        viewModel.onEvent(TodoViewAction.SetTodoMediaItem(todoMediaItem))
                                    }
                                    // The edit changes the editingTodo object in place before
                                    // sending it in UpdateTodo.
                                    todo.todoName = todoName.value.text
                                    todo.todoDescription = description
                                    todo.reminderStatus = uiState.value.reminderStatus
                                    todo.dateValue = uiState.value.dateValue
                                    todo.timeValue = uiState.value.timeValue
                                    todo.todoType = todoType
                                    if (todoType == "webTodo") {
                                        todo.todoMediaItem = uiState.value.todoMediaItem
                                    }
                                    viewModel.onEvent(TodoViewAction.UpdateTodo(todo))
                                    viewModel.onEvent(TodoViewAction.Refresh())
                                    // The same message resource is shown after both update and
                                    // insert.
                                    viewModel.onEvent(TodoViewAction.ShowMessage(activity.getString(2131887287), true))
                                } else {
                                    isSaving.value = true
                                    val alarmId = (1..10000).random()
                                    val description = todoDescription.value.text.ifEmpty { null }
                                    val todoType =
                                        if (!isWebTodo && (!uiState.value.isWebMode || todoUrl.value.text.isEmpty())) {
                                            "onlyTodo"
                                        } else {
                                            "webTodo"
                                        }
                                    // Here a failing orientation check gives null, and the elvis
                                    // operator turns that into false, so saving goes on.
                                    val isVertical =
                                        if (imageUrl.value.text.isNotEmpty() && isUrl(imageUrl.value.text)) {
                                            val orientationDeferred = async {
                                                try {
                                                    isImagePortrait(imageUrl.value.text)
                                                } catch (e: Exception) {
                                                    null
                                                }
                                            }
                                            orientationDeferred.await() ?: false
                                        } else {
                                            false
                                        }
                                    val todoMediaItem = TodoMediaItem(
                                        url = todoUrl.value.text,
                                        title = todoName.value.text,
                                        description = description ?: "",
                                        imageUrl = imageUrl.value.text,
                                        webType = "webVideo",
                                        videoUrl = todoUrl.value.text,
                                        veritical = isVertical,
                                    )
                                    if (uiState.value.isWebMode && todoUrl.value.text.isNotEmpty()) {
                                        viewModel.onEvent(TodoViewAction.SetTodoMediaItem(todoMediaItem))
                                    }
                                    // The selected project must have an id, or the !! throws
                                    // before InsertTodo is sent. The id is passed as text.
                                    val projectId = uiState.value.selectedProject.id!!.toString()
                                    viewModel.onEvent(
                                        TodoViewAction.InsertTodo(
                                            todoName.value.text,
                                            description,
                                            projectId,
                                            uiState.value.reminderStatus,
                                            uiState.value.timeValue,
                                            uiState.value.dateValue,
                                            alarmId,
                                            todoType,
                                            if (todoType == "webTodo") uiState.value.todoMediaItem else null,
                                        )
                                    )
                                    // Each read goes through uiState.value, so both lines change
                                    // whatever selectedProject holds at that moment. Example:
                                    // instantTaskNumber 4 becomes 5, unTick 2 becomes 3, and done
                                    // is cleared. The changed project is then sent in
                                    // UpdateProject.
                                    val project = uiState.value.selectedProject
                                    project.instantTaskNumber = project.instantTaskNumber + 1
                                    val projectToUntick = uiState.value.selectedProject
                                    projectToUntick.unTick = projectToUntick.unTick + 1
                                    uiState.value.selectedProject.done = false
                                    viewModel.onEvent(TodoViewAction.UpdateProject(uiState.value.selectedProject))
                                    viewModel.onEvent(TodoViewAction.ShowMessage(activity.getString(2131887287), true))
                                }
                            }.invokeOnCompletion {
                                // invokeOnCompletion also fires on failure or cancellation, so the
                                // spinner always stops. The state changes are launched back into
                                // scope rather than made inside the handler. Edits keep the
                                // keyboard as it is. Inserts show the keyboard again and unblock
                                // the sheet for the next entry.
                                if (uiState.value.isEditing) {
                                    scope.launch {
                                        isSaving.value = false
                                        isSaved.value = true
                                    }
                                } else {
                                    scope.launch {
                                        isSaving.value = false
                                        keyboardController?.show()
                                        modalBottomSheetState.setBlocked(false)
                                        isSaved.value = true
                                    }
                                }
                            }
                        }
                    },
                )
                .scaledInnerPadding(5.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Exactly one of icon and spinner is drawn. The icon shows update or insert depending
            // on isEditing.
            if (!isSaving.value) {
                Icon(
                    painter = painterResource(
                        if (uiState.value.isEditing) AppIcons.Update.icon.resId else AppIcons.Insert.icon.resId
                    ),
                    contentDescription = stringResource(2131887169),
                    modifier = Modifier.scaledSize(30.dp),
                    tint = iconTint,
                )
            }
            if (isSaving.value) {
                CircularProgressIndicator(
                    modifier = Modifier.scaledSize(30.dp),
                    color = accentColor,
                    strokeWidth = 3.dp,
                    trackColor = Color.Transparent,
                    strokeCap = StrokeCap.Butt,
                )
            }
        }

        // Drops the text focus while a picker dialog is shown
        LaunchedEffect(showDateDialog.value, showTimeDialog.value) {
            // Clears focus without forcing it whenever either picker opens. Closing a picker does
            // not restore focus.
            if (showDateDialog.value || showTimeDialog.value) {
                focusManager.clearFocus(force = false)
            }
        }

        // Each picker receives its own flag, and dismissing the dialog resets that flag. While a
        // flag is true the keyboard effect treats the sheet as busy and will not close it.
        if (showDateDialog.value) {
            Dialog(onDismissRequest = { showDateDialog.value = false }) {
                TodoDatePickerContent(accentColor, viewModel, showDateDialog, uiState, useThemeColor)
            }
        }

        if (showTimeDialog.value) {
            Dialog(onDismissRequest = { showTimeDialog.value = false }) {
                TodoTimePickerContent(accentColor, viewModel, showTimeDialog, uiState, useThemeColor)
            }
        }
    }
}
