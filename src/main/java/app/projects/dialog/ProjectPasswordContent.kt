/*
 * Builds the dialog screens for setting, confirming and removing a project password, plus a row
 * with a password and a no-password choice. PasswordDialog owns the typed text and error flags as
 * remembered state and hands the same MutableState objects to the content and to the view model on
 * confirm, so what the user types is what confirmProjectPassword receives. PasswordFields and
 * CurrentPasswordFields show the current-password field only for an encrypted project whose
 * password was not random. Each field keeps its own focus and show/hide state, while the error
 * flags are shared with the caller.
 */
package app.projects.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppText as CustomText
import app.dialog.ProjectDialog
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import com.veldelix.focs.R

/**
 * Hosts the password dialog and holds its input state. The content writes the typed text and
 * ProjectDialog's onConfirm reads it, so the view model only ever sees values through these shared
 * MutableState holders. Closing the dialog goes through two view model calls: one clears the
 * enter-password signal and one sends EncryptedSignal(false).
 */
@Composable
fun PasswordDialog(projectState: MutableState<ProjectState>, viewModel: ProjectListViewModel,
                   cardColor: Color, dialogIsVisible: Boolean) {
    val colors = ThemeLocals.current
    val context = LocalContext.current
    // These holders are remembered, so typed text survives recomposition while PasswordDialog
    // stays in composition. They are created here rather than in the content so onConfirm can read
    // them.
    val projectPasswordTemp = remember { mutableStateOf(TextFieldValue("")) } // used for setting the password
    val projectPasswordTryTemp = remember { mutableStateOf(TextFieldValue("")) }
    val projectCurrentPasswordTemp = remember { mutableStateOf(TextFieldValue("")) } // used to check the password
    // The same holder is passed to confirmProjectPassword as passWordEmpty and to the content, so
    // when the view model writes to it, the fields' error styling updates on the next
    // recomposition.
    val passwordErrorFound = remember { mutableStateOf(false) }
    val currentPassWordEmpty = remember { mutableStateOf(false) }
    // While the dialog is visible it takes the theme's dialog colour; otherwise it falls back to
    // the caller's cardColor.
    val color = when {
        dialogIsVisible -> colors.dialogColor
        else -> cardColor
    }
    val project = projectState.value.project
    // Keyed on the project, so updatePasswordTemp runs on first composition and again only when
    // the project value changes, not on every recomposition.
    LaunchedEffect(project) {
        viewModel.updatePasswordTemp(projectState.value.project)
    }
    val title = stringResource(R.string.title_Encrypt)
    val subtitle = stringResource(R.string.title_remove_restore_label)
    val buttonLabel = stringResource(R.string.hide)
    // The lambdas read .value at click time, so onConfirm sends the text as it stands when the
    // button is pressed, not as it was when this was composed.
    ProjectDialog(
        subtitle = subtitle,
        buttonLabel = buttonLabel,
        onConfirm = {
            viewModel.confirmProjectPassword(
                project = projectState.value.project,
                currentPassword = projectCurrentPasswordTemp.value.text,
                password = projectPasswordTemp.value.text,
                passwordTry = projectPasswordTryTemp.value.text,
                context = context,
                passWordEmpty = passwordErrorFound,
                currentPassWordEmpty = currentPassWordEmpty
            )
        },
        onDismiss = {
            viewModel.setEnterPasswordSignal(false) // dismiss the overlay
            viewModel.onEvent(app.projects.importing.UiEvent.EncryptedSignal(false))
        },
        title = title,
        showTitle = true,
        titleFontSize = 18,
        containerColor = color,
        visible = dialogIsVisible,
        dismissOnBack = true,
        content = {
            PasswordModeContent(
                projectState = projectState,
                viewModel = viewModel,
                cardColor = cardColor,
                projectCurrentPassword = projectCurrentPasswordTemp,
                projectPassword = projectPasswordTemp,
                projectPasswordTry = projectPasswordTryTemp,
                currentPassWordEmpty = currentPassWordEmpty,
                passWordEmpty = passwordErrorFound,
                colors = colors,
            )
        }
        )
}

/**
 * Lays out up to three masked password inputs (current, new, confirm) and a Banner whose click
 * calls onPasswordButtonClick with the project. The text and error holders come from the caller,
 * so edits here are what the caller later submits.
 */
