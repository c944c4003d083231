package focs.explorer.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal inner class SubscriptionStateUpdate(private val user: User) {
    internal suspend operator fun invoke() {
       // Any one of the three flags counts as subscribed; with none, the subscribe prompt opens on
       // the zenith plan.
       if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
           _uiState.value = _uiState.value.copy(createAICancel = false, showSubscribe = true, subscriptionPlan = "zenith")
       } else {
           _uiState.value = _uiState.value.copy(createAICancel = false, isSubscribed = true)
       }
       // Runs after either branch, so the options sheet and loading indicator appear for every
       // user.
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, loadingTitle = appContext.getString(R.string.custom_tv_loading_options), showLoading = true)
    }
}

internal inner class SummaryErrorMessage(private val message: String) {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = true, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, message))
    }
}

internal inner class InvalidDateError {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = false, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Invalid date format"))
    }
}

internal inner class DateUnavailableError {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = false, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Date is not available"))
    }
}

internal inner class SaveSummaryAction {
    internal suspend operator fun invoke(ignored: Resource) {
       // Runs only once createAICancel is set; SummaryCollector sets it after a success or an
       // error result, so this step follows a finished summary.
       if (_uiState.value.createAICancel) {
           summaryJob?.cancel()
           refreshContent()
           // Nothing is saved while content is still loading.
           if (!_uiState.value.isLoading) {
               val currentTodoSingle = _uiState.value.todoSingle
               val todoMediaItem = currentTodoSingle?.todoMediaItem
               if (currentTodoSingle != null && todoMediaItem != null) {
                   if (todoMediaItem.summary != _uiState.value.summaryText) {
                       todoMediaItem.summary = _uiState.value.summaryText.toString()
                       currentTodoSingle.todoMediaItem = todoMediaItem
                       updateTodoUseCase.update(currentTodoSingle)
                   }
               }
           }
           // The summary state is cleared on Main before the use case is reset.
           withContext(Dispatchers.Main) {
               ClearSummaryState().invoke()
           }
           readTodoUseCase.reset()
           analysisJob?.cancel()
       }
    }

}

internal inner class SummaryErrorHandler {
    internal suspend operator fun invoke(collector: FlowCollector<Resource>, cause: Throwable) {
       // Waits for summaryJob to finish before reading uiState; if the job is null the join is
       // skipped.
       summaryJob?.join()
       refreshContent()
       if (!_uiState.value.isLoading) {
           val currentTodoSingle = _uiState.value.todoSingle
           val todoMediaItem = currentTodoSingle?.todoMediaItem
           if (currentTodoSingle != null && todoMediaItem != null) {
               if (todoMediaItem.summary != _uiState.value.summaryText) {
                   todoMediaItem.summary = _uiState.value.summaryText.toString()
                   currentTodoSingle.todoMediaItem = todoMediaItem
                   updateTodoUseCase.update(currentTodoSingle)
               }
           }
       }
       withContext(Dispatchers.Main) {
           ResetSummaryState().invoke()
       }
       readTodoUseCase.reset()
    }

}

internal inner class ResetSummaryState {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false)
    }
}

internal inner class SummaryCollector : FlowCollector<Resource> {
    public override suspend fun emit(value: Resource) {
       // Every emission updates uiState on the Main dispatcher.
       withContext(Dispatchers.Main) {
           val gptFlag = 11
           if (value is Resource.Success) {
               UtilLogger.f("Success Result", tag = UtilLogger.GPT)
               _uiState.value = _uiState.value.copy(gptFlag = gptFlag + 1, createAICancel = true)
           } else if (value is Resource.Loading) {
               UtilLogger.f(value.loading.toString(), tag = UtilLogger.GPT)
               // Only loading == false marks the summary as finishing; loading == true is just
               // logged.
               if (!value.loading) {
                   UtilLogger.f("loading", tag = UtilLogger.GPT)
                   _uiState.value = _uiState.value.copy(isFinishing = true)
               }
           } else {
               UtilLogger.f("Error Result", tag = UtilLogger.GPT)
               _uiState.value = _uiState.value.copy(showLoadingError = true, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Error Result"))
               // The error message is shown first; createAICancel flips 300 ms later, so the error
               // state is visible before the save and reset path starts.
               delay(300)
               _uiState.value = _uiState.value.copy(gptFlag = gptFlag + 1, createAICancel = true)
           }
       }
    }

}

internal inner class ClearSummaryFlagState {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(createAICancel = false)
    }
}

internal inner class ClearSummaryState {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(isFinishing = false, createAICancel = false, readModeIndication = false, isLoadingContent = false, showLoading = false)
    }
}
