/*
 * Lists the user actions that PhoneVerificationViewModel.onEvent handles; the send and resend
 * events carry the Activity that the phone auth calls need, and the rest carry at most one new
 * field value.
 */
package app.home.state

import android.app.Activity
import app.countries.CountryCode

sealed class PhoneVerificationEvent {
    data class PhoneNumberChanged(val phoneNumber: String) : PhoneVerificationEvent()
    data class SmsCodeChanged(val smsCode: String) : PhoneVerificationEvent()
    data class SendVerificationCode(val activity: Activity) : PhoneVerificationEvent()
    object VerifyCode : PhoneVerificationEvent()
    data class ResendCode(val activity: Activity) : PhoneVerificationEvent()
    object ReturnToPhoneEntry : PhoneVerificationEvent()
    data class CountryChanged(val country: CountryCode) : PhoneVerificationEvent()
    object ToggleFlag : PhoneVerificationEvent()
}
