/*
 * Formats a fixed date-unavailable text through the user_limit_format resource and writes it into
 * the view model's UI state.
 */
package ai.chat.viewmodel

import com.veldelix.focs.R

class DateUnavailableMessageCoroutine(
    private val viewModel: AIChatsViewModel
){

    operator fun invoke() {
        viewModel.apply {
            val format = viewModel.appContext.getString(R.string.user_limit_format, "Date is not available")
            // The limit signal is set false even though the info text is still replaced.
            uiState.value = viewModel.uiState.value.copy(
                createAILimitSignal = false,
                createAILimitInfo = format
            )
        }
    }

}
