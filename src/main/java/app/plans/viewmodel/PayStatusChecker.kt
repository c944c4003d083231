/*
 * Decides whether the current user may run a prompt and records the outcome in the view model's UI
 * state. check() estimates a cost in tokens from a fixed string resource plus the prompt, then
 * compares it with the user's coin balance and subscription flags. Each state change copies the
 * current PlanState and is written on Dispatchers.Main, while token counting runs on the caller's
 * dispatcher. Passing users get true, even when an admin limit is shown; everyone else gets false.
 */
package app.plans.viewmodel

import androidx.compose.runtime.MutableState
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the view model whose uiState it rewrites and the prompt whose tokens count toward the
 * cost.
 */
class PayStatusChecker(
    private val viewModel: PlansViewModel,
    private val prompt: String
) {

    /**
     * Every path that reaches the coin or active-zenith branch returns true, whatever happens with
     * the limit date; all other paths return false.
     */
    suspend fun check(): Boolean {
        val state: MutableState<PlanState> = viewModel.uiState
        // Raises isLoading before the token counting, so the loading flag is already set while the
        // estimate is computed.
        withContext(Dispatchers.Main) {
            state.value = viewModel.uiState.value.copy(
                isLoading = true,
            )
        }
        val flowAppContext = viewModel.appContext
        val content = flowAppContext.resources.getString(R.string.book_not_found)
        // Both counts use the model selected in the current state, so changing the model changes
        // the estimate.
        val accoutContentDefaultTokenSize = Tokenizer.countTokensIn(
            content,
            state.value.selectAIModel
        )
        val promptTokenSize = Tokenizer.countTokensIn(
            prompt,
            state.value.selectAIModel
        )
        // For example, 40 tokens for the resource plus 60 for the prompt gives 100, so a balance
        // of 100 passes and 99 does not, unless zenith applies.
        val totalTokenEstimate = accoutContentDefaultTokenSize + promptTokenSize
        val user = state.value.user
        // Without a user, both flags are cleared and the check fails before any balance is read.
        if (user == null) {
            withContext(Dispatchers.Main) {
                state.value = viewModel.uiState.value.copy(
                    isProcessing = false,
                    isLoading = false,
                )
            }
            return false
        }

        /////////////
        //// Cases Where Users Can Access
        val hasSufficientFCoin = user.currentFCoin >= totalTokenEstimate

        // A null hanging value counts as not hanging, so only an explicit true blocks zenith.
        val hasZenithSubscription = user.zenithSubscription && user.hanging != true

        if (hasSufficientFCoin || hasZenithSubscription) {
            // A limited user still gets true, but the state now carries the limit message for the
            // UI.
            if (user.userLimited) {
                val limitDateStr = user.limitDate
                if (limitDateStr != null) {
                    try {
                        val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        // Only text from the first '+' onward is split off and later appended
                        // verbatim after the formatted date; other offset forms stay in the parsed
                        // text.
                        val plusIndex = limitDateStr.indexOf("+")
                        val timeZoneOffset = if (plusIndex != -1) limitDateStr.substring(plusIndex) else ""
                        val cleanLimitDateStr = if (plusIndex != -1) limitDateStr.substring(0, plusIndex) else limitDateStr
                        // A mismatch with the pattern throws ParseException, which the catch below
                        // turns into a fixed message.
                        val dateObject = timeFormat.parse(cleanLimitDateStr)
                        val expireMessageFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                        val formattedLimitDate = dateObject?.let {
                            expireMessageFormat.format(it)
                        }
                        val finalFormattedDate = "$formattedLimitDate $timeZoneOffset"
                        withContext(Dispatchers.Main) {
                            state.value = viewModel.uiState.value.copy(
                                isProcessing = false,
                                isLimitedByAdmin = true,
                                limitReasonMessage = viewModel.appContext.getString(
                                    R.string.account_limited_until,
                                    finalFormattedDate
                                ),
                            )
                        }
                        return true
                    } catch (e: Exception) {
                        // After a failure, isLimitedByAdmin stays false and control falls through
                        // to the return true below.
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            state.value = viewModel.uiState.value.copy(
                                isProcessing = false,
                                isLimitedByAdmin = false,
                                limitReasonMessage = viewModel.appContext.getString(
                                    R.string.account_limited_until,
                                    "Invalid date format"
                                ),
                            )
                        }
                    }


                } else {
                    // A missing limit date is treated like a parse failure.
                    withContext(Dispatchers.Main) {
                        state.value = viewModel.uiState.value.copy(
                            isProcessing = false,
                            isLimitedByAdmin = false,
                            limitReasonMessage = viewModel.appContext.getString(
                                R.string.account_limited_until,
                                "Date is not available"
                            ),
                        )
                    }
                }

                return true
            } else {
                // Unlimited users only have isLoading cleared before passing.
                withContext(Dispatchers.Main) {
                    state.value = viewModel.uiState.value.copy(
                        isLoading = false,
                    )
                }
                return true
            }
        } else if (
            user.apexSubscription ||
            user.zenithSubscription ||
            user.lifetime
        ) {
            // The user holds some plan but lacks coins and an active zenith, so the UI is asked to
            // offer renewal.
            withContext(Dispatchers.Main) {
                state.value = viewModel.uiState.value.copy(
                    isProcessing = false,
                    isLoading = false,
                    renewNow = true
                )
            }
        } else {
            // With no plan at all, the UI is flagged and "zenith" is preselected.
            withContext(Dispatchers.Main) {
                state.value = viewModel.uiState.value.copy(
                    isProcessing = false,
                    isLoading = false,
                    isUseLess = true,
                    selectedPlan = "zenith"
                )
            }
        }
        // Both failing branches end here, clearing the flags once more before returning false.
        withContext(Dispatchers.Main) {
            state.value = viewModel.uiState.value.copy(
                isProcessing = false,
                isLoading = false,
            )
        }
        return false
    }
}