@Composable
fun PasswordFields(
    projectState: MutableState<ProjectState>, viewModel: ProjectListViewModel,
    cardColor: Color, projectCurrentPassword: MutableState<TextFieldValue>,
    projectPassword: MutableState<TextFieldValue>,
    projectPasswordTry: MutableState<TextFieldValue>,
    currentPassWordEmpty: MutableState<Boolean>,
    passWordEmpty: MutableState<Boolean>
) {
    // Modifier order matters here. The background is applied before the padding, so the 20.dp
    // horizontal padding is painted with the surface colour too.
    val colors = ThemeLocals.current
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(colors.surfaceColor)
            .wrapContentSize(Alignment.Center)
            .padding(horizontal = 20.dp)
    ) {
        // the current password is only asked for when the user chose it himself
        if (projectState.value.project.encrypted &&
            !projectState.value.project.randomPassword) {
            Column(modifier = Modifier.padding(top = 5.dp, end = 8.dp, bottom = 8.dp)) {
                // This state is remembered inside the conditional branch, so it is dropped when
                // the branch leaves composition and starts again at false if the branch returns.
                val currentPasswordHasFocus = remember { mutableStateOf(false) }
                val currentPasswordTitle = stringResource(R.string.title_current_password)
                CustomText(
                    modifier = Modifier.padding(top = 10.dp),
                    text = currentPasswordTitle,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.accentColor,
                    textAlign = TextAlign.Start,
                    fontStyle = FontStyle.Normal
                )
                val currentPasswordIsVisible = remember { mutableStateOf(false) }
                // visualTransformation gets the negated visibility flag, so it is true while the
                // password is hidden. A tap on the icon flips currentPasswordIsVisible, and that
                // also swaps the icon and its description below.
                decoratedTextField(
                    value = projectCurrentPassword.value,
                    onValueChange = { projectCurrentPassword.value = it },
                    modifier = Modifier.onFocusChanged { currentPasswordHasFocus.value = it.isFocused },
                    width = 500.dp,
                    fontColor = colors.textColor,
                    maxLines = 1,
                    fontWeight = FontWeight.W900,
                    placeholderFontWeight = FontWeight.W900,
                    placeholder = stringResource(R.string.enter_current_password),
                    textFieldColor = colors.accentColor,
                    visualTransformation = !currentPasswordIsVisible.value,
                    isError = currentPassWordEmpty.value,
                    iconAlignment = Alignment.CenterEnd,
                    includeFlag = true,
                    imageDescription = when {
                        // The description and icon follow the same flag, so both always describe
                        // the current show/hide state.
                        currentPasswordIsVisible.value -> stringResource(R.string.show_password)
                        else -> stringResource(R.string.hide_password)
                    },
                    icon = when {
                        currentPasswordIsVisible.value -> IconResource.ShowPassword.INSTANCE
                        else -> IconResource.HidePassword.INSTANCE
                    }.icon,
                    cornerRadius = 0.dp,
                    hasFocus = currentPasswordHasFocus.value,
                    onIconClick = { currentPasswordIsVisible.value = !currentPasswordIsVisible.value }
                )
            }
            // The spacer sits inside the if, so no extra 10.dp gap is left when the
            // current-password field is hidden.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The new-password field is always shown, whatever the project's encryption state.
        Column(modifier = Modifier.padding(top = 5.dp, end = 8.dp, bottom = 8.dp)) {
            val passwordHasFocus = remember { mutableStateOf(false) }
            val passWordTitle = stringResource(R.string.title_password)
            CustomText(
                modifier = Modifier.padding(top = 10.dp),
                text = passWordTitle,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                color = colors.accentColor,
                textAlign = TextAlign.Start,
                fontStyle = FontStyle.Normal
            )
            // Each field has its own visibility flag, so revealing one password leaves the other
            // fields masked.
            val passwordIsVisible = remember { mutableStateOf(false) }
            // isError reads passWordEmpty, which this field shares with the confirm field below,
            // so both are flagged or cleared together.
            decoratedTextField(
                value = projectPassword.value,
                onValueChange = { projectPassword.value = it },
                modifier = Modifier.onFocusChanged { passwordHasFocus.value = it.isFocused },
                width = 500.dp,
                fontColor = colors.textColor,
                maxLines = 1,
                fontWeight = FontWeight.W900,
                placeholderFontWeight = FontWeight.W900,
                placeholder = stringResource(R.string.enter_current_password),
                textFieldColor = colors.accentColor,
                visualTransformation = !passwordIsVisible.value,
                isError = passWordEmpty.value,
                iconAlignment = Alignment.CenterEnd,
                includeFlag = true,
                imageDescription = when {
                    passwordIsVisible.value -> stringResource(R.string.show_password)
                    else -> stringResource(R.string.hide_password)
                },
                icon = when {
                    passwordIsVisible.value -> IconResource.ShowPassword.INSTANCE
                    else -> IconResource.HidePassword.INSTANCE
                }.icon,
                cornerRadius = 0.dp,
                hasFocus = passwordHasFocus.value,
                onIconClick = { passwordIsVisible.value = !passwordIsVisible.value }
            )
        }
        // The spacer keeps a fixed gap between the new-password and confirm blocks.
        Spacer(modifier = Modifier.height(10.dp))
        // The confirm field writes to projectPasswordTry, which the caller passes to the view
        // model as passwordTry, separately from password.
        Column(modifier = Modifier.padding(top = 5.dp, end = 8.dp, bottom = 8.dp)) {
            val passwordTryHasFocus = remember { mutableStateOf(false) }
            val passWordTryTitle = stringResource(R.string.confirm_password)
            CustomText(
                modifier = Modifier.padding(top = 10.dp),
                text = passWordTryTitle,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                color = colors.accentColor,
                textAlign = TextAlign.Start,
                fontStyle = FontStyle.Normal
            )
            // Its show/hide state is separate from the new-password field's.
            val passwordTryIsVisible = remember { mutableStateOf(false) }
            // This field's error flag is also passWordEmpty, not a separate holder, so a flagged
            // mismatch or empty value highlights both new-password inputs.
            decoratedTextField(
                value = projectPasswordTry.value,
                onValueChange = { projectPasswordTry.value = it },
                modifier = Modifier.onFocusChanged { passwordTryHasFocus.value = it.isFocused },
                width = 500.dp,
                fontColor = colors.textColor,
                maxLines = 1,
                fontWeight = FontWeight.W900,
                placeholderFontWeight = FontWeight.W900,
                placeholder = stringResource(R.string.enter_current_password),
                textFieldColor = colors.accentColor,
                visualTransformation = !passwordTryIsVisible.value,
                isError = passWordEmpty.value,
                iconAlignment = Alignment.CenterEnd,
                includeFlag = true,
                imageDescription = when {
                    passwordTryIsVisible.value -> stringResource(R.string.show_password)
                    else -> stringResource(R.string.hide_password)
                },
                icon = when {
                    passwordTryIsVisible.value -> IconResource.ShowPassword.INSTANCE
                    else -> IconResource.HidePassword.INSTANCE
                }.icon,
                cornerRadius = 0.dp,
                hasFocus = passwordTryHasFocus.value,
                onIconClick = { passwordTryIsVisible.value = !passwordTryIsVisible.value }
            )
        }
        // The spacer separates the last field from the action banner.
        Spacer(modifier = Modifier.height(10.dp))
        // Banner visibility follows projectState.isLoading. The click reads projectState.value at
        // click time, so it uses the current project.
        Banner(
            hasVisibility = projectState.value.isLoading,
            labelText = stringResource(R.string.label_encrypted),
            modifier = Modifier
                .padding(end = 8.dp, bottom = 8.dp)
                .wrapContentHeight(),
            onClick = { viewModel.onPasswordButtonClick(projectState.value.project) },
            buttonColor = colors.buttonColor,
            cardColor = cardColor,
            fontSize = 14,
            horizontalArrangement = Arrangement.Center
        )
    }
}

