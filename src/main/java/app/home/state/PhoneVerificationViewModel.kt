/*
 * Drives the phone verification screen: the UI passes PhoneVerificationEvent values to onEvent,
 * which validates input, updates uiState and launches PhoneAuthManager calls in viewModelScope. A
 * successful send moves the step to VERIFY_CODE, stores the verificationId and starts a 60 second
 * resend countdown. VerifyCode then needs that id plus a six character code, and success sets the
 * step to COMPLETED. Every change replaces uiState.value with an updated copy rather than mutating
 * it. checkExistingPhoneNumber writes into the same uiState.
 */
package app.home.state

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.phone.AuthStep
import app.auth.phone.PhoneAuthManager
import app.auth.phone.PhoneVerificationState
import app.countries.fullPhoneNumber
import app.di3.BaseApplication
import androidx.compose.runtime.mutableStateOf
import com.veldelix.focs.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * repository serves both the phone auth calls and, through its userRepository, the stored number
 * lookup; context resolves every user-facing string.
 */
class PhoneVerificationViewModel(
    val repository: PhoneAuthManager,
    val context: BaseApplication
) : ViewModel() {

    /**
     * Public so checkExistingPhoneNumber can write to it; the UI reads it as Compose state, so
     * each assignment of a new copy triggers recomposition.
     */
    val uiState = mutableStateOf(LoginState())

    /**
     * Holds the running countdown so startTimer can cancel it before starting another.
     */
    private var timerJob: Job? = null

    /**
     * Validation and state edits run synchronously on the caller; only the network calls run
     * inside viewModelScope coroutines, which end when the view model is cleared.
     */
    fun onEvent(event: PhoneVerificationEvent) {
        val state = uiState
        when (event) {
            is PhoneVerificationEvent.PhoneNumberChanged -> {
                // Any edit to the input clears the previous error, and the same holds for
                // SmsCodeChanged.
                state.value = state.value.copy(phoneNumber = event.phoneNumber, error = null)
            }

            is PhoneVerificationEvent.SmsCodeChanged -> {
                state.value = state.value.copy(smsCode = event.smsCode, error = null)
            }

            is PhoneVerificationEvent.SendVerificationCode -> {
                sendVerificationCode(event.activity)
            }

            is PhoneVerificationEvent.VerifyCode -> {
                val code = state.value.smsCode.trim()
                val verificationId = state.value.verificationId

                // Length is checked after trimming, so " 123456 " passes while "12345" sets
                // invalid_sms_code and never reaches the repository.
                if (code.length != 6) {
                    state.value = state.value.copy(
                        error = context.getString(R.string.invalid_sms_code)
                    )
                    return
                }

                // The id is empty until a code has been sent, and ReturnToPhoneEntry resets it to
                // empty.
                if (verificationId.isEmpty()) {
                    state.value = state.value.copy(
                        error = context.getString(R.string.verification_expired)
                    )
                    return
                }

                // Loading is set before the coroutine starts, so the UI shows progress for the
                // whole verifyCode call.
                state.value = state.value.copy(
                    isLoading = true,
                    error = null
                )

                viewModelScope.launch {
                    when (val result = repository.verifyCode(verificationId, code)) {
                        is PhoneVerificationState.Idle -> {
                            // An Idle result keeps the loading flag on and leaves the step
                            // unchanged.
                            state.value = state.value.copy(isLoading = true)
                        }
                        is PhoneVerificationState.Verified -> {
                            state.value = state.value.copy(
                                isLoading = false,
                                currentStep = AuthStep.COMPLETED,
                                successMessage = context.getString(R.string.phone_verification_successful)
                            )
                        }
                        is PhoneVerificationState.Error -> {
                            state.value = state.value.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                        else -> {
                            // Beklenmeyen durum
                            state.value = state.value.copy(
                                isLoading = false,
                                error = context.getString(R.string.unexpected_error)
                            )
                        }
                    }
                }
            }

            is PhoneVerificationEvent.ResendCode -> {
                val activity = event.activity
                val phone = state.value.phoneNumber
                val token = state.value.resendToken
                // Built from the current country and the untrimmed input, so a country change
                // since the first send targets the new prefix.
                val fullPhoneNumber = state.value.country.fullPhoneNumber(phone)

                // Without a resend token this falls back to a full send, which repeats the empty
                // and format checks.
                if (token == null) {
                    sendVerificationCode(activity)
                    return
                }

                state.value = state.value.copy(
                    isLoading = true,
                    error = null
                )

                viewModelScope.launch {
                    when (val result = repository.resendVerificationCode(
                        fullPhoneNumber,
                        activity,
                        token
                    )) {
                        is PhoneVerificationState.Idle -> {
                            state.value = state.value.copy(isLoading = true)
                        }
                        is PhoneVerificationState.CodeSent -> {
                            // A resend keeps the current step and only replaces the
                            // verificationId, so a code from the earlier send is checked against
                            // the new id.
                            state.value = state.value.copy(
                                isLoading = false,
                                verificationId = result.verificationId,
                                successMessage = context.getString(R.string.code_resent_successfully),
                                resendTimer = 60,
                                canResend = false
                            )
                            startTimer()
                        }
                        is PhoneVerificationState.Error -> {
                            state.value = state.value.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                        else -> {
                            // Beklenmeyen durum
                            state.value = state.value.copy(
                                isLoading = false,
                                error = context.getString(R.string.unexpected_error)
                            )
                        }
                    }
                }
            }

            is PhoneVerificationEvent.ReturnToPhoneEntry -> {
                // Telefon girişine geri dön
                state.value = state.value.copy(
                    currentStep = AuthStep.ENTER_PHONE,
                    verificationId = "",
                    smsCode = "",
                    error = null,
                    successMessage = null,
                    resendTimer = 0,
                    canResend = false
                )
            }

            is PhoneVerificationEvent.CountryChanged -> {
                // Ülke kodunu güncelle
                state.value = state.value.copy(
                    country = event.country
                )
            }

            is PhoneVerificationEvent.ToggleFlag -> {
                // Bayrağın görünürlüğünü tersine çevir
                state.value = state.value.copy(
                    isFlagVisible = !state.value.isFlagVisible
                )
            }
        }
    }

    /**
     * Shared by SendVerificationCode and by ResendCode when no token exists. It checks the input
     * before any network call, then maps the repository result onto the step and messages.
     */
    private fun sendVerificationCode(activity: Activity) {
        val state = uiState
        val phoneNumber = state.value.phoneNumber.trim()
        val fullPhoneNumber = state.value.country.fullPhoneNumber(phoneNumber)

        // Checked on the trimmed input, so a value of spaces counts as empty even though
        // fullPhoneNumber was already built from it.
        if (phoneNumber.isEmpty()) {
            state.value = state.value.copy(
                error = context.getString(R.string.phone_number_cannot_be_empty)
            )
            return
        }

        // Validation uses the number with the country prefix, not the raw input.
        if (!repository.isValidPhoneNumber(fullPhoneNumber)) {
            state.value = state.value.copy(
                error = context.getString(R.string.invalid_phone_number)
            )
            return
        }

        state.value = state.value.copy(
            isLoading = true,
            error = null
        )

        viewModelScope.launch {
            when (val result = repository.sendVerificationCode(fullPhoneNumber, activity)) {
                is PhoneVerificationState.Idle -> {
                    state.value = state.value.copy(isLoading = true)
                }
                is PhoneVerificationState.CodeSent -> {
                    // Clearing resendToken means a later ResendCode takes the token == null path
                    // and sends again through this method.
                    state.value = state.value.copy(
                        isLoading = false,
                        currentStep = AuthStep.VERIFY_CODE,
                        verificationId = result.verificationId,
                        resendToken = null,
                        successMessage = context.getString(
                            R.string.verification_code_sent,
                            PhoneAuthManager.maskPhoneNumber(repository.normalizePhoneNumber(fullPhoneNumber))
                        ),
                        resendTimer = 60,
                        canResend = false
                    )
                    startTimer()
                }
                is PhoneVerificationState.Success -> {
                    state.value = state.value.copy(
                        isLoading = false,
                        currentStep = AuthStep.COMPLETED,
                        successMessage = result.message
                    )
                }
                is PhoneVerificationState.Error -> {
                    state.value = state.value.copy(
                        isLoading = false,
                        error = result.error
                    )
                }
                else -> {
                    // Beklenmeyen durum
                    state.value = state.value.copy(
                        isLoading = false,
                        error = context.getString(R.string.unexpected_error)
                    )
                }
            }
        }
    }

    /**
     * Counts resendTimer down once per second, then sets canResend. Callers set resendTimer to 60
     * before calling, so the loop runs 60 times, about 60 seconds.
     */
    private fun startTimer() {
        val state = uiState
        // Cancelling first keeps two loops from each subtracting a second, which would halve the
        // countdown after a resend.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // The value is read again on each pass, so anything that sets resendTimer to 0 ends
            // the loop after the current delay.
            while (state.value.resendTimer > 0) {
                delay(1000)
                state.value = state.value.copy(resendTimer = state.value.resendTimer - 1)
            }

            state.value = state.value.copy(canResend = true)
        }
    }


}
