/*
 * Shows the password prompt for a project and, once the entry matches, saves the remember choice
 * and opens the project screen. PasswordScreen owns the typed text, the remember flag and, for
 * projects marked for a random password, a generated UUID the user must type back. It hands these
 * states to PasswordSection, which picks PasswordField or RandomPasswordField. Confirming compares
 * the entry with the stored or generated password and calls savePassword only on a match.
 * savePassword writes the remember flag into the live project, posts an update, then either
 * launches the project activity (with export URIs when exporting) or shows a warning.
 */
package app.selravio.dialog

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric as symmetricScaledPadding
import app.ui.components.AppText
import app.components.AppTextField
import app.dialog.ProjectDialog
import app.icons.HidePassword
import app.icons.ShowPassword
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.serial.DividerComposable
import app.ui.banner.BannerSection
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.util.ArrayList
import java.util.UUID

/**
 * Reads intentState on every recomposition, but the remembered states below are created once.
 * Later changes to projectLive.remember or projectLive.password therefore do not reset what the
 * user has typed or toggled.
 */
@Composable
@JvmName("PasswordScreen")
fun PasswordScreen(
    intentState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    intentMoveColor: Color,
    hangingPointer: Boolean
) {
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    val project = intentState.value.projectLive
    val password =
        remember { mutableStateOf(TextFieldValue(if (project.remember) project.password else "")) }
    val rememberChecked = remember { mutableStateOf(intentState.value.projectLive.remember) }
    // When hangingPointer is true, the theme's primary colour replaces the passed-in move colour
    // for the dialog and its controls.
    val color = if (hangingPointer) colors.primary() else intentMoveColor
    val randomPassword = remember { mutableStateOf("") }
    val userInputRandomPassword = remember { mutableStateOf(TextFieldValue("")) }
    val isRandomPassword = intentState.value.projectLive.randomPassword
    // Provides the password the user has to type back when the project asks for a random one
    LaunchedEffect(isRandomPassword) {
        // Runs on first composition and whenever the flag changes. A false or null flag leaves
        // randomPassword as it was, which is initially empty.
        if (intentState.value.projectLive.randomPassword == true) {
            randomPassword.value = UUID.randomUUID().toString()
        }
    }
    val title = stringResource(R.string.password_dialog_title)
    val message = stringResource(R.string.password_dialog_message)
    val confirmText = stringResource(R.string.ok)
    val isLoading = intentState.value.isLoading
    // Inside content, PasswordSection's hangingPointer argument receives the random-password flag,
    // not this screen's hangingPointer.
    ProjectDialog(
        title = title,
        text = message,
        onConfirm = {
            val currentProject = intentState.value.projectLive
            val matches = if (currentProject.randomPassword == true) {
                // In random mode the stored project password is ignored. The entry must equal the
                // generated UUID exactly: all 36 characters, hyphens included.
                userInputRandomPassword.value.text == randomPassword.value
            } else {
                password.value.text == currentProject.password
            }
            if (matches) {
                // On a mismatch nothing is called, so the typed entry stays in place for another
                // try.
                savePassword(intentState, viewModel, context, rememberChecked)
            }
        },
        onDismiss = { viewModel.onEvent(UiEvent.EnterPasswordSignal(false)) },
        confirmText = confirmText,
        showConfirmButton = true,
        cornerRadius = 20,
        color = color,
        hangingPointer = hangingPointer,
        dismissOnClickOutside = true,
        isLoading = isLoading,
        content = {
        PasswordSection(
            colors = colors,
            password = password,
            remember = rememberChecked,
            color = color,
            hangingPointer = intentState.value.projectLive.randomPassword == true,
            randomPassword = randomPassword.value,
            userInputRandomPassword = userInputRandomPassword
        )
    })
}

/**
 * Here hangingPointer selects random-password mode. True shows the generated password and its
 * entry field and hides the remember toggle. False shows the plain password field and the toggle.
 */
@Composable
@JvmName("PasswordSection")
fun PasswordSection(
    colors: ThemeColors,
    password: MutableState<TextFieldValue>,
    remember: MutableState<Boolean>,
    color: Color,
    hangingPointer: Boolean,
    randomPassword: String?,
    userInputRandomPassword: MutableState<TextFieldValue>
) {
    Column(modifier = Modifier.scaledPadding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)) {
        Column(
            modifier = Modifier.scaledPadding(end = 5.dp, bottom = 5.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!hangingPointer) {
                PasswordField(colors, password)
            } else {
                RandomPasswordField(colors, randomPassword, userInputRandomPassword, color)
            }
            if (!hangingPointer) {
                DividerComposable(Modifier.scaledHeight(15.dp))
                val string = stringResource(R.string.remember_password)
                // The toggle only flips local state. The value reaches the project only through
                // savePassword after a correct entry.
                BannerSection(
                    checked = remember.value,
                    text = string,
                    modifier = Modifier.align(Alignment.End).scaledPadding(bottom = 2.dp),
                    onCheckedChange = { remember.value = !remember.value },
                    barTextColor = colors.subText(),
                    iconColor = color,
                    fontSize = 13,
                    isEnabled = true,
                    iconSize = 16.dp,
                    horizontalArrangement = Arrangement.Center
                )
            }
        }
    }
}

/**
 * One show flag drives both obscureText and the trailing icon and its description. Tapping the
 * icon therefore switches between masked and plain text and swaps the icon in the same
 * recomposition. Focus is tracked locally and fed back to AppTextField.
 */
