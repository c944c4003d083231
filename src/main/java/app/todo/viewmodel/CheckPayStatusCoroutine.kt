/*
 * Decides whether the current user may send an AI request for a prompt and reports the outcome
 * through the view model's UI state. invoke switches loading on, counts tokens for the system and
 * user prompts with the selected model, then picks one of three branches from the coin balance and
 * subscription flags. Each state write copies the current state on the main dispatcher, while
 * token counting and date parsing run on the caller's context.
 */
package app.todo.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPayStatusCoroutine(
    private val viewModel: TodoListViewModel,
    private val prompt: String
) {
    suspend operator fun invoke(): Boolean {

        // Loading goes on before any work; every exit path clears it again except the limited-user
        // branch.
        withContext(Dispatchers.Main) {
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
        }
        val openAiSystemPrompt = viewModel.appContext
            .resources
            .getString(R.string.AI_chat_prompt)
        // System prompt and user prompt are counted separately and summed
        val systemPromptTokenCount = Tokenizer.countTokensIn(openAiSystemPrompt, viewModel._uiState.value.selectAIModel)
        val promptTokenCount = Tokenizer.countTokensIn(prompt, viewModel._uiState.value.selectAIModel)
        val tokenCount = systemPromptTokenCount + promptTokenCount
        val currentUser: User? = viewModel._uiState.value.user
        // Without a user there is nothing to price against, so the check fails with loading and
        // the limit signal cleared.
        if (currentUser == null) {
            withContext(Dispatchers.Main) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    createAILimitSignal = false,
                )
            }
            return false
        }

        val canUse = when {
            // Access needs either enough coins for the summed count or a zenith subscription whose
            // hanging flag is not true (null counts as not hanging). Example: 120 coins against 80
            // + 50 = 130 tokens fails the coin test, so only the subscription test can admit the
            // user.
            currentUser.currentFCoin >= tokenCount ||
                    (currentUser.zenithSubscription && currentUser.hanging != true) -> {
                // A limited user still takes this branch and it yields true; the restriction shows
                // only through createAILimitSignal and createAILimitInfo.
                if (currentUser.userLimited) {
                    val limitDateRawString = currentUser.limitDate
                    if (limitDateRawString != null) {
                        try {
                            val originalFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

                            // Splits at the first '+': the text before it is parsed and the text
                            // from it on is appended unchanged, so with no '+' the message ends in
                            // an empty offset after a space.
                            val plusIndex = limitDateRawString.indexOf("+")
                            val timezoneOffset = if (plusIndex != -1) limitDateRawString.substring(plusIndex) else ""
                            val dateStringWithoutTimezone = if (plusIndex != -1) limitDateRawString.substring(0, plusIndex) else limitDateRawString

                            // DateFormat.parse reads from the start and ignores leftover text, so
                            // a '-' offset is dropped rather than rejected; a non-matching start
                            // throws.
                            val parsedDate = originalFormatter.parse(dateStringWithoutTimezone)
                            val newFormatter = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                            val formattedDateWithoutTimezone = parsedDate?.let { newFormatter.format(it) }

                            val formattedDate = "$formattedDateWithoutTimezone $timezoneOffset"
                            withContext(Dispatchers.Main) {
                                viewModel._uiState.value = viewModel._uiState.value.copy(
                                    createAILimitSignal = true,
                                    createAILimitInfo = viewModel.appContext.getString(R.string.need_wait_paywall_message, formattedDate),
                                    createAICancel = false,
                                )
                            }
                        } catch (e: Exception) {
                            // On any failure the signal stays off and the message gets a fixed
                            // placeholder instead of a date.
                            e.printStackTrace()
                            // Handle parsing exceptions
                            withContext(Dispatchers.Main) {
                                viewModel._uiState.value = viewModel._uiState.value.copy(
                                    createAILimitSignal = false,
                                    createAILimitInfo = viewModel.appContext.getString(R.string.need_wait_paywall_message, "Invalid date format"),
                                    createAICancel = false,
                                )
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            viewModel._uiState.value = viewModel._uiState.value.copy(
                                createAILimitSignal = false,
                                createAILimitInfo = viewModel.appContext.getString(R.string.need_wait_paywall_message, "Date is not available"),
                                createAICancel = false,
                            )
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)
                    }
                }
                true
            }
            // Reached only when the first test failed, so these users lack coins for this prompt
            // (a zenith subscriber here is hanging) and see the insufficient-coin dialog.
            currentUser.apexSubscription || currentUser.zenithSubscription || currentUser.lifetime -> {
                withContext(Dispatchers.Main) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        insufficientFCoinDialogSignal = true,
                        createAILimitSignal = false,
                    )
                }
                false
            }
            else -> {
                // Everyone else is sent to the zenith subscription offer.
                withContext(Dispatchers.Main) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        intentSubscription = true,
                        intentSubscriptionType = "zenith",
                        isLoading = false,
                        createAILimitSignal = false,
                    )
                }
                false
            }
        }
        if (!canUse) {
            withContext(Dispatchers.Main) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    createAILimitSignal = false,
                )
            }
        }
        // true lets the caller send the request, even when a limit message was just raised.
        return canUse
    }
}
