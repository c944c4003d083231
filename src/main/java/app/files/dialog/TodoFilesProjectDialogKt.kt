package app.files.dialog

import com.veldelix.focs.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose.WalletActions
import app.dialog.ProjectDialog
import app.chat.events.FilesViewModel
import app.chat.events.AiChatEvent
import app.resources.getStringResource
import app.ui.modifier.responsivePadding
import dimens.responsivePaddingSides
import textfield.DialogTextField
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoState

@Composable
fun TodoFilesProjectDialog(
    todoState: State<TodoState>,
    viewModel: FilesViewModel,
    listOfProjectIdsTwo: Long,
    dialogFlag: Boolean,
) {

    val colors = LocalThemeColors.current

    // Empty when no file is open, which leaves both the extension and the base name empty.
    val filesName = todoState.value.currentOpenFiles?.filesName.orEmpty()

    // Text after the last dot, or empty when there is no dot. Example: "archive.tar.gz" gives "gz"
    // and a base of "archive.tar". "notes" gives "" and stays "notes".
    val extension = filesName.substringAfterLast('.', "")

    // File name without its extension; the extension is added back on confirm.
    val fileExtension = filesName.removeSuffix(".$extension")

    // Seeded once from the base name; it is not keyed, so a later change to the open file does not
    // reset what the user typed.
    val fileName = remember { mutableStateOf(TextFieldValue(fileExtension)) }

    // The confirm action receives this as dialogFlag, and the text field reads it as its error
    // flag, so both see the same value.
    val isNameError = remember { mutableStateOf(false) }

    // isColorFromTheme below is given the same flag, so ProjectDialog can tell which of the two
    // values it received.
    val listOfProjectIds = if (dialogFlag) colors.accent else listOfProjectIdsTwo

    val message = getStringResource(R.string.the_file_extension_will_be_added_after_modifying_free_edit_file_name)

    val confirmLabel = getStringResource(R.string.update)

    val dismissLabel = getStringResource(R.string.cancel)

    ProjectDialog(
        confirmButtonLabel = confirmLabel,
        dismissButtonLabel = dismissLabel,
        message = message,
        isTextFieldValue = true,
        cornerRadius = 18,
        dialogBackgroundColor = listOfProjectIds,
        isColorFromTheme = dialogFlag,
        showContent = true,
        onConfirmAction = remember(todoState, extension, viewModel) {
            // fileName and isNameError are remembered states whose identity does not change, so
            // only the state holder, extension and view model are keys.
            WalletActions(
                todoState = todoState,
                fileName = fileName,
                extension = extension,
                viewModel = viewModel,
                dialogFlag = isNameError
            )
        },
        onDismissAction = remember(viewModel) { { viewModel.onEvent(AiChatEvent.RenameFilesSignal(false)) } },
        content = {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(colors.background, RectangleShape)
                .wrapContentSize(Alignment.Center)
                .responsivePadding(20)
        ) {
            // Inner column adds vertical padding around the single-line field.
            Column(
                modifier = Modifier.responsivePaddingSides(top = 8f, bottom = 8f),
            ) {

                // Kept apart from the name state so focus changes alone do not touch the text
                // value.
                val isFocused = remember { mutableStateOf(false) }

                // Each edit replaces the whole TextFieldValue, keeping cursor and selection. The
                // original base name stays visible as a placeholder when the field is cleared.
                DialogTextField(
                    value = fileName.value,
                    onValueChange = {
                        fileName.value = it
                    },
                    modifier = Modifier.onFocusChanged { isFocused.value = it.isFocused },
                    width = 500f,
                    textColor = colors.text,
                    maxLines = 1,
                    fontWeight = FontWeight.Normal,
                    placeholderFontWeight = FontWeight.Normal,
                    placeholderText = fileExtension,
                    placeholderColor = colors.placeholder,
                    isError = isNameError.value,
                    borderWidth = 0f,
                    isFocused = isFocused.value
                )

            }
        }
    })
}
