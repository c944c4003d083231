package app.projects.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppTextField
import app.icons.IconResource
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The drawable of an icon entry. */
val IconResource.icon: Int get() = resId

/** The password dialog's body for the chosen method: set a password, drop it for a random one, or choose. */
@Composable
fun PasswordModeContent(
    projectState: MutableState<ProjectState>, viewModel: ProjectListViewModel, cardColor: Color,
    projectCurrentPassword: MutableState<TextFieldValue>, projectPassword: MutableState<TextFieldValue>,
    projectPasswordTry: MutableState<TextFieldValue>, currentPassWordEmpty: MutableState<Boolean>,
    passWordEmpty: MutableState<Boolean>, colors: ThemeColors,
) = when (projectState.value.passwordMode) {
    "normal" -> PasswordFields(
        projectState, viewModel, cardColor, projectCurrentPassword, projectPassword, projectPasswordTry,
        currentPassWordEmpty, passWordEmpty,
    )
    "randomPassword" -> CurrentPasswordFields(projectState, viewModel, cardColor, projectCurrentPassword, currentPassWordEmpty)
    else -> ColorChoices(colors, viewModel, projectState)
}

/** A password field: masked while [visualTransformation], with a show/hide icon when [includeFlag]. */
@Composable
fun decoratedTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, width: Dp, fontColor: Color,
    maxLines: Int, fontWeight: FontWeight, placeholderFontWeight: FontWeight, placeholder: String, textFieldColor: Color,
    visualTransformation: Boolean, isError: Boolean, iconAlignment: Alignment, includeFlag: Boolean,
    imageDescription: String, icon: Int, cornerRadius: Dp, hasFocus: Boolean, onIconClick: () -> Unit,
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier.widthIn(max = width), textColor = fontColor,
    fontWeight = fontWeight, maxLines = maxLines, singleLine = maxLines == 1, placeholder = placeholder,
    placeholderColor = fontColor.copy(alpha = 0.5f), placeholderFontWeight = placeholderFontWeight,
    obscureText = visualTransformation, showTrailingIcon = includeFlag, trailingIcon = icon,
    trailingIconDescription = imageDescription, onTrailingIconClick = onIconClick, borderWidth = 1.dp,
    borderColor = if (isError) Color.Red else if (hasFocus) textFieldColor else textFieldColor.copy(alpha = 0.5f),
    cornerRadius = cornerRadius, isFocused = hasFocus, contentAlignment = iconAlignment,
)

/** A full-width button with [labelText]; while [hasVisibility] (work in progress) it shows a spinner. */
@Composable
fun Banner(
    hasVisibility: Boolean, labelText: String, modifier: Modifier, onClick: () -> Unit, buttonColor: Color,
    cardColor: Color, fontSize: Int, horizontalArrangement: Arrangement.Horizontal,
) = Button(
    onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = !hasVisibility,
    colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = cardColor),
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
        if (hasVisibility) CircularProgressIndicator(Modifier.size(18.dp), color = cardColor, strokeWidth = 2.dp)
        else Text(labelText, fontSize = fontSize.sp, fontWeight = FontWeight.Bold)
    }
}

/** An icon button with its label below it. */
@Composable
fun ProfileActionButton(
    actionIcon: Int, label: String, colors: ThemeColors, hasVisibility: Boolean, cornerRadius: Float, onClick: () -> Unit,
) {
    if (!hasVisibility) return
    Button(
        onClick = onClick, shape = RoundedCornerShape(cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colors.cardColor, contentColor = colors.textColor),
    ) {
        Icon(painterResource(actionIcon), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(label, Modifier.padding(start = 6.dp), fontSize = 14.sp)
    }
}

/** Loads the project's password options (wi-fi only, random password) into the dialog's state. */
fun ProjectListViewModel.updatePasswordTemp(project: Project) {
    onEvent(UiEvent.OnlyProjectPasswordWifiSignal(project.passwordOnlyWifi))
    onEvent(UiEvent.OnlyProjectRandomPassword(project.randomPassword))
}

/** Saves the typed password for [project] by the chosen method (see [EncryptionSaveAction]). */
fun ProjectListViewModel.confirmProjectPassword(
    project: Project, currentPassword: String, password: String, passwordTry: String, context: Context,
    passWordEmpty: MutableState<Boolean>, currentPassWordEmpty: MutableState<Boolean>,
) = EncryptionSaveAction(
    mutableStateOf(state.value.copy(projectLiveTemporary = project)), mutableStateOf(TextFieldValue(currentPassword)),
    mutableStateOf(TextFieldValue(password)), mutableStateOf(TextFieldValue(passwordTry)), this, context,
    passWordEmpty, currentPassWordEmpty,
)()

/** Leaves the password dialog for [project]'s encryption settings. */
fun ProjectListViewModel.onPasswordButtonClick(project: Project) {
    setEnterPasswordSignal(false)
    onEvent(UiEvent.UpdateProjectSingle(project))
    onEvent(UiEvent.EncryptedSignal(true))
}

/** Leaves the remove-password view for [project]'s encryption settings. */
fun ProjectListViewModel.onRemovePasswordClick(project: Project) = onPasswordButtonClick(project)

/** The user sets a password of his own. */
fun ProjectListViewModel.onSelectPassword() {
    onEvent(UiEvent.EncryptedMethodChange("normal"))
    onEvent(UiEvent.RandomPasswordSignal(false))
}

/** The user keeps no password: the project is locked with a random one. */
fun ProjectListViewModel.onSelectNoPassword() {
    onEvent(UiEvent.EncryptedMethodChange("randomPassword"))
    onEvent(UiEvent.RandomPasswordSignal(true))
}
