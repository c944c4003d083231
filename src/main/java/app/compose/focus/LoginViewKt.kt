/*
 * Draws the login screen as one scrolling column with a logo, a title, a Google button, email and
 * password fields, a forgot-password link and a login button. Remembered local state holds the
 * field values, the focused field, password visibility and a flag set while a Google credential
 * request is running. The view model's JoinState drives the loading indicators and the completion
 * flags. Two LaunchedEffects pass those flags to LoginSkipCoroutine and LoginNavigateCoroutine,
 * which save the skip preference and leave the screen. Button taps either start a credential
 * request through LoginErrorCoroutine or send Login and ChangeView events to the view model.
 */
@file:JvmName("LoginViewKt")
package app.compose.focus

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.navigation.NavHostController
import app.buttons.chip
import app.countries.decoratedTextField
import app.countries.styledText
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveSymmetricPadding
import app.ui.modifier.adaptiveWidth
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.launch

/**
 * Top-level composable for the login screen.
 *
 * Shows the logo, Google sign-in, email and password fields, forgot password
 * and the login button, and routes away once a login succeeds.
 *
 * @param showSkip When true, a successful login finishes the activity instead of navigating home.
 * @param navController App-level navigation controller.
 */
@Composable
fun LoginView(
 showSkip: Boolean = false,
 navController: NavHostController,
 uiState : State<JoinState>,
 viewModel : JoinViewModel,
 scrollState: ScrollState,
) {
 /* -------------------------------------------------------
     * Screen state + Local dependencies
     * ------------------------------------------------------- */
 val colors = LocalThemeColors.current
 // The cast throws if the composition's context is not an Activity. The activity is needed for
 // shared preferences, credential requests and finish().
 val activity        = LocalContext.current as Activity
 // Keyed on colors.primaryText, so the dark-theme flag is read from preferences again only when
 // that colour changes. It is false when nothing was saved, and it only picks white or black for
 // hints, borders and the password icon.
 val isDarkTheme by remember(colors.primaryText) {
  val prefs = activity
   .getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
  mutableStateOf(prefs.getBoolean("is_dark", false))
 }

 // Tied to this composition, so any coroutine started from a click is cancelled when the screen
 // leaves composition.
 val coroutineScope = rememberCoroutineScope()
 // This can be null, which DismissCoroutine accepts.
 val keyboardController = LocalSoftwareKeyboardController.current

 // Local UI form state
 var inputEmail              by remember { mutableStateOf(TextFieldValue("")) }
 var inputPassword           by remember { mutableStateOf(TextFieldValue("")) }
 // The focus handlers below keep these two flags mutually exclusive, and each flag sets its
 // field's isHighlighted.
 var inputEmailFocus         by remember { mutableStateOf(false) }
 var inputPasswordFocus      by remember { mutableStateOf(false) }
 // False masks the password. The field's icon flips this flag, which also swaps the icon between
 // show and hide.
 var inputPasswordVisible    by remember { mutableStateOf(false) }
 // Kept as a plain MutableState rather than a delegated var, so it can be passed to
 // LoginErrorCoroutine, which clears it when the request ends.
 val isGoogleSigningLoading  = remember { mutableStateOf(false) }

 /* -------------------------------------------------------
 * Login success branch
 * ------------------------------------------------------- */
 LaunchedEffect(uiState.value.logInCompleted, uiState.value.user) {
  // Runs on first composition and again whenever logInCompleted or user changes. It only acts once
  // logInCompleted is true.
  LoginSkipCoroutine(navController, activity, uiState, showSkip)
 }

 /*
 * Google Sign-In success branch
 * ------------------------------------------------------- */
 LaunchedEffect(uiState.value.signGoogleCompleted, uiState.value.user) {
  // Keyed on the Google completion flag and the user. Navigation needs both to be set at the same
  // time.
  LoginNavigateCoroutine(navController, activity, uiState, viewModel, showSkip)
 }

 /* -------------------------------------------------------
 * Layout main container
 * ------------------------------------------------------- */
 Column(
  modifier = Modifier
   .fillMaxSize()
   .verticalScroll(scrollState)
   .adaptivePadding(top = 40.dp, bottom = 40.dp),
  verticalArrangement = Arrangement.Center,
  horizontalAlignment = Alignment.CenterHorizontally
 ) {
  // Top spacing
  Spacer(modifier = Modifier.adaptiveHeight(30.dp))
  // This inner column wraps only the logo row and adds wider horizontal padding around it.
  Column(
   modifier = Modifier
    .wrapContentSize()
    .adaptivePadding(horizontal = 50.dp, vertical = 20.dp),
   verticalArrangement = Arrangement.Bottom,
   horizontalAlignment = Alignment.CenterHorizontally
  ) {

   /* -------------------------------------------------------
    * App Logo
    * ------------------------------------------------------- */
   Row(
    modifier = Modifier
     .wrapContentSize()
     .adaptiveSymmetricPadding(horizontal = 10.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
   ) {
    Image(
     painter = painterResource(IconResource.AppLogo.resId),
     contentDescription = stringResource(2131886174),
     modifier = Modifier.adaptiveSize(80.dp))
   }
  }
  /* -------------------------------------------------------
   * Screen title
   * ------------------------------------------------------- */
  styledText(
   text = stringResource(2131886707),
   fontSize = 25,
   fontWeight = FontWeight.SemiBold,
   color = colors.primaryText,
   textAlign = TextAlign.Center)
  // The Google chip below shows loading while the view model's signGoogleLoading or the local
  // request flag is set. A tap sets the local flag and builds a request whose Google option does
  // not filter to already-authorised accounts. It then starts LoginErrorCoroutine in the screen's
  // scope, so the request is dropped if the screen leaves composition.
  Spacer(modifier = Modifier.adaptiveHeight(30.dp))

  // Google Button
  chip(
   modifier = Modifier.adaptiveWidth(300.dp),
   text = stringResource(2131886624),
   textColor = colors.primaryText,
   fontSize = 22,
   fontWeight = FontWeight.Thin,
   verticalPadding = 5.dp,
   isLoading = uiState.value.signGoogleLoading || isGoogleSigningLoading.value,
   cornerRadius = 8.dp,
   onClick = {
    isGoogleSigningLoading.value = true
    // Request Google credential
    val credentialManager = CredentialManager.create(activity)
    val googleIdOption = GetGoogleIdOption.Builder()
     .setFilterByAuthorizedAccounts(false)
     .setServerClientId("YOUR_WEB_CLIENT_ID")
     .build()
    val request = GetCredentialRequest.Builder()
     .addCredentialOption(googleIdOption)
     .build()
    coroutineScope.launch {
     // isGoogleSigningLoading is cleared when the request ends; the view model's signGoogleLoading
     // then shows the loading while it handles the token.
     LoginErrorCoroutine(credentialManager, activity, request, viewModel, isGoogleSigningLoading)
    }
   })
  //Separator
  Spacer(modifier = Modifier.adaptiveHeight(20.dp))
  // Subtitle message
  styledText(
   text = stringResource(2131886988),
   fontSize = 16,
   fontWeight = FontWeight.SemiBold,
   color = colors.secondaryText.copy(alpha = 0.5f),
   textAlign = TextAlign.Center)
  // Space
  Spacer(modifier = Modifier.adaptiveHeight(25.dp))

  /* -------------------------------------------------------
   * Email text field reusable decorated input
   * ------------------------------------------------------- */
  decoratedTextField(
   text = inputEmail,
   onvalueChange = { inputEmail = it },
   modifier = Modifier.onFocusChanged {
    // A field that loses focus reports false here too, so the flag always matches this field's
    // real focus.
    inputEmailFocus = it.isFocused
    // Clearing the other flag here keeps only one field highlighted, even before the password
    // field reports its own focus loss.
    if (it.isFocused) inputPasswordFocus = false
   },
   textColor = colors.primaryText,
   maxLines = 1,
   fontWeight = FontWeight.Thin,
   hintFontWeight = FontWeight.Thin,
   hint = stringResource(2131886422),
   hintColor = (if (isDarkTheme) colors.white else colors.black).copy(alpha = 0.5f),
   isHighlighted = inputEmailFocus,
   borderColor = (if (isDarkTheme) colors.white else colors.black).copy(alpha = 0.5f),
   autofillTypes = listOf(AutofillType.EmailAddress)
  )

  // Space
  Spacer(modifier = Modifier.adaptiveHeight(20.dp))

  /* -------------------------------------------------------
   * Password input with show/hide toggle
   * ------------------------------------------------------- */
  decoratedTextField(
   text = inputPassword,
   onvalueChange = { inputPassword = it },
   modifier = Modifier.onFocusChanged {
    // This mirrors the email handler: gaining focus here clears the email highlight.
    inputPasswordFocus = it.isFocused
    if (it.isFocused) inputEmailFocus = false
   },
   textColor = colors.primaryText,
   maxLines = 1,
   fontWeight = FontWeight.Thin,
   hintFontWeight = FontWeight.Thin,
   hint = stringResource(2131886999),
   hintColor = (if (isDarkTheme) colors.white else colors.black).copy(alpha = 0.5f),
   isPassword = !inputPasswordVisible,
   iconAlignment = Alignment.CenterEnd,
   showIcon = true,
   iconDescription = stringResource(2131887216),
   iconRes = if (inputPasswordVisible) IconResource.HidePassword.resId else IconResource.ShowPassword.resId,
   isHighlighted = inputPasswordFocus,
   iconTint = (if (isDarkTheme) colors.white else colors.black).copy(alpha = 0.5f),
   borderColor = (if (isDarkTheme) colors.white else colors.black).copy(alpha = 0.5f),
   autofillTypes = listOf(AutofillType.Password),
   onIconClick = { inputPasswordVisible = !inputPasswordVisible }
  )
  // Space
  Spacer(modifier = Modifier.adaptiveHeight(10.dp))

  // Forgot Password
  val interactionSource = remember { MutableInteractionSource() }
  // The Box has the same 300dp width as the buttons, so the link lines up with their right edge.
  Box(
   modifier = Modifier.adaptiveWidth(300.dp),
   contentAlignment = Alignment.CenterEnd
  ) {
   // indication = null means a tap shows no ripple. The tap asks the view model to switch to the
   // forgotPassword view and keeps the typed values in local state.
   styledText(
    modifier = Modifier
     .adaptivePadding(bottom = 15.dp)
     .clickable(
      interactionSource = interactionSource,
      indication = null
     ) { viewModel.handleEvent(AuthEvent.ChangeView("forgotPassword")) },
    text = stringResource(2131886610),
    fontSize = 14,
    fontWeight = FontWeight.W900,
    color = colors.accent,
    textAlign = TextAlign.End)
  }
  // Space
  Spacer(modifier = Modifier.adaptiveHeight(20.dp))

  // Login button
  val loginBrush = Brush.linearGradient(listOf(colors.accent, colors.accentVariant))
  // The login chip also shows loading during either Google loading state, which signals that a
  // Google sign-in is under way. A tap hides the keyboard in a coroutine, and the Login event is
  // sent at once with the raw field texts, which may be empty. Nothing is checked here first.
  chip(
   modifier = Modifier.adaptiveWidth(300.dp),
   text = stringResource(2131886709),
   textColor = colors.white,
   enabled = true,
   backgroundColor = colors.accent,
   brush = loginBrush,
   fontSize = 22,
   fontWeight = FontWeight.Thin,
   verticalPadding = 5.dp,
   isLoading = uiState.value.loginLoading || uiState.value.signGoogleLoading || isGoogleSigningLoading.value,
   cornerRadius = 8.dp,
   onClick = {
    coroutineScope.launch { DismissCoroutine(keyboardController) }
    viewModel.handleEvent(AuthEvent.Login(inputEmail.text, inputPassword.text))
   })
  // This bottom spacer balances the top spacer, so the centred content has matching gaps above and
  // below.
  Spacer(modifier = Modifier.adaptiveHeight(30.dp))
 }
}
