package intro.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.google.android.ump.UserMessagingPlatform

data class IntroUiState(
    val isCompleted: Boolean = false,
    val isFinished: Boolean? = null,
    val partially: Boolean = false,
    val accepted: Boolean = false,
    val requiresConsent: Boolean = false,
    val isError: Boolean = false
)

/**
 * State of the first-run intro. Its continue (AgreementActionHandler) goes on only while the consent the app
 * asked for at start (HomeActivity's UMP request) is [IntroUiState.accepted]: not required or obtained.
 */
class IntroViewModel(private val context: Application) : AndroidViewModel(context) {
    private val _uiState = mutableStateOf(consentRead(IntroUiState()))
    val uiState: MutableState<IntroUiState> = _uiState

    /** UMP's consent status as the app's consent callbacks read it: 1 not required, 2 required, 3 obtained. */
    private fun consentRead(state: IntroUiState): IntroUiState {
        val status = UserMessagingPlatform.getConsentInformation(context).consentStatus
        return state.copy(accepted = status == 1 || status == 3, requiresConsent = status == 2)
    }

    /** Consent still required: the status is read again (the start's form may have been answered since) and the screen shows its error. */
    fun onEvent(event: app.intro.IntroEvent) {
        when (event) {
            app.intro.IntroEvent.RequestConsent -> _uiState.value = consentRead(_uiState.value).copy(isError = true)
        }
    }
}
