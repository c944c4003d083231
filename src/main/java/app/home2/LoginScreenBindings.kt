package app.home2

import app.auth.phone.AuthStep
import app.auth.phone.PhoneAuthManager
import app.home.state.LoginState
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.home.state.checkExistingPhoneNumber

// LoginScreen reads the phone verification state and view model under these names.
internal val LoginState.step: AuthStep get() = currentStep
internal val LoginState.phone: String get() = phoneNumber
internal val LoginState.errorMessage: String? get() = error
internal val LoginState.infoMessage: String? get() = successMessage
internal val LoginState.resendCountdown: Int get() = resendTimer
internal val LoginState.showCountryPicker: Boolean get() = isFlagVisible

internal val PhoneVerificationViewModel.phoneAuthManager: PhoneAuthManager get() = repository

/** On entry, an account that already has a phone number skips straight to the completed step. */
internal suspend fun PhoneVerificationViewModel.initialize() = checkExistingPhoneNumber(this)

internal fun PhoneVerificationViewModel.verifyCode(@Suppress("UNUSED_PARAMETER") activity: android.app.Activity) =
    onEvent(PhoneVerificationEvent.VerifyCode)

internal fun PhoneVerificationViewModel.backToPhoneEntry() = onEvent(PhoneVerificationEvent.ReturnToPhoneEntry)

internal fun PhoneVerificationViewModel.showCountryPicker() {
    if (!uiState.value.isFlagVisible) onEvent(PhoneVerificationEvent.ToggleFlag)
}

internal fun PhoneVerificationViewModel.hideCountryPicker() {
    if (uiState.value.isFlagVisible) onEvent(PhoneVerificationEvent.ToggleFlag)
}

internal fun PhoneAuthManager.normalizeNumber(phoneNumber: String): String = normalizePhoneNumber(phoneNumber)

/** The number as the screen shows it: its middle digits masked. */
internal fun PhoneAuthManager.formatNumber(phoneNumber: String): String = PhoneAuthManager.maskPhoneNumber(phoneNumber)
