/*
 * Requests an AI-generated plan title for a prompt and writes the outcome into the view model's UI
 * state. The title is cleared first. The user's coin balance and subscription flags then choose
 * one of three paths: stream the title from the sync manager, ask for a subscription, or report
 * when the user's limit ends. The outcome writes go through copies of _uiState, mostly on the main
 * dispatcher. The createAICancel flag is checked on each emitted resource to stop the job.
 */
package app.plans.viewmodel

import com.veldelix.focs.R
import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PlansViewModel.createRemotePlanTitle(prompt: String) {
    viewModelScope.launch {
        withContext(Dispatchers.Main) {
            // Clearing first keeps an old title from showing while a new one is requested, and the
            // title stays empty if the user is missing below.
            _uiState.value = _uiState.value.copy(
                aiPlanTitle = ""
            )
        }

        val gptRequestMessage = appContext.resources.getString(R.string.gpt_request)
        // The cost is the token count of the fixed request text plus the prompt, both counted for
        // the same model; this number is compared with the balance and also added to fCoinSpent.
        val tokens = Tokenizer.countTokensIn(gptRequestMessage, "gpt-4.1-mini") + Tokenizer.countTokensIn(prompt, "gpt-4.1-mini")
        val user = _uiState.value.user ?: return@launch
        // Allowed when there is no subscription and coins exceed the cost, or when subscribed, not
        // limited and hanging is false, or when hanging is true, not limited and coins exceed the
        // cost; for example, 500 coins against a cost of 120 with no subscription passes, while
        // exactly 120 coins fails because the comparison is strict.
        if ((user.currentFCoin > tokens && !user.zenithSubscription) || (user.zenithSubscription && !user.userLimited && user.hanging == false) || (user.currentFCoin > tokens && user.hanging == true && !user.userLimited)) {
            // Spending is recorded before the request starts, so it counts even if no title comes
            // back.
            _uiState.value = _uiState.value.copy(
                fCoinSpent = _uiState.value.fCoinSpent + tokens
            )
            syncManager.createPlanTitle(prompt, appContext, _uiState.value.gptAPIKey)
                .onEach {
                    // Stops the whole job once title generation has been cancelled
                    if (_uiState.value.createAICancel) {
                        this@launch.cancel()
                    }
                }
                .collect { resource ->
                    withContext(Dispatchers.Main) {
                        if (resource is Resource.Success<*>) {
                            try {
                                val genericData = resource.data
                                if (genericData is ChatResponse) {
                                    val chatResponse: ChatResponse = genericData
                                    val choices = chatResponse.choices
                                    // Only the first choice is used; null choices or null content
                                    // give an empty title, while an empty list throws and ends in
                                    // the catch below.
                                    val remotePlanTitle = choices?.get(0)?.message?.content
                                    _uiState.value = _uiState.value.copy(
                                        aiPlanTitle = remotePlanTitle ?: "",
                                        remotePlanTitleStatus = true
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
        } else if (!user.userLimited) {
            withContext(Dispatchers.Main) {
                val noSubText = appContext.getString(R.string.no_subscription)
                _uiState.value = _uiState.value.copy(
                    createAILoading = false,
                    createAIError = noSubText,
                    intentSubscription = true
                )
            }
        } else {
            val limitDate = user.limitDate
            if (limitDate == null) {
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        createAILoading = false,
                        createAILimitSignal = false,
                        createAILimitInfo = appContext.getString(R.string.subscription_active, "Date is not available")
                    )
                }
            } else {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                    // The limit is split at its first '+': the part before it is parsed as a
                    // date-time with milliseconds, and the part after it is kept as a zone suffix;
                    // with no '+', the whole string is parsed and the suffix is empty.
                    val timezoneIndex = limitDate.indexOf("+")
                    val timezone = timezoneIndex.takeIf { it != -1 }?.let { limitDate.substring(it) } ?: ""
                    val mainPart = timezoneIndex.takeIf { it != -1 }?.let { limitDate.substring(0, it) } ?: limitDate
                    val date = sdf.parse(mainPart)
                    val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                    val formattedDate = date?.let { outputFormat.format(it) }
                    val result = "$formattedDate $timezone"
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            createAILoading = false,
                            createAILimitSignal = true,
                            createAILimitInfo = appContext.getString(R.string.subscription_active, result)
                        )
                    }
                } catch (e: Exception) {
                    // A parse failure still ends loading, but with a fixed message and the limit
                    // signal off.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            createAILoading = false,
                            createAILimitSignal = false,
                            createAILimitInfo = appContext.getString(R.string.subscription_active, "Invalid date format")
                        )
                    }
                }
            }
        }
    }
}
