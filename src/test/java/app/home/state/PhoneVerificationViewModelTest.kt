package app.home.state

import android.app.Activity
import android.os.Looper
import app.auth.phone.PhoneAuthManager
import app.di3.appUnderTest
import app.di3.remoteUsers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationViewModelTest {
    private val application = appUnderTest()
    private val viewModel = PhoneVerificationViewModel(PhoneAuthManager(remoteUsers(application), application), application)
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun send(number: String): LoginState {
        viewModel.onEvent(PhoneVerificationEvent.PhoneNumberChanged(number))
        viewModel.onEvent(PhoneVerificationEvent.SendVerificationCode(activity))
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun badInputIsRefusedBeforeAnyCallAndEditingClearsTheError() {
        assertEquals("Phone number cannot be empty", send("   ").error)
        assertEquals("Invalid phone number", send("12").error)
        viewModel.onEvent(PhoneVerificationEvent.PhoneNumberChanged("701234567"))
        assertEquals(null, viewModel.uiState.value.error)

        viewModel.onEvent(PhoneVerificationEvent.SmsCodeChanged("12345"))
        viewModel.onEvent(PhoneVerificationEvent.VerifyCode)
        assertEquals("Invalid SMS code", viewModel.uiState.value.error)
        viewModel.onEvent(PhoneVerificationEvent.SmsCodeChanged(" 123456 "))
        viewModel.onEvent(PhoneVerificationEvent.VerifyCode)
        assertEquals("The verification has expired", viewModel.uiState.value.error)
    }
}