/**
 * Screen for removing a password. It shows an info message, the current-password field when the
 * user chose the password, and a Banner that calls onRemovePasswordClick. The entered text and
 * error flag live in caller-owned holders.
 */
@Composable
fun CurrentPasswordFields(
    projectState: MutableState<ProjectState>, viewModel: ProjectListViewModel,
    cardColor: Color, projectCurrentPassword: MutableState<TextFieldValue>,
    currentPassWordEmpty: MutableState<Boolean>,
) {
    val colors = ThemeLocals.current
    Column(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The info text is always shown, above any input.
        val infoText = stringResource(R.string.remove_password_info)
        // clip comes before background, so the half-transparent accent fill takes the 10.dp
        // rounded corners. Padding comes last, so the inset stays inside the fill.
        CustomText(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colors.accentColor.copy(alpha = 0.5f))
                .padding(horizontal = 10.dp),
            text = infoText,
            fontSize = 15,
            fontWeight = FontWeight.W900,
            color = colors.textColor,
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Normal
        )
        Spacer(modifier = Modifier.height(15.dp))
        // This uses the same rule as in PasswordFields: a project with a random password, or one
        // that is not encrypted, skips the current-password input.
        if (projectState.value.project.encrypted &&
            !projectState.value.project.randomPassword) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, end = 8.dp, bottom = 8.dp)
            ) {
                val currentPasswordTitle = stringResource(R.string.title_current_password)
                CustomText(
                    modifier = Modifier.padding(top = 10.dp),
                    text = currentPasswordTitle,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.accentColor,
                    textAlign = TextAlign.Start,
                    fontStyle = FontStyle.Normal
                )
                // Focus and visibility are remembered inside the branch, so they reset to false
                // when the field leaves and re-enters composition.
                val currentPasswordHasFocus = remember { mutableStateOf(false) }
                val currentPasswordIsVisible = remember { mutableStateOf(false) }
                // The field shares its text and error holders with the caller. Masking works the
                // same way as in PasswordFields: the negated visibility flag is passed, and the
                // icon toggles it.
                decoratedTextField(
                    value = projectCurrentPassword.value,
                    onValueChange = { projectCurrentPassword.value = it },
                    modifier = Modifier.onFocusChanged { currentPasswordHasFocus.value = it.isFocused },
                    width = 500.dp,
                    fontColor = colors.textColor,
                    maxLines = 1,
                    fontWeight = FontWeight.W900,
                    placeholderFontWeight = FontWeight.W900,
                    placeholder = stringResource(R.string.enter_current_password),
                    textFieldColor = colors.accentColor,
                    visualTransformation = !currentPasswordIsVisible.value,
                    isError = currentPassWordEmpty.value,
                    iconAlignment = Alignment.CenterEnd,
                    includeFlag = true,
                    imageDescription = if (currentPasswordIsVisible.value) {
                        stringResource(R.string.show_password)
                    } else {
                        stringResource(R.string.hide_password)
                    },
                    icon = (if (currentPasswordIsVisible.value) IconResource.ShowPassword.INSTANCE else IconResource.HidePassword.INSTANCE).icon,
                    cornerRadius = 0.dp,
                    hasFocus = currentPasswordHasFocus.value,
                    onIconClick = { currentPasswordIsVisible.value = !currentPasswordIsVisible.value }
                )
            }
        }
        // The banner is always composed. Its own visibility follows isLoading.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // The click reads projectState.value when pressed, so onRemovePasswordClick gets the
            // current project.
            Banner(
                hasVisibility = projectState.value.isLoading,
                labelText = stringResource(R.string.label_encrypted),
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .wrapContentHeight(),
                onClick = { viewModel.onRemovePasswordClick(projectState.value.project) },
                buttonColor = colors.buttonColor,
                cardColor = cardColor,
                fontSize = 14,
                horizontalArrangement = Arrangement.Center
            )
        }
    }
}

