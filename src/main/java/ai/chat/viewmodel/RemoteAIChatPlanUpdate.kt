/*
 * Updates the UI state for a newly offered AI mode: apex, zenith or lifetime users get it marked
 * available, others get the zenith info level opened, and both then see the new-mode message.
 */
package ai.chat.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User

class RemoteAIChatPlanUpdate(
  private val user: User,
  private val viewModel: AIChatsViewModel
) {
  operator fun invoke() {
    val uiState = viewModel.uiState
    if (user.apexSubscription || user.zenithSubscription || user.lifetime) {
      uiState.value = uiState.value.copy(
        isNewAiModeAvailable = true,
        showNewChatDialog = false
      )
    } else {
      // Users without any plan are pointed to the "zenith" plan
      uiState.value = uiState.value.copy(
        currentInfoLevel = "zenith",
        newChatAIModeOpen = true,
        showNewChatDialog = false
      )
    }

    // This copy runs after either branch, so the branch's fields are kept and collecting is
    // switched on.
    uiState.value = uiState.value.copy(
      currentInfoMsg = viewModel.appContext.getString(R.string.new_ai_mode_available),
      isCollectingRemoteAIChatResponse = true,
      showNewChatDialog = false
    )
  }
}
