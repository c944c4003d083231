package ai.chat.viewmodel

class InvalidDateMessageCoroutine(
    private val viewModel: AIChatsViewModel
) {

    operator fun invoke() {
        viewModel.apply {
                val format = viewModel.appContext.getString(
                    R.string.user_limit_format,
                    "Invalid date format"
                )
                // This reuses the user-limit format with fixed text, and userLimitNotice stays
                // false.
                uiState.value = viewModel.uiState.value.copy(
                    userLimitNotice = false,
                    noticeMessage = format
                )
        }


    }

}
