/*
 * Renders the phone sign-in flow as one composable that reads a snapshot of
 * PhoneVerificationViewModel's uiState and picks its title, subtitle, input field, button label
 * and button action from the current AuthStep. User input leaves only as view-model calls: typed
 * text, country picks, sending and resending the code go through onEvent, while verifying,
 * returning to phone entry and showing or hiding the country picker call view-model methods
 * directly. Initialization runs once when the screen enters composition, and reaching APPROVE
 * calls onBack after a two-second delay. Local remembered state tracks field focus for the
 * borders, and a shared-preferences flag picks placeholder and border colors.
 */
package app.home2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.phone.AuthStep
import app.components.AppTextField
import app.countries.CountryDropdown as CountryPickerDialog
import app.countries.PhoneInput
import app.countries.StyledText as TextPrimary
import app.countries.getFullPhoneNumber as fullPhoneNumber
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.icons.AppIcons
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.buttons.GradientButton
import androidx.compose.foundation.layout.safeDrawingPadding
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding as responsiveInnerPadding
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.modifier.responsiveWidth
import kotlinx.coroutines.delay

/**
 * Holds only the screen's composable entry point and keeps no state of its own.
 */
object LoginScreen {

    /**
     * onBack is reached two ways: the button in the APPROVE or COMPLETED step, and the delayed
     * effect once the step becomes APPROVE. The default view model comes from Hilt, scoped to the
     * nearest ViewModelStoreOwner.
     */
    @Composable
    fun Content(
        onBack: () -> Unit,
        viewModel: PhoneVerificationViewModel = hiltViewModel()
    ) {
        // Every color below comes from this composition local, so a theme change that swaps it
        // recomposes the whole screen.
        val colors = LocalAppColors.current
        // The cast needs the screen to be hosted directly in an Activity, because the activity is
        // passed into the send, resend and verify calls. Any other context type throws
        // ClassCastException here.
        val context = LocalContext.current as Activity
        // One snapshot per composition. The click lambdas below capture it, so the button's
        // loading and step checks see the values from the last composition.
        val state = viewModel.uiState.value
        // Both focus flags are remembered at the top of Content, so they survive step changes.
        // Each feeds only its own field's isFocused.
        var phoneFocused = remember { mutableStateOf(false) }
        var codeFocused = remember { mutableStateOf(false) }

        // Theme flag, re-read from the preferences whenever the text color changes
        val isDark = remember(colors.textColor()) {
             // If "is_dark" was never written, the flag is false, so placeholders and borders use
             // darkColor.
             val prefs = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
             mutableStateOf(prefs.getBoolean("is_dark", false))
        }

        // Keyed on Unit, so initialize runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.initialize()
        }

        // Keyed on step, so a step change cancels the running coroutine. If the step leaves
        // APPROVE within the 2000 ms, the pending onBack never fires.
        LaunchedEffect(state.step) {
            if (state.step == AuthStep.APPROVE) { delay(2000); onBack() }
        }

        // Destructuring takes the first three component values of the state, which are step, phone
        // and code. The remaining two are ignored.
        var (step, phone, code, _, _) = state
        // Picks the row below: when true, the "resend available" text and the resend link; when
        // false, only the countdown text.
        var canResend = state.canResend

