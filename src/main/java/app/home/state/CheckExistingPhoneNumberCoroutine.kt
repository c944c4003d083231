/*
 * Decides whether the signed-in user already has a phone number, writing the result into the view
 * model's uiState. The Firebase Auth user is checked first, then the number stored through the
 * user repository. Only a found number sets the step to COMPLETED. A missing user sets an error. A
 * failed lookup is only logged and leaves the state untouched.
 */
package app.home.state

import com.veldelix.focs.R
import app.auth.phone.AuthStep
import app.auth.phone.PhoneAuthManager
import app.common.Resource
import android.util.Log
import com.google.firebase.auth.FirebaseAuth

suspend fun checkExistingPhoneNumber(viewModel: PhoneVerificationViewModel) {
    val currentUser = FirebaseAuth.getInstance().currentUser
    val context = viewModel.context
    val repository = viewModel.repository
    val uiState = viewModel.uiState
    if (currentUser == null) {
        uiState.value = uiState.value.copy(
            error = context.getString(R.string.user_not_found)
        )
        return
    }

    if (!currentUser.phoneNumber.isNullOrEmpty()) {
        uiState.value = uiState.value.copy(
            currentStep = AuthStep.COMPLETED,
            successMessage = context.getString(R.string.existing_phone_number_found, PhoneAuthManager.maskPhoneNumber(currentUser.phoneNumber!!))
        )
        return
    }

    // Reached only when the Auth user has no phone number. A Success with empty or null data also
    // changes nothing, so the normal entry flow stays.
    when (val result = repository.userRepository.getPhoneNumber()) {
        is Resource.Success -> {
            if (!result.data.isNullOrEmpty()) {
                uiState.value = uiState.value.copy(
                    currentStep = AuthStep.COMPLETED,
                    successMessage = context.getString(R.string.existing_phone_number_found_firestore)
                )
            }
        }
        is Resource.Error -> {
            // Firestore kontrolü başarısız olursa, normal akışla devam et
            Log.d("PhoneVerification", "Firestore kontrol hatası: " + result.message)
        }
        else -> {}
    }
}
