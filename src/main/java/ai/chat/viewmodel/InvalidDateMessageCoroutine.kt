/*
 * Writes the user_limit_format string, filled with a fixed invalid-date text, into the UI state's
 * limit info and clears the limit signal.
 */
package ai.chat.viewmodel

import com.veldelix.focs.R

class InvalidDateMessageCoroutine(
    private val viewModel: AIChatsViewModel
) {

    operator fun invoke() {
        viewModel.apply {
                val format = viewModel.appContext.getString(
                    R.string.user_limit_format,
                    "Invalid date format"
                )
                // copy keeps every other state field unchanged.
                uiState.value = viewModel.uiState.value.copy(
                    createAILimitSignal = false,
                    createAILimitInfo = format
                )
        }


    }

}