        // The country picker is declared after the column, so it is laid out on top of the form
        // inside this Box.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // safeDrawingPadding keeps content clear of system bars and cutouts before the extra
            // 40 dp top and bottom padding is applied.
            Column(
                modifier = Modifier.fillMaxSize().background(colors.backgroundColor()).safeDrawingPadding()
                    .responsivePadding(top = 40.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = rememberVectorPainter(AppIcons.LoginHeader.imageVector),
                        contentDescription = stringResource(2131886174),
                        modifier = Modifier.responsiveSize(80.dp)
                    )

                    Spacer(modifier = Modifier.responsiveHeight(20.dp))

                    // This when is an expression with no else branch, so it compiles only while it
                    // covers every AuthStep value. APPROVE and COMPLETED share one title.
                    val title = when (step) {
                        AuthStep.ENTER_PHONE -> stringResource(2131887345)
                        AuthStep.VERIFY_CODE -> stringResource(2131887409)
                        AuthStep.APPROVE, AuthStep.COMPLETED -> stringResource(2131886319)
                    }

                    TextPrimary(
                        text = title,
                        fontSize = 25,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.textColor(),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.responsiveHeight(10.dp))

                    val subtitle = when (step) {
                        AuthStep.ENTER_PHONE -> stringResource(2131887036)
                        AuthStep.VERIFY_CODE -> {
                            // Builds the full number from the stored country and phone, then
                            // normalizes it and formats it with phoneAuthManager. The result is
                            // inserted as the string's format argument. It reads
                            // viewModel.uiState.value directly rather than the destructured
                            // locals.
                            val manager = viewModel.phoneAuthManager
                            stringResource(
                                2131886438,
                                manager.formatNumber(
                                    manager.normalizeNumber(
                                        fullPhoneNumber(viewModel.uiState.value.country, viewModel.uiState.value.phone)
                                    )
                                )
                            )
                        }
                        AuthStep.APPROVE, AuthStep.COMPLETED -> stringResource(2131887033)
                    }

                    TextPrimary(
                        text = subtitle,
                        fontSize = 16,
                        fontWeight = FontWeight.Bold,
                        color = colors.textColor(),
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.responsiveHeight(40.dp))

                // Inputs
                if (step == AuthStep.ENTER_PHONE) {
                    // The field shows the view model's phone, not its own buffer. Each keystroke
                    // goes out as PhoneNumberChanged, and the displayed text only changes once the
                    // state holds the new value.
                    PhoneInput(
                        value = phone,
                        onValueChange = { viewModel.onEvent(PhoneVerificationEvent.PhoneNumberChanged(it)) },
                        country = state.country,
                        onCountrySelected = { viewModel.onEvent(PhoneVerificationEvent.CountryChanged(it)) },
                        modifier = Modifier.onFocusChanged { phoneFocused.value = it.isFocused },
                        textColor = colors.textColor(),
                        fontWeight = FontWeight.Thin,
                        placeholderFontWeight = FontWeight.Thin,
                        placeholder = stringResource(2131887029),
                        placeholderColor = (if (isDark.value) colors.lightColor() else colors.darkColor()).copy(alpha = 0.5f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        cornerRadius = 13.dp,
                        isFocused = phoneFocused.value,
                        borderColor = (if (isDark.value) colors.lightColor() else colors.darkColor()).copy(alpha = 0.5f),
                        showCountryPicker = state.showCountryPicker,
                        onCountryClick = { viewModel.showCountryPicker() }
                    )
                }

                if (step == AuthStep.VERIFY_CODE) {
                    // A new TextFieldValue is built on every composition with the selection
                    // collapsed at the end. For a code of "123", the range is 3..3. Only it.text
                    // is sent back, so any cursor placement the user makes is dropped and the
                    // cursor returns to the end.
                    AppTextField(
                        value = TextFieldValue(code, TextRange(code.length, code.length)),
                        onValueChange = { viewModel.onEvent(PhoneVerificationEvent.SmsCodeChanged(it.text)) },
                        modifier = Modifier.onFocusChanged { codeFocused.value = it.isFocused },
                        textColor = colors.textColor(),
                        maxLines = 1,
                        fontWeight = FontWeight.Thin,
                        placeholderFontWeight = FontWeight.Thin,
                        placeholder = stringResource(2131887225),
                        placeholderColor = (if (isDark.value) colors.lightColor() else colors.darkColor()).copy(alpha = 0.5f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        cornerRadius = 13.dp,
                        isFocused = codeFocused.value,
                        borderColor = (if (isDark.value) colors.lightColor() else colors.darkColor()).copy(alpha = 0.5f)
                    )

                    Spacer(modifier = Modifier.responsiveHeight(20.dp))

                    // Resend countdown and resend link
                    Row(
                        modifier = Modifier.fillMaxWidth().responsiveSymmetricPadding(20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // While resending is blocked, the countdown text gets
                        // state.resendCountdown as its format argument.
                        val text = if (canResend) stringResource(2131886409) else stringResource(2131887135, state.resendCountdown)
                        TextPrimary(
                            text = text,
                            fontSize = 14,
                            fontWeight = FontWeight.Black,
                            color = colors.secondaryTextColor()
                        )
                        // The resend link exists only while canResend is true, so a tap cannot
                        // send ResendCode during the countdown.
                        if (canResend) {
                            val resendText = stringResource(2131887131)
                            // clip comes before clickable so the ripple is bounded by the rounded
                            // corners. The padding comes after, so the padded area is inside the
                            // tap target.
                            TextPrimary(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = true, color = colors.rippleColor()),
                                        onClick = { viewModel.onEvent(PhoneVerificationEvent.ResendCode(context)) }
                                    )
                                    .responsiveInnerPadding(5.dp),
                                text = resendText,
                                fontSize = 14,
                                fontWeight = FontWeight.Thin,
                                color = colors.accentColor()
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.responsiveHeight(30.dp))

                // Status messages
                if (state.errorMessage != null) {
                    TextPrimary(
                        text = state.errorMessage!!,
                        fontSize = 14,
                        fontWeight = FontWeight.Black,
                        color = colors.errorColor(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.responsiveHeight(15.dp))
                }
                if (state.infoMessage != null) {
                    TextPrimary(
                        text = state.infoMessage!!,
                        fontSize = 14,
                        fontWeight = FontWeight.Black,
                        color = colors.accentColor(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.responsiveHeight(15.dp))
                }

                // Button Action Logic
                val continueText = when (step) {
                    AuthStep.ENTER_PHONE -> stringResource(2131887204)
                    AuthStep.VERIFY_CODE -> stringResource(2131887417)
                    AuthStep.APPROVE, AuthStep.COMPLETED -> stringResource(2131886338)
                }

                // The gradient runs from the accent color to the secondary accent. backgroundColor
                // is also set to accentColor.
                val glow = listOf(colors.accentColor(), colors.accentSecondaryColor())

                // enabled is fixed at true. The onClick guard on isLoading is what ignores taps
                // while a request runs, using the captured snapshot's value.
                GradientButton(
                    modifier = Modifier.responsiveWidth(300.dp),
                    text = continueText,
                    textColor = colors.lightColor(),
                    enabled = true,
                    backgroundColor = colors.accentColor(),
                    brush = Brush.linearGradient(glow),
                    fontSize = 22,
                    fontWeight = FontWeight.Thin,
                    elevation = 5.dp,
                    isLoading = state.isLoading,
                    cornerRadius = 8.dp,
                    onClick = {
                        if (state.isLoading) return@GradientButton
                        when (state.step) {
                            // Sending the code takes the activity because the event carries it to
                            // the view model.
                            AuthStep.ENTER_PHONE -> viewModel.onEvent(PhoneVerificationEvent.SendVerificationCode(context))
                            // Verification bypasses onEvent and calls verifyCode directly, also
                            // with the activity.
                            AuthStep.VERIFY_CODE -> viewModel.verifyCode(context)
                            // In the final steps the button leaves the screen. In APPROVE this can
                            // happen before the delayed effect also calls onBack.
                            AuthStep.APPROVE, AuthStep.COMPLETED -> onBack()
                        }
                    }
                )

                Spacer(modifier = Modifier.responsiveHeight(20.dp))

                // Link back to the phone number step
                if (step == AuthStep.VERIFY_CODE) {
                    // The back link shows only during code entry. backToPhoneEntry decides what
                    // state is kept when returning.
                    TextPrimary(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true, color = colors.rippleColor()),
                                onClick = { viewModel.backToPhoneEntry() }
                            )
                            .responsiveInnerPadding(5.dp),
                        text = stringResource(2131886208),
                        fontSize = 16,
                        fontWeight = FontWeight.Thin,
                        color = colors.accentColor(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The picker is always composed, and its visibility follows showCountryPicker, which
            // PhoneInput opens through onCountryClick. Dismissing calls hideCountryPicker, and a
            // pick dispatches the same CountryChanged event as the inline input.
            CountryPickerDialog(
                expanded = state.showCountryPicker,
                onDropdownToggle = { viewModel.hideCountryPicker() },
                onCountrySelected = { viewModel.onEvent(PhoneVerificationEvent.CountryChanged(it)) }
            )
        }
    }
}
