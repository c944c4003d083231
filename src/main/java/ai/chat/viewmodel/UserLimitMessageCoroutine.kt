/*
 * Formats a caller-supplied limit detail through user_limit_format and raises the limit signal in
 * the UI state, unlike the date messages, which clear it.
 */
package ai.chat.viewmodel

import com.veldelix.focs.R

class UserLimitMessageCoroutine(
    private val viewModel: AIChatsViewModel,
    private val limitDetail: String
) {

    operator fun invoke() {
        viewModel.apply {
                val format = viewModel.appContext.getString(R.string.user_limit_format, limitDetail)
                uiState.value = viewModel.uiState.value.copy(
                    createAILimitSignal = true,
                    createAILimitInfo = format
                )
        }
    }

}
