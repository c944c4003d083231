/*
 * Starts one remote plan-generation request for a plan slot: it checks the user and verification,
 * prices the request in FCoins from token counts, and either streams results or sets signals for
 * the limit, subscription or market dialogs. All results go through writes to the view model's
 * uiState, mostly on the Main dispatcher. On the paid path, items from PlanStreamEmitter are
 * buffered, checked per item for a user cancel, and each one is handed to viewModel.runJob as a
 * RemotePlanListGptJob. On cancel or stream error, the shared authStore counters are reset and
 * plans are reloaded.
 */
package app.plans.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.plan.gemini.PlanStreamEmitter
import kotlinx.coroutines.flow.flow
import prompts.defaultModePrompt
import prompts.requestModePrompt
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Single-use runner: planIndex selects the prompt template, and prompt is the user's text that is
 * both priced and sent to the emitter.
 */
class CreateRemotePlanListGpt(
    private val viewModel: PlansViewModel,
    private val planIndex: Int,
    private val prompt:String,
) {
    suspend fun run() {
        val context = viewModel.appContext
        val uiState = viewModel.uiState
        // A missing user and an unfinished verification both end with the same join intent, and no
        // coins are checked.
        if (uiState.value.user == null) {
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    insufficientFCoinDialogSignal = true,
                    intentJoin = true
                )
            }
            return
        }
        if (!uiState.value.verificationCompleted) {
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    insufficientFCoinDialogSignal = true,
                    intentJoin = true
                )
            }
            return
        }
        // The loading flag goes up only after both gates pass, so early exits leave no spinner
        // running.
        withContext(Dispatchers.Main) {
            uiState.value = uiState.value.copy(
                intentPromptReadyStatus = true,
                createAILoading = true,
                insufficientFCoinDialogSignal = false
            )
        }
        // A weekly request clears the live big-step list before generation starts; planTypeAI is
        // rewritten to the same value.
        if (uiState.value.planTypeAI == "weekly") {
            uiState.value = uiState.value.copy(planBigStepListLive = emptyList(), planTypeAI = "weekly")
        }

        // The order decides the template: "custom" wins even when alarmsAI is set, then alarm
        // mode, then the default for planIndex.
        val templateCompletion = when {
            uiState.value.planTypeAI == "custom" -> context.getString(R.string.example)
            uiState.value.alarmsAI -> context.requestModePrompt(planIndex)
            else -> context.defaultModePrompt(planIndex)
        }
        val template = templateCompletion
        val templateTokens = Tokenizer.countTokensIn(template,uiState.value.selectAIModel)
        val promptTokens = Tokenizer.countTokensIn(prompt,uiState.value.selectAIModel)
        // The cost is the sum of template and prompt tokens for the selected model; for example,
        // 300 template tokens plus 50 prompt tokens require 350 FCoins.
        val requiredFCoins =  templateTokens + promptTokens
        // The user is read again because uiState can change across the suspensions above; if the
        // user is gone, loading is cleared and nothing is charged.
        val user = uiState.value.user ?: run {
            uiState.value = uiState.value.copy(
                createAILoading = false
            )
            return
        }
        val userFCoins = user.currentFCoin

        // Zenith subscribers without a hanging payment may generate regardless of their balance
        if (userFCoins >= requiredFCoins || (user.zenithSubscription && user.hanging != true)) {
            // A limited user is stopped here even with enough coins or a subscription; every path
            // in this block clears loading and returns.
            if (user.userLimited) {
                val dateString = user.limitDate
                if (dateString != null) {
                    try {
                        val inputFormat = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            Locale.getDefault()
                        )

                        // Split off the timezone offset, if any
                        val splitIndex = dateString.indexOf("+")
                        val timezonePart = if (splitIndex != -1) dateString.substring(splitIndex) else ""
                        val datePart = if (splitIndex != -1) dateString.substring(0, splitIndex) else dateString

                        val date = inputFormat.parse(datePart)

                        val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                        // If parse returns null, formattedDate is null, and the string template
                        // renders it as "null" in the message.
                        val formattedDate = date?.let { outputFormat.format(it) }

                        val numberInserted = "$formattedDate $timezonePart"
                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAILimitSignal = true,
                                createAILimitInfo = context.getString(2131886703, numberInserted),
                                createAILoading = false
                            )
                        }
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAILimitSignal = true,
                                createAILimitInfo = context.getString(2131886703, "Invalid date format"),
                                createAILoading = false
                            )
                        }
                        return
                    }
                }
                // This branch is reached only when limitDate is null.
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        createAILimitSignal = true,
                        createAILimitInfo = context.getString(2131886703, "Invalid date format"),
                        createAILoading = false
                    )
                }
                return
            }
            // The spend is recorded before the stream starts and is not rolled back by the cancel
            // or catch paths below.
            uiState.value = uiState.value.copy(
                fCoinSpent  = uiState.value.fCoinSpent + requiredFCoins,
                fCoinSpentUI = 0
            )

            val streamProcessor = viewModel.authStore
            // buffer lets the emitter keep producing while each collected item waits for its
            // Main-thread job.
            val flow = flow { PlanStreamEmitter(streamProcessor, context, prompt, uiState.value.planTypeAI, uiState.value.selectAIModel, planIndex, uiState.value.alarmsAI, uiState.value.gptAPIKey).emitTo(this) }
                .buffer()
                .onEach {
                    // The cancel flag is checked once per emitted item, so a cancel takes effect
                    // only when the next item arrives.
                    if (uiState.value.createAICancel) {
                        PlansViewModel.reloadPlans(viewModel)
                        uiState.value = uiState.value.copy(
                            createAIErrorSignal = true,
                            createAILoading = false,
                            isLoading = false,
                            insufficientFCoinDialogSignal = false
                        )
                        streamProcessor.isFinished = true
                        streamProcessor.buffer.clear()
                        streamProcessor.tokenCount = 0
                        viewModel.pendingJob?.cancel()
                    }
                }
                .catch {
                    PlansViewModel.reloadPlans(viewModel)
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            createAIErrorSignal = true,
                            createAILoading = false,
                            isLoading = false,
                            insufficientFCoinDialogSignal = false
                        )
                    }
                    streamProcessor.isFinished = true
                    streamProcessor.buffer.clear()
                    streamProcessor.tokenCount = 0
                }

                flow.collect {
                    withContext(Dispatchers.Main) {
                        // Each stream item becomes its own job, and the job's third argument is
                        // null.
                        viewModel.runJob(RemotePlanListGptJob(it, viewModel, null))
                    }
                }
            return

        } else {
            withContext(Dispatchers.Main) {
                // Users with none of apex, zenith or lifetime are sent to the zenith subscription
                // offer; all others are sent to the FCoin market.
                if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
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
                // Both cases then also get the insufficient-coins error text and dialog signal.
                uiState.value = uiState.value.copy(
                    createAILoading = false,
                    createAIError = context.getString(2131886360),
                    insufficientFCoinDialogSignal = true
                )
            }
            val pendingJob = viewModel.pendingJob
            // A pending job is cancelled and the method returns early; otherwise loading is
            // cleared once more.
            if (pendingJob != null) {
                pendingJob.cancel()
                return
            }
            uiState.value = uiState.value.copy(
                createAILoading = false
            )
        }
    }
}