@Composable
fun PasswordField(colors: ThemeColors, password: MutableState<TextFieldValue>) {
    val isFocused = remember { mutableStateOf(false) }
    var show = remember { mutableStateOf(false) }
    val strPassword = stringResource(R.string.user_password)
    val todoTextColor = colors.text()
    val visibilityIcon = (if (show.value) ShowPassword.icon else HidePassword.icon).resId
    AppTextField(
        value = password.value,
        onValueChange = { password.value = it },
        modifier = Modifier.fillMaxWidth().onFocusChanged { isFocused.value = it.isFocused },
        textColor = todoTextColor,
        maxLines = 1,
        fontWeight = FontWeight.Medium,
        hintFontWeight = FontWeight.Medium,
        hint = strPassword,
        hintColor = colors.hint(),
        obscureText = !show.value,
        contentAlignment = Alignment.CenterEnd,
        showTrailingIcon = true,
        trailingIconDescription = if (show.value) stringResource(R.string.cancel) else stringResource(R.string.set_password),
        trailingIcon = visibilityIcon,
        borderWidth = 0.dp,
        isFocused = isFocused.value,
        onTrailingIconClick = { show.value = !show.value }
    )
}

/**
 * Shows a label, then the generated password in bold accent colour on a rounded box tinted with
 * that colour at 20% alpha. Below it is an entry field with the same show/hide behaviour as
 * PasswordField, bound to userInputRandomPassword.
 */
@Composable
@JvmName("RandomPasswordField")
fun RandomPasswordField(
    colors: ThemeColors,
    randomPassword: String?,
    userInputRandomPassword: MutableState<TextFieldValue>,
    color: Color
) {
    var show = remember { mutableStateOf(false) }
    val strRandomPassword = stringResource(R.string.random_password)
    AppText(
        modifier = Modifier.symmetricScaledPadding(horizontal = 12.dp),
        text = strRandomPassword,
        fontSize = 16,
        fontWeight = FontWeight.Medium,
        color = colors.text(),
        maxLines = 3
    )
    DividerComposable(Modifier.height(10.dp))
    AppText(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color.copy(alpha = 0.2f))
            .symmetricScaledPadding(horizontal = 10.dp),
        text = randomPassword,
        fontSize = 20,
        fontWeight = FontWeight.Bold,
        color = color,
        maxLines = 3
    )
    DividerComposable(Modifier.height(15.dp))
    val isFocused = remember { mutableStateOf(false) }
    val strPassword = stringResource(R.string.user_password)
    val todoTextColor = colors.text()
    val visibilityIcon = (if (show.value) ShowPassword.icon else HidePassword.icon).resId
    AppTextField(
        value = userInputRandomPassword.value,
        onValueChange = { userInputRandomPassword.value = it },
        modifier = Modifier.fillMaxWidth().onFocusChanged { isFocused.value = it.isFocused },
        textColor = todoTextColor,
        maxLines = 1,
        fontWeight = FontWeight.Medium,
        hintFontWeight = FontWeight.Medium,
        hint = strPassword,
        hintColor = colors.hint(),
        obscureText = !show.value,
        contentAlignment = Alignment.CenterEnd,
        showTrailingIcon = true,
        trailingIconDescription = if (show.value) stringResource(R.string.cancel) else stringResource(R.string.set_password),
        trailingIcon = visibilityIcon,
        borderWidth = 0.dp,
        isFocused = isFocused.value,
        onTrailingIconClick = { show.value = !show.value }
    )
}

/**
 * Meant to run only after the password check, since it writes remember into the live project and
 * opens it. Reading intentState at call time gives three outcomes. Exporting with pending files
 * into an editable project opens the project screen with those URIs. The same case with a
 * non-editable project only shows a toast. Anything else opens the project screen without URIs.
 */
fun savePassword(
    intentState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    context: Context,
    remember: MutableState<Boolean>
) {
    // Mutates the project held in state before posting Update, so the update event carries the new
    // remember flag.
    intentState.value.projectLive.remember = remember.value
    viewModel.onEvent(UiEvent.Update(intentState.value.projectLive))
    if (intentState.value.isExporting && intentState.value.fileListSaveToProjects.isNotEmpty() && intentState.value.projectLive.editable) {
        val intent = Intent(context, TodoHomeActivity::class.java).apply {
            putExtra("FROM_WIDGET", false)
            putExtra("project", intentState.value.projectLive)
            putExtra("color", intentState.value.intentMoveColor)
        }
        // Taken before ResetFilesImportOut is sent, so the ArrayList copy below is built from the
        // files as they were before that event.
        val list = intentState.value.fileListSaveToProjects
        viewModel.onEvent(UiEvent.ResetFilesImportOut)
        intent.putParcelableArrayListExtra("uriListSaveProjects", ArrayList(list))
        // Requests read and write URI permission grants along with the launch of the project
        // activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        context.startActivity(intent)
        // The dialog-closing signal is sent only after the launch call.
        viewModel.onEvent(UiEvent.EnterPasswordSignal(false))
    } else if (intentState.value.isExporting && intentState.value.fileListSaveToProjects.isNotEmpty() && !intentState.value.projectLive.editable) {
        // Unlike the other two branches, EnterPasswordSignal(false) is not sent here and no
        // activity starts.
        Toast.makeText(context, context.getString(R.string.non_editable_export_warning), Toast.LENGTH_LONG).show()
    } else {
        // Covers normal opening and also exporting with an empty file list. No URI extras or grant
        // flags are added.
        val intent = Intent(context, TodoHomeActivity::class.java).apply {
            putExtra("FROM_WIDGET", false)
            putExtra("project", intentState.value.projectLive)
            putExtra("color", intentState.value.intentMoveColor)
        }
        context.startActivity(intent)
        viewModel.onEvent(UiEvent.EnterPasswordSignal(false))
    }
}
