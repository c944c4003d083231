/*
 * A Compose screen for requesting a password reset by email, with a logo, a prompt, one email
 * field and a reset button, laid out in a column that scrolls with the caller's ScrollState. It
 * reads JoinState through the passed State, so each change to that state recomposes the screen and
 * updates the button's loading flag and the completion check. The typed text and the field's focus
 * are held in local remembered state. A click goes to a ShareActionHandler built from that text
 * state, the view model, the activity, a coroutine scope and the keyboard controller. When the
 * state reports completion, the screen sends two AuthEvents that switch to the login view and
 * clear the flag.
 */
package app.compose.focus

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import androidx.compose.ui.text.font.FontWeight
import app.buttons.chip
import app.countries.decoratedTextField
import app.countries.styledText
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidth
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import kotlinx.coroutines.launch
import app.icons.IconResource
import app.icons.LocalThemeColors
import utils.findActivity

@Composable
fun ForgotPassword(
    uiState: State<JoinState>, viewModel: JoinViewModel, scrollState: ScrollState
) {
    val colors = LocalThemeColors.current
    // The activity can be null: every use of it below goes through a safe call.
    val activity = findActivity(LocalContext.current)
    val coroutineScope = rememberCoroutineScope()

    // Keyboard controller from the composition, handed to the click handler together with the text
    // state and scope.
    val dialogState = LocalSoftwareKeyboardController.current

    // Holds the email field's current text and selection, starting empty, and survives
    // recomposition because it is remembered.
    val errorText = remember { mutableStateOf(TextFieldValue("")) }
    // True while the email field has focus; it drives the field's highlighted look.
    val placeholderShowing = remember { mutableStateOf(false) }
    // Read into a local so it can serve as the effect key: the effect below restarts only when
    // this Boolean changes.
    val forgotPasswordCompleted = uiState.value.forgotPasswordCompleted

    // Handle navigation after successful password reset
    LaunchedEffect(forgotPasswordCompleted) {
        // Reads the live state, not the key, so a restart caused by the flag turning false sends
        // nothing.
        if (uiState.value.forgotPasswordCompleted) {
            viewModel.handleEvent(AuthEvent.ChangeView("login"))
            // Sent after the view change, so the switch to login happens before the completion
            // flag is reset.
            viewModel.handleEvent(AuthEvent.ResetForgotPassword)
        }
    }

    // Placeholder tint follows the saved dark-mode preference
    val isDarkTheme = remember(colors.textColor) {
        // Falls back to false when there is no activity or the stored key is absent; the read is
        // repeated only when colors.textColor changes.
        mutableStateOf(activity?.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)?.getBoolean("is_dark", false) ?: false)
        }

    Column(

        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .scaledPadding(
                start = 40f, end = 40f
            ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.scaledHeight(30f))


        Column(
            modifier = Modifier
                .wrapContentSize()
                .scaledPadding(horizontal = 50f, vertical = 20f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .scaledSymmetricPadding(10f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(

                    painterResource(IconResource.AppLogo.resId),

                    stringResource(R.string.au_nitrox),
                    modifier = Modifier.scaledSize(80f)
                )
            }
        }

        styledText(

            text = stringResource(R.string.enter_your_email_to_receive_a_link_to_reset_your_password),

            fontSize = 25, fontWeight = FontWeight.SemiBold, color = colors.textColor, textAlign = TextAlign.Center,


        )
        Spacer(modifier = Modifier.scaledHeight(30f))
        // Each edit replaces the stored TextFieldValue, and focus changes update the highlight
        // flag; the hint and border use the same colour at 50% alpha, light or dark by the stored
        // preference.
        decoratedTextField(
            text = errorText.value,
            hint = stringResource(R.string.email),
            onvalueChange = { errorText.value = it },
            modifier = Modifier.onFocusChanged { placeholderShowing.value = it.isFocused },

            maxLines = 1,

            textColor = colors.textColor,
            fontWeight = FontWeight.Bold,
            hintFontWeight = FontWeight.Bold,
            hintColor = (if (isDarkTheme.value) colors.lightText else colors.darkText).copy(alpha = 0.5f),
            isHighlighted = placeholderShowing.value,
            borderColor = (if (isDarkTheme.value) colors.lightText else colors.darkText).copy(alpha = 0.5f),
        )

        Spacer(modifier = Modifier.scaledHeight(20f))

        // Shows a loading state while uiState reports forgotPasswordLoading; the click handler
        // object is cast to a no-argument function so it can serve as onClick.
        chip(


            modifier = Modifier.scaledWidth(
                300f
            ),

            text = stringResource(R.string.reset_password),

            textColor = colors.lightText,
            backgroundColor = colors.gradientStart,
            brush = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd)),
            fontSize = 22,

            fontWeight = FontWeight.Bold,
            iconSpacing = 5.dp,
            isLoading = uiState.value.forgotPasswordLoading,

            cornerRadius = 8.dp,


            onClick = ShareActionHandler(errorText, viewModel, activity, coroutineScope, dialogState) as () -> Unit,
        )
        Spacer(modifier = Modifier.scaledHeight(30f))

    }

}
