package app.home.state

import app.auth.phone.AuthStep
import app.countries.CountryCode
import app.countries.CountryData
import com.google.firebase.auth.PhoneAuthProvider

/**
 * What the phone verification screen shows. PhoneVerificationViewModel replaces it with copies;
 * verificationId and resendToken come from the last code that was sent.
 */
data class LoginState(
    val currentStep: AuthStep = AuthStep.ENTER_PHONE,
    val phoneNumber: String = "",
    val smsCode: String = "",
    val country: CountryCode = CountryData.countries.first(),
    val isFlagVisible: Boolean = false,
    val verificationId: String = "",
    val resendToken: PhoneAuthProvider.ForceResendingToken? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val resendTimer: Int = 0,
    val canResend: Boolean = false
)