/**
 * Shows two action buttons, lock and unlock, that call onSelectPassword and onSelectNoPassword.
 * The context read here is not passed to either call.
 */
@Composable
fun ColorChoices(colors: ThemeColors, viewModel: ProjectListViewModel, projectState: MutableState<ProjectState>) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight is the Row-scope modifier. The three spacers each take weight 1f, so the free
        // width is split equally: for 90.dp of spare space, each gap gets 30.dp, centring the two
        // buttons with even gaps.
        Spacer(modifier = Modifier.weight(1f))
        // hasVisibility is fixed to true, so this button is always requested as visible. Its click
        // is forwarded to the view model without any arguments.
        ProfileActionButton(
            actionIcon = IconResource.Lock.INSTANCE.icon,
            label = stringResource(R.string.select_password),
            colors = colors,
            hasVisibility = true,
            cornerRadius = 50f,
            onClick = { viewModel.onSelectPassword() }
        )
        Spacer(modifier = Modifier.weight(1f))
        // This button is configured like the first apart from the icon and label, and its click
        // calls onSelectNoPassword.
        ProfileActionButton(
            actionIcon = IconResource.UnLock.INSTANCE.icon,
            label = stringResource(R.string.no_password),
            colors = colors,
            hasVisibility = true,
            cornerRadius = 50f,
            onClick = { viewModel.onSelectNoPassword() }
        )
        // The trailing spacer balances the leading one, so the buttons stay centred rather than
        // pushed to the end.
        Spacer(modifier = Modifier.weight(1f))
    }
}
