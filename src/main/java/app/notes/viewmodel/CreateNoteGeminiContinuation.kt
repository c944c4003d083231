/*
 * Asks a Gemini model to write or tweak a note after checking whether the user may pay for the
 * request. It first sets the loading flags and counts the prompt's tokens with a locally built
 * model. It then either stops with a limit, upgrade or buy-coin state, or adds the count to
 * fCoinSpent and collects the stream from fCoinSession.send. Each streamed result goes to
 * SetRemoteCreateNoteGeminiAction on the main dispatcher, while a cancel flag or a stream error
 * resets streaming state, clears history and refreshes notes.
 */
package app.notes.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.google.firebase.ai.type.content
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal suspend fun NoteEditorViewModel.createNoteGemini(noteContent: String, prompt: String) {
    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            createAiIsLoading = true,
            createAiCompleted = false,
            showToast = false
        )
    }
    // The model is used here only to price the request: totalTokens of the full instruction text,
    // note included, becomes the coin cost, so longer notes cost more.
    val localGenerativeModel = createGeminiModel(uiState.value.selectAiModel)
    val totalToken = localGenerativeModel.countTokens(
        content {
            text("You are a focused Note Writing AI. Your job is to generate notes in **structured Markdown** and tweak notes to your user based left note. Use **Bold Headings**, bullet points, and numbered lists. Your response should be easy to scan visually with clear sections.  Do something before generate. First think about the tweaks for a bit and then generate your answer.  :$noteContent\n\nQuestion: $prompt")
        }
    ).totalTokens
    val user = uiState.value.user
    // A missing user stops here with only the loading flag cleared, and unlike most writes in this
    // function it is not switched to the main dispatcher.
    if (user == null) {
        uiState.value = uiState.value.copy(createAiIsLoading = false)
        return
    }
    // Passes when coins cover the count or the user has Zenith and hanging is not true, so null
    // counts as not hanging. For example, 500 coins against 620 tokens without Zenith falls to the
    // else branch.
    if (user.currentFCoin >= totalToken || (user.zenithSubscription && user.hanging != true)) {
        // Limited users stop here even if they could pay, and only a limitDate that parses sets
        // isOutOfLimit to true.
        if (user.userLimited) {
            val dateText = user.limitDate
            if (dateText != null) {
                try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                    // Only a '+' offset is split off; that tail is kept as text and appended after
                    // the reformatted date.
                    val finalDate = dateText.indexOf("+")
                    val timeZoneOffset = if (finalDate != -1) dateText.substring(finalDate) else ""
                    val cleanedDate = if (finalDate != -1) dateText.substring(0, finalDate) else dateText
                    val date = inputFormat.parse(cleanedDate)
                    val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                    val formattedDate = date?.let { outputFormat.format(it) } + " $timeZoneOffset"
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            createAiIsLoading = false,
                            isOutOfLimit = true,
                            limitedDate = appContext.getString(R.string.limited_date, formattedDate)
                        )
                    }
                } catch (e: Exception) {
                    // A parse failure clears isOutOfLimit and puts a fixed text into limitedDate
                    // instead of a date.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            createAiIsLoading = false,
                            isOutOfLimit = false,
                            limitedDate = appContext.getString(R.string.limited_date, "Invalid date format")
                        )
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        createAiIsLoading = false,
                        isOutOfLimit = false,
                        limitedDate = appContext.getString(R.string.limited_date, "Date is not available")
                    )
                }
            }
            return
        } else {
            // The cost is added before the stream starts, and nothing in this function subtracts
            // it when the stream is cancelled or fails; receivedTokens restarts at zero for this
            // run.
            uiState.value = uiState.value.copy(
                fCoinSpent = uiState.value.fCoinSpent + totalToken,
                receivedTokens = 0
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            // Users with none of Apex, Zenith or lifetime get the subscription sheet pointed at
            // "zenith", others get the coin sheet, and the next copy adds the toast in both cases.
            if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
                uiState.value = uiState.value.copy(
                    createAiIsLoading = false,
                    showUpgradeSheetSubscription = true,
                    upgradeSheetComingFrom = "zenith"
                )
            } else {
                uiState.value = uiState.value.copy(createAiIsLoading = false, showBuyFCoinSheet = true)
            }
            uiState.value = uiState.value.copy(
                createAiIsLoading = false,
                toastMessage = appContext.getString(R.string.insufficient_fcoin),
                showToast = true
            )
        }
        // Without a running generation job the loading flag is cleared here instead.
        generationJob?.cancel() ?: run {
            uiState.value = uiState.value.copy(createAiIsLoading = false)
        }
        return
    }

    // buffer lets the stream produce ahead while the collector waits for each hop to the main
    // dispatcher.
    fCoinSession.send(noteContent, prompt, uiState.value.selectAiModel, uiState.value.geminiApiKey)
        .buffer()
        .onEach {
            // The cancel flag is checked per element, so a cancel is noticed only when the next
            // result arrives.
            if (!uiState.value.createAiCancel) return@onEach
            refreshJob?.cancel()
            history.clear()
            refreshNotes()
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    contextCircleBg = 0,
                    createAiIsLoading = false,
                    createAiStreaming = false,
                    createAiCompleted = false,
                    createAiCancel = false,
                    showToast = false
                )
            }
            // The session is told to stop and drops its partial text, and generationJob is
            // cancelled only after the state reset above.
            fCoinSession.isStopped = true
            fCoinSession.responseBuilder.clear()
            generationJob?.cancel()
        }.catch {
            // The error path waits for refreshJob instead of cancelling it, and leaves
            // createAiCancel unchanged.
            refreshJob?.join()
            history.clear()
            refreshNotes()
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    contextCircleBg = 0,
                    createAiIsLoading = false,
                    createAiStreaming = false,
                    createAiCompleted = false,
                    showToast = false
                )
            }
            fCoinSession.isStopped = true
            fCoinSession.responseBuilder.clear()
        }.collect { result ->
            withContext(Dispatchers.Main) {
                // The action is built with this view model and run directly through invokeSuspend
                // on the main dispatcher.
                SetRemoteCreateNoteGeminiAction(result, this@createNoteGemini, null).invokeSuspend(Unit)
            }
        }
}
