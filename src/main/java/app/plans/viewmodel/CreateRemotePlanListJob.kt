/*
 * Runs one AI plan-generation request. It first checks that the user is signed in and verified,
 * then builds a system prompt and counts the tokens of that prompt plus the user's prompt. The
 * token count is the coin price, checked against the user's balance and subscription flags. If the
 * request is allowed and the user is not limited, it records the spend and streams plans from
 * GeminiPlanStreamer, passing each result to the view model as a RemotePlanListGeminiJob. Every
 * outcome is reported by copying new flags into the view model's uiState value.
 */
package app.plans.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.google.firebase.ai.type.content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import app.plan.gemini.GeminiPlanStreamer
import prompts.weeklyPlanPrompt as alarmPlanPrompt
import prompts.dayPlanPrompt as planPrompt
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the plan index passed to the prompt builders and the user's prompt text; run is the only
 * entry point.
 */
class CreateRemotePlanListJob(
    private val viewModel: PlansViewModel,
    private val planIndex: Int,
    private val prompt: String
) {
    /**
     * Both values are taken from the view model once, so every write through uiState changes the
     * view model's own state holder.
     */
    private val context = viewModel.appContext
    private val uiState = viewModel.uiState
    suspend fun run(){
        val user = uiState.value.user

        // A missing user and an unverified user (next check) end the same way: loading is cleared
        // and the join dialog is requested.
        if(user == null){
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    insufficientFCoinDialogSignal = true,
                    intentJoin = true
                )
            }
            return
        }
        if(!uiState.value.verificationCompleted){
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    insufficientFCoinDialogSignal = true,
                    intentJoin = true
                )
            }
            return
        }
        // Loading is switched on before the token-count network call so the screen shows progress
        // while it runs.
        withContext(Dispatchers.Main){
            uiState.value = uiState.value.copy(
                intentPromptReadyStatus = true,
                createAILoading = true,
                insufficientFCoinDialogSignal = false
            )
        }

        // A weekly run empties the live big-step list so streamed steps start from nothing;
        // planTypeAI is written back unchanged.
        if(uiState.value.planTypeAI == "weekly"){
            uiState.value = uiState.value.copy(
                planBigStepListLive = emptyList(),
                planTypeAI = "weekly",
            )
        }

        // "custom" uses the resource template; otherwise alarmsAI chooses between the imported
        // weekly prompt (aliased alarmPlanPrompt) and the day prompt (aliased planPrompt), both
        // built from planIndex.
        val systemPrompt = if (uiState.value.planTypeAI == "custom") {
            context.getString(R.string.custom_template)
        } else {
            if (uiState.value.alarmsAI) {
                context.alarmPlanPrompt(planIndex)
            } else {
                context.planPrompt(planIndex)
            }
        }

        val planMaker = createGeminiModel(uiState.value.selectAIModel)
        val response = planMaker.countTokens(
            content {
                text(systemPrompt)
                text(prompt)
            }
        )

        val tokenCount = response.totalTokens
        // The user is read again after the suspending count; if it is now null, only the loading
        // flag is cleared.
        val currentUser = viewModel.uiState.value.user ?: run {
            resetUiState()
            return
        }

        // Allowed when the balance covers the tokens, or with a zenith subscription whose hanging
        // is not true (null counts as not hanging). Example: balance 120, 150 tokens, no zenith
        // goes to the else branch.
        if (currentUser.currentFCoin >= tokenCount || (currentUser.zenithSubscription && currentUser.hanging != true)) {
            // A limited user is refused even when funded, and returns before any coins are
            // recorded as spent.
            if (currentUser.userLimited) {
                currentUser.limitDate?.let {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        // Text before the first '+' is parsed with the millisecond pattern, and
                        // the part from '+' on is added to the end unchanged. With no '+', nothing
                        // is added.
                        val tokenIndex = it.indexOf("+")
                        val timeString = if (tokenIndex != -1) it.substring(tokenIndex) else ""
                        val cleanedDate = if (tokenIndex != -1) it.substring(0, tokenIndex) else it
                        val rawDate = inputFormat.parse(cleanedDate)

                        val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                        val elapsedDate = rawDate?.let { d -> outputFormat.format(d) }

                        val outputString = "${elapsedDate} $timeString"
                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAILoading = false,
                                createAILimitSignal = true,
                                createAILimitInfo = context.getString(R.string.generator_has_reached_usage_limit, outputString)
                            )
                        }
                    } catch (e: Exception) {
                        // A parse failure still shows the limit dialog, with fallback text in
                        // place of the date.
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAILoading = false,
                                createAILimitSignal = true,
                                createAILimitInfo = context.getString(R.string.generator_has_reached_usage_limit, "Invalid date format")
                            )
                        }
                    }
                } ?: run {
                    // A limited user with no limitDate gets the same dialog with a fixed "not
                    // available" text.
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            createAILoading = false,
                            createAILimitSignal = true,
                            createAILimitInfo = context.getString(R.string.generator_has_reached_usage_limit, "Date is not available")
                        )
                    }
                }
                return
            }
            // The spend is added to fCoinSpent before streaming starts, so it is recorded even if
            // the stream later fails or is cancelled.
            uiState.value = uiState.value.copy(
                fCoinSpent = uiState.value.fCoinSpent + tokenCount,
                fCoinSpentUI = 0
            )

            val repository = viewModel.authStore
            // buffer lets the streamer produce ahead of collection; onEach checks the cancel flag
            // once per emitted result.
            GeminiPlanStreamer(repository, uiState.value.planTypeAI, context, uiState.value.alarmsAI, planIndex, uiState.value.selectAIModel, prompt).streamPlans()
                .buffer()
                .onEach {
                    // The user asked to stop: finish the session and drop the pending response
                    if (uiState.value.createAICancel) {
                        // On cancel, plans are reloaded, the error flags are raised, and the
                        // streamer's repository state is reset before viewModel.pendingJob is
                        // cancelled.
                        PlansViewModel.reloadPlans(viewModel)
                        uiState.value = uiState.value.copy(
                            createAIErrorSignal = true,
                            createAILoading = false,
                            isLoading = false,
                            insufficientFCoinDialogSignal = false
                        )
                        repository.isFinished = true
                        repository.buffer.clear()
                        repository.tokenCount = 0
                        viewModel.pendingJob?.cancel()
                    }
                }
                .catch {
                    // Handles exceptions from the streamer or from onEach. It does the same reset
                    // as a cancel but does not cancel pendingJob, and the flow then completes
                    // normally.
                    PlansViewModel.reloadPlans(viewModel)
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            createAIErrorSignal = true,
                            createAILoading = false,
                            isLoading = false,
                            insufficientFCoinDialogSignal = false
                        )
                    }
                    repository.isFinished = true
                    repository.buffer.clear()
                    repository.tokenCount = 0
                }
                .collect { result ->
                    withContext(Dispatchers.Main) {
                        // Each streamed result is passed on as its own job on the main dispatcher,
                        // with null as the third argument.
                        viewModel.runJob(RemotePlanListGeminiJob(result, viewModel, null))
                    }
                }
        } else {
            withContext(Dispatchers.Main) {
                // Users with no apex, zenith or lifetime plan are sent to the zenith subscription;
                // everyone else is sent to the coin market.
                if (!currentUser.apexSubscription && !currentUser.zenithSubscription && !currentUser.lifetime) {
                    uiState.value = uiState.value.copy(
                        createAILoading = false,
                        intentSubscription = true,
                        intentSubscriptionType = "zenith"
                    )
                } else {
                    uiState.value = uiState.value.copy(
                        createAILoading = false,
                        intentFCoinMarket = true
                    )
                }
                // This second copy keeps the intent flag set just above and adds the
                // not-enough-coins error and dialog signal.
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    createAIError = context.getString(R.string.not_enough_fcoin),
                    insufficientFCoinDialogSignal = true
                )
            }
            // If a pending job exists it is cancelled; otherwise only loading is cleared.
            if(viewModel.pendingJob != null){
                viewModel.pendingJob?.cancel()
            }else{
                resetUiState()
            }
            return
        }
    }

    /**
     * Clears only the loading flag, and does so on whatever dispatcher the caller is using.
     */
    private fun resetUiState(){
        viewModel.uiState.value =  viewModel.uiState.value.copy(
            createAILoading = false
        )
    }
}
