/*
 * Builds the sign-up screen as one vertically scrolling column: logo, title, a Google sign-in
 * button, four text fields, a sign-up button and a login link. Field text, focus flags and
 * password-visibility flags live in remembered state, and every focus handler receives all four
 * focus flags plus the scope and the scroll state driving the column. Two launched effects watch
 * JoinState and react when email or Google sign-up completes, saving has_skipped_login in
 * preferences and then switching view or leaving the screen; finishOnSuccess chooses between
 * finishing the activity and navigating to the main screen.
 */
@file:JvmName("SignUpViewKt")
package app.compose.focus

import app.countries.styledText as AppText
import app.countries.decoratedTextField as AppTextField
import app.ui.components.AppSpacer
import app.compose.focus.JoinSubmitAction as SignUpClickHandler
import androidx.navigation.NavHostController
import ai.chat.actions.MultiModelAction as TextClickLambda
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.navigation.routes2.ScreenViewState
import app.icons.IconResource
import app.icons.ThemeLocals
import app.buttons.chip as AppButton
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

@Composable
fun SignUpView(
    finishOnSuccess: Boolean = false,
    navController: NavHostController,
    uiState: State<JoinState>,
    viewModel: JoinViewModel,
    scrollState: ScrollState
) {
    val colors = ThemeLocals.localColors.current
    // The cast throws ClassCastException unless LocalContext is an Activity; the activity supplies
    // preferences, finish() and the Credential Manager.
    val activity = LocalContext.current as Activity
    // Coroutines launched in this scope are cancelled when SignUpView leaves composition.
    val scope = rememberCoroutineScope()
    // Read from preferences once and cached; it is re-read only when colors.primary changes, so a
    // preference change alone does not update it. It picks light over dark for hints, borders and
    // icons.
    val isDark by remember(colors.primary) {
        mutableStateOf(
            activity.getSharedPreferences(
                "theme_pref",
                Context.MODE_PRIVATE
            ).getBoolean("is_dark", false)
        )
    }
    // Start empty; plain remember keeps them across recompositions but not across activity
    // recreation.
    val name = remember { mutableStateOf(TextFieldValue("")) }
    val email = remember { mutableStateOf(TextFieldValue("")) }
    val password = remember { mutableStateOf(TextFieldValue("")) }
    val confirmPassword = remember { mutableStateOf(TextFieldValue("")) }

    // One flag per field; each focus handler gets its own flag first, then the other three, and
    // each field's isHighlighted reads its own.
    val emailFocused = remember { mutableStateOf(false) }
    val passwordFocused = remember { mutableStateOf(false) }
    val confirmPasswordFocused = remember { mutableStateOf(false) }
    val nameFocused = remember { mutableStateOf(false) }
    // False masks the matching password field.
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmPasswordVisible = remember { mutableStateOf(false) }

    // Restarts whenever signUpCompleted, user or verifyEmailSignal changes; verificationCompleted
    // is only read, not a key. Example: user set, signUpCompleted true, verifyEmailSignal true and
    // verificationCompleted false switches to the verifyEmail view; the same with
    // verifyEmailSignal false leaves the screen; verifyEmailSignal and verificationCompleted both
    // true match neither branch, so nothing happens.
    LaunchedEffect(uiState.value.signUpCompleted, uiState.value.user, uiState.value.verifyEmailSignal) {
        if (uiState.value.user != null && uiState.value.verifyEmailSignal && uiState.value.signUpCompleted && !uiState.value.verificationCompleted) {
            // apply() writes asynchronously, so the view switch below does not wait on disk.
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            viewModel.handleEvent(AuthEvent.ChangeView("verifyEmail"))
        } else if (
            uiState.value.user != null
            && !uiState.value.verifyEmailSignal
            && uiState.value.signUpCompleted
        ) {
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            // Leaving order: pop back if a screen sits below this one; otherwise finishOnSuccess
            // false navigates to the main screen and true finishes the activity.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else if (!finishOnSuccess) {
                // popUpTo the graph id with inclusive true clears the whole back stack, so Back
                // from the main screen does not return here.
                navController.navigate(ScreenViewState.MainComposeView.key) { popUpTo(navController.graph.id) { inclusive = true } }
            } else {
                activity.finish()
            }
        }
    }

    // Google path, keyed on signGoogleCompleted and user; unlike the sign-up effect it never pops
    // back, only navigates to main or finishes, and sends ResetSignGoogle in both branches.
    LaunchedEffect(uiState.value.signGoogleCompleted, uiState.value.user) {
        if (uiState.value.user != null && uiState.value.signGoogleCompleted) {
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            if (!finishOnSuccess) {
                navController.navigate(ScreenViewState.MainComposeView.key) { popUpTo(navController.graph.id) { inclusive = true } }
                viewModel.handleEvent(AuthEvent.ResetSignGoogle)
            } else {
                activity.finish()
                viewModel.handleEvent(AuthEvent.ResetSignGoogle)
            }
        }
    }

    // The !! throws if the composition provides no keyboard controller; the controller goes to the
    // sign-up click handler.
    val keyboardController = LocalSoftwareKeyboardController.current!!

    // Local loading flag, set on click before the credential request launches; it or the view
    // model's signGoogleLoading shows a spinner on both buttons.
    val signGoogleLoading = remember { mutableStateOf(false) }

    // Scrolls with the passed scrollState, the same state handed to every focus handler.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
            .scaledPadding(0.0F, 0.0F, 40f, 40f, 0.0F, 0.0F),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentSize()
                .scaledPadding(50f, 20f, 0.0F, 0.0F, 0.0F, 0.0F),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.wrapContentSize()
                    .scaledPaddingSymmetric(10f, 0.0F),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(IconResource.AppLogo.resId),
                    stringResource(2131886174),
                    Modifier.scaledSize(80.0F)
                )
            }
        }
        AppText(
            text = stringResource(2131886344), fontSize = 25, fontWeight = FontWeight.SemiBold, color = colors.primary, textAlign = TextAlign.Center
        )
        // The Google button below builds a new CredentialManager and request on every click;
        // setFilterByAuthorizedAccounts(false) lets the picker offer every Google account on the
        // device, not just ones that already authorized the app. The manager, activity, request,
        // view model and local loading flag go to LoginErrorCoroutine, launched in scope.
        AppSpacer(Modifier.scaledHeight(30f))
        // Google sign-in button
        AppButton(
            modifier = Modifier.scaledWidth(300f), text = stringResource(2131886624), textColor = colors.primary, fontSize = 22,
            fontWeight = FontWeight.Thin, verticalPadding = 5.dp,
            isLoading = uiState.value.signGoogleLoading || signGoogleLoading.value,
            cornerRadius = 8.dp,
            onClick = {
                signGoogleLoading.value = true
                val credentialManager = CredentialManager.create(activity)
                val googleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId("YOUR_WEB_CLIENT_ID").build()
                val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
                scope.launch { LoginErrorCoroutine(credentialManager, activity, request, viewModel, signGoogleLoading) }
            }
        )
        AppSpacer(Modifier.scaledHeight(20f))
        AppText(
            text = stringResource(2131886988), fontSize = 16, fontWeight = FontWeight.SemiBold, color = colors.secondary.copy(alpha = 0.5F),
            textAlign = TextAlign.Center
        )
        AppSpacer(Modifier.scaledHeight(25f))
        // Each field passes its own state to both value and onValueChange, so every edit replaces
        // the whole TextFieldValue, selection included; the handler's invoke becomes the
        // onFocusChanged callback. Hints and borders use the light color in dark theme and the
        // dark color otherwise, both at half alpha.
        AppTextField(
            name.value,
            { name.value = it },
            Modifier.onFocusChanged(
                NameFocusHandler(nameFocused, emailFocused, passwordFocused, confirmPasswordFocused, scope, scrollState)::invoke
            ),
            textColor = colors.primary, maxLines = 1, fontWeight = FontWeight.Thin, hintFontWeight = FontWeight.Thin,
            hint = stringResource(2131887407),
            hintColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            isHighlighted = nameFocused.value,
            borderColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
        )
        AppSpacer(Modifier.scaledHeight(20f))
        AppTextField(
            email.value,
            { email.value = it },
            Modifier.onFocusChanged(
                EmailFocusHandler(emailFocused, passwordFocused, nameFocused, confirmPasswordFocused, scope, scrollState)::invoke
            ),
            textColor = colors.primary, maxLines = 1, fontWeight = FontWeight.Thin, hintFontWeight = FontWeight.Thin,
            hint = stringResource(2131886422),
            hintColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            isHighlighted = emailFocused.value,
            borderColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
        )
        AppSpacer(Modifier.scaledHeight(20f))
        // isPassword is the inverse of passwordVisible, so text is masked until the icon is
        // tapped; the icon shows ShowPassword while visible and HidePassword while masked, and
        // each tap flips the flag.
        AppTextField(
            password.value,
            { password.value = it },
            Modifier.onFocusChanged(
                PasswordFocusHandler(passwordFocused, emailFocused, nameFocused, confirmPasswordFocused, scope, scrollState)::invoke
            ),
            textColor = colors.primary, maxLines = 1, fontWeight = FontWeight.Thin, hintFontWeight = FontWeight.Thin,
            hint = stringResource(2131886999),
            hintColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            isPassword = !passwordVisible.value, iconAlignment = Alignment.CenterEnd, showIcon = true, iconDescription = stringResource(2131887216),
            iconRes = (if (passwordVisible.value) IconResource.ShowPassword.resId else IconResource.HidePassword.resId),
            isHighlighted = passwordFocused.value,
            iconTint = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            borderColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            onIconClick = { passwordVisible.value = !passwordVisible.value }
        )
        AppSpacer(Modifier.scaledHeight(20f))
        // Uses its own visibility flag, so unmasking one password field leaves the other masked.
        AppTextField(
            confirmPassword.value,
            { confirmPassword.value = it },
            Modifier.onFocusChanged(
                ConfirmPasswordFocusHandler(confirmPasswordFocused, emailFocused, passwordFocused, nameFocused, scope, scrollState)::invoke
            ),
            textColor = colors.primary, maxLines = 1, fontWeight = FontWeight.Thin, hintFontWeight = FontWeight.Thin,
            hint = stringResource(2131887001),
            hintColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            isPassword = !confirmPasswordVisible.value, iconAlignment = Alignment.CenterEnd, showIcon = true, iconDescription = stringResource(2131887216),
            iconRes = (if (confirmPasswordVisible.value) IconResource.ShowPassword.resId else IconResource.HidePassword.resId),
            isHighlighted = confirmPasswordFocused.value,
            iconTint = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            borderColor = (if (isDark) colors.light else colors.dark).copy(alpha = 0.5F),
            onIconClick = { confirmPasswordVisible.value = !confirmPasswordVisible.value }
        )
        // The sign-up button below stays enabled and shows loading during email sign-up or either
        // Google loading flag; its handler receives the four MutableState holders rather than
        // their values, plus the keyboard controller.
        AppSpacer(Modifier.scaledHeight(25f))
        // Sign-up button with gradient background
        AppButton(
            modifier = Modifier.scaledWidth(300f), text = stringResource(2131887221), textColor = colors.light, enabled = true, backgroundColor = colors.accent,
            brush = Brush.linearGradient(listOf(colors.accent, colors.accentVariant)),
            fontSize = 22, fontWeight = FontWeight.Thin, verticalPadding = 5.dp,
            isLoading = uiState.value.signUpLoading || uiState.value.signGoogleLoading || signGoogleLoading.value,
            cornerRadius = 8.dp,
            onClick = SignUpClickHandler(email, password, name, confirmPassword, viewModel, activity, scope, keyboardController)
        )
        AppSpacer(Modifier.scaledHeight(20f))
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolved once so the same string is appended to the annotated text and handed to the
            // click handler.
            val loginText = stringResource(2131886708)
            // Login link text, tagged with the "login" annotation
            val loginAnnotated = buildAnnotatedString {
            // Opens an annotation whose tag and value are both login; it covers everything
            // appended until pop().
            pushStringAnnotation("login", "login")
            // SpanStyle takes color then fontSize positionally: primary color at 15sp.
            withStyle(
                SpanStyle(
                    colors.primary, 15.sp
                )
            ) {
            // withStyle pops the style even if appending loginText throws.
                append(loginText)
            }
            // Closes the annotation, so its range is exactly loginText.
            pop()
            }
            val loginStyle = TextStyle(colors.primary, 15.sp)
            // Remembered so press interactions survive recomposition; clickable pairs it with an
            // accent ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order matters: clip before clickable bounds the ripple to the 8dp rounded
            // shape, and padding after clickable lies inside the touch area. The click goes to
            // TextClickLambda built with the annotated text, 1, loginText and the view model.
            Text(
                loginAnnotated,
                Modifier.clip(RoundedCornerShape(8.dp)).clickable(
                    interactionSource,
                    ripple(color = colors.accent),
                    onClick = TextClickLambda(loginAnnotated, 1, loginText, viewModel)::invoke
                ).scaledPaddingSymmetric(3f, 0.0F),
                style = loginStyle
            )
        }
        // Keeps the login link off the very end of the scrolling content.
        AppSpacer(Modifier.scaledHeight(20f))
    }
}
