/*
 * Runs one DALL-E image request in two phases, reading and writing the view model's uiState
 * throughout. First it picks a user chat entry with attached files and decrypts them. A child
 * coroutine then counts tokens, checks the balance and asks aiModelProvider for a description of
 * those files. run() joins that child before the second phase, which counts tokens for the prompt
 * plus description, repeats the sign-in, limit and balance checks, and streams the generated image
 * into setRemoteAIChatDallEResult. Both phases share the fCoin and iDescription holders, so the
 * join must stay between them.
 */
package ai.chat.viewmodel

import ai.chat.stream2.generateImageFromPrompt
import ai.chat.stream2.getCreateAIChatStreamImageDescription
import android.graphics.BitmapFactory
import android.util.Log
import app.ai.chat.decryptFiles
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.firebase.ai.type.content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlin.jvm.internal.Ref
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Runs the DALL-E request started by AIChatsViewModel.setRemoteAIChatDallE().
 */
class DallERequestJob(private val viewModel: AIChatsViewModel) {

    /**
     * Call this with a scope that outlives the child launched below. run() suspends until that
     * child finishes and then until the image stream completes. It returns early, with no request
     * made, when no user is signed in.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        val u = viewModel.uiState.value.user

        // With no user, the sign-in dialog is shown, retryUpload is raised and remoteChatJob is
        // cancelled before returning.
        if (u == null) {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    retryUpload = true,
                    showSignInDialog = true
                )
            }

            viewModel.remoteChatJob?.cancel()

            return
        }

        // Resets onNext and retryUpload and marks loading before the decryption and network calls
        // below.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = true,
                onNext = false,
                retryUpload = false
            )
        }

        // Determine which chat element will be used by checking possible files in the chat list.
        val tempList = viewModel.uiState.value.chatListLive

        // Single-chat mode changes both which entry supplies the files and how the prompt is built
        // below.
        val tempIsSi = viewModel.uiState.value.isSingleChatMode

        val chat: Chat?

        if (tempIsSi) {
            // In single mode the latest user entry with at least one file is chosen. The == true
            // check skips entries whose files are null as well as those with an empty list.
            chat = tempList.findLast { it.files?.isNotEmpty() == true && it.isUser }
        } else {
            // Otherwise the first list element is skipped and the earliest remaining user entry
            // with files is chosen. A list of zero or one entries leaves chat null.
            chat = (tempList.drop(1)).find { it.files?.isNotEmpty() == true && it.isUser }
        }

        // Use a flow holding the list of decrypted files from the selected chat element.
        val decryptFile = if (chat != null) {
            // Each attachment's filesURI becomes a File, in attachment order. The index-based
            // pairing in the content builder below relies on the decrypted list keeping that
            // order.
            val decryptFileLocations = chat.files?.map { File(it.filesURI) }
            decryptFiles(
                files = decryptFileLocations,
                fileManager = viewModel.fileManager,
                context = viewModel.appContext
            )
        } else {
            // Without a chosen chat the flow emits a single empty list, which the collector skips.
            // The child job then finishes at once and iDescription stays empty.
            flowOf(emptyList())
        }

        // Single mode sends every message's content joined by spaces. Otherwise only the latest
        // message (the one just sent) is used, so toMessages must return at least one message or last() throws.
        val prompts = if (tempIsSi) {
            Log.d(
                "DALLE",
                "MESSAGE LIST " + viewModel.toMessages(tList = viewModel.uiState.value.chatListLive).joinToString(
                    separator = " ",
                    transform = Message::content
                )
            )

            // Example: messages "a cat" and "in space" give the single prompt "a cat in space".
            listOf(
                element = (viewModel.toMessages(tList = viewModel.uiState.value.chatListLive)).joinToString(
                    separator = " ",
                    transform = Message::content
                )
            )
        } else {
            listOf(
                element = viewModel.toMessages(tList = viewModel.uiState.value.chatListLive)
                    .last().content
            )
        }

        val modelName = "gemini-2.5-pro-preview-06-05"

        // This model is used only for countTokens. The description and the image come from
        // aiModelProvider.
        val geminiModel = createGeminiModel(
            model = modelName,
        )

        // Token count shared between the child coroutine and the code after join(). The Ref holder
        // lets the lambda write a value that run() reads later.
        val fCoin = Ref.IntRef()

        // Default that stays in place when no count succeeds, so a run whose counts all fail
        // charges 2000.
        fCoin.element = 2000

        // Holds the image description text. It starts empty, so the second phase adds nothing to
        // the prompt unless a description arrives.
        val iDescription = Ref.ObjectRef<String>()

        iDescription.element = ""

        // Each non-empty list emitted by the decryption flow repeats the count, the eligibility
        // check and the description request.
        val stIJob = coroutineScope.launch {
            decryptFile.collect { file ->
                if (file.isEmpty()) return@collect

                // The text counted is one copy of the R.string.you_cant_process_pdf string per
                // prompt. Because prompts always holds exactly one element, it is added once.
                val inputContent = content {
                    prompts.forEach { q ->
                        text(viewModel.appContext.getString(R.string.you_cant_process_pdf))
                    }

                    // Attachment i is paired with decrypted file i. If decryption returned fewer
                    // files, the extra attachments are left out. Only JPEG, WebP, GIF and PNG
                    // types are added as images.
                    chat?.files?.forEachIndexed { i, tempMedia ->
                        val fileString = file.getOrNull(index = i)

                        if (fileString != null) {
                            when (tempMedia.fileType) {
                                "image/jpeg", "image/webp", "image/gif", "image/png" -> {
                                    val filePath = fileString.absolutePath

                                    image(
                                        image = BitmapFactory.decodeFile(
                                            filePath,
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }

                // Without manual scrolling a failed count is silently dropped, and processing
                // continues with the previous fCoin value.
                try {
                    // A successful count replaces fCoin, so the check below and the amount charged
                    // use this token total instead of 2000.
                    val tF = geminiModel.countTokens(inputContent).totalTokens
                    fCoin.element = tF
                } catch (e: Exception) {
                    // When counting fails while the user scrolls manually, reload the chats and stop the stream.
                    if (viewModel.uiState.value.manuelScrolling) {
                        viewModel.loadChats()

                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            scrollToBottom = true,
                            isLoading = false,
                            isStreaming = false,
                            onNext = false,
                            retryUpload = false,
                        )

                        viewModel.aiModelProvider.resetStreamStates()

                        viewModel.remoteChatJob?.cancel()
                    }
                }

                // Retrieve the current user.
                val user = viewModel.uiState.value.user

                // The user is re-read because uiState can change during decryption and counting. A
                // signed-out user ends this emission with loading cleared.
                if (user == null) {
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(
                            isLoading = false
                        )

                    return@collect
                }

                // The user is eligible when the balance covers the counted tokens, or when
                // zenithSubscription is set and hanging is not true; a null hanging counts as not
                // hanging. Example: a balance of 1500 against a count of 1800, without that
                // subscription, fails.
                val hasEnoughInput = (user.currentFCoin >= fCoin.element) || (user.zenithSubscription && user.hanging != true)

                if (hasEnoughInput) {
                    // A limited user only gets the limit notice. No description is requested and
                    // nothing is charged.
                    if (user.userLimited) {
                        val limitDateString =
                            user.limitDate

                        if (limitDateString != null) {
                            try {
                                val inputFormat =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                        Locale.getDefault(),
                                    )

                                // The '+' is searched for from index 6 onward. Only a '+' offset
                                // is split off, so a '-' offset or 'Z' leaves zoneOffsetPart empty
                                // and the whole string goes to the parser.
                                val zoneOffsetStart =
                                    limitDateString.indexOf("+", startIndex = 6)

                                val zoneOffsetPart =
                                    if (zoneOffsetStart != -1) limitDateString.substring(startIndex = zoneOffsetStart) else ""

                                // Example: a value ending in "+03:00" splits into the date-time
                                // text before it and "+03:00", which is appended unchanged after
                                // the formatted date.
                                val dateTimePart =
                                    if (zoneOffsetStart != -1) limitDateString.substring(
                                        startIndex = 0,
                                        endIndex = zoneOffsetStart
                                    )
                                    else limitDateString


                                // Text that does not match the input pattern makes parse throw,
                                // which lands in the catch below.
                                val date = inputFormat.parse(dateTimePart)

                                val outputFormat =
                                    SimpleDateFormat(
                                        "dd MMMM yyyy HH:mm",
                                        Locale.getDefault(),
                                    )
                                val userLimitDate = "${date?.let { outputFormat.format(it) }} $zoneOffsetPart"

                                withContext(Dispatchers.Main) {
                                    viewModel.uiState.value =
                                        viewModel.uiState.value.copy(
                                            isLoading = false,
                                            showChatLimitInfo = true,
                                            chatLimitInfo = viewModel.appContext.getString(
                                                R.string.chat_limit_info,
                                                userLimitDate
                                            ),
                                        )
                                }
                            } catch (e: Exception) {
                                // On a parse failure the notice text is filled in but
                                // showChatLimitInfo is false, so the notice flag stays off.
                                e.printStackTrace()
                                withContext(Dispatchers.Main) {
                                    viewModel.uiState.value =
                                        viewModel.uiState.value.copy(
                                            isLoading = false,
                                            showChatLimitInfo = false,
                                            chatLimitInfo = viewModel.appContext.getString(
                                                R.string.chat_limit_info,
                                                "Invalid date format"
                                            ),
                                        )
                                }
                            }
                        } else {
                            // A limited user with no limitDate gets the same hidden-notice state
                            // as a parse failure, with a different placeholder argument.
                            withContext(Dispatchers.Main) {
                                viewModel.uiState.value =
                                    viewModel.uiState.value.copy(
                                        isLoading = false,
                                        showChatLimitInfo = false,
                                        chatLimitInfo = viewModel.appContext.getString(
                                            R.string.chat_limit_info,
                                            "Date is not available"
                                        ),
                                    )
                            }
                        }
                    } else {
                        // Charging happens before the request. fCoin.element is added to
                        // fCoinSpent and pendingFCoin is cleared, whether or not the description
                        // stream later succeeds.
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                fCoinSpent = viewModel.uiState.value.fCoinSpent + fCoin.element,
                                pendingFCoin = 0
                            )

                        // The description request sends one user message carrying the same
                        // resource text used for counting, together with the decrypted files.
                        val descriptionMessages = listOf(
                            element = Message(
                                "user",
                                viewModel.appContext.getString(R.string.you_cant_process_pdf)
                            )
                        )

                        val gI =
                            viewModel.uiState.value.gptAPIKey

                        // chat is non-null here because a non-empty file list can only come from
                        // decryptFiles, which runs only when a chat was found.
                        viewModel.aiModelProvider.getCreateAIChatStreamImageDescription(
                            messages = descriptionMessages,
                            apiKey = gI,
                            chat = chat!!,
                            files = file,
                        ).buffer().onCompletion {
                            // onCompletion runs on normal end, failure or cancellation, so the
                            // provider's stream states are reset in each case.
                            viewModel.aiModelProvider.resetStreamStates()
                        }.collect { result ->
                            withContext(Dispatchers.Main) {
                                // Each streamed result is handed over on the Main dispatcher
                                // together with the iDescription holder. The code after join()
                                // reads that holder as the description.
                                viewModel.setImageDescriptionResult(
                                    remoteResults = result,
                                    imageDescription = iDescription
                                )
                            }
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // Users without apex, zenith or lifetime access are offered the zenith
                        // subscription; other users get the FCoin dialog instead.
                        if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(
                                    isLoading = false,
                                    showSubscriptionDialog = true,
                                    subscriptionType = "zenith",
                                )
                        } else {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(
                                    isLoading = false,
                                    showFCoinDialog = true,
                                )
                        }

                        // Both branches then record the insufficient-balance error and raise
                        // retryUpload in a second state update.
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                isLoading = false,
                                uploadError = viewModel.appContext.getString(R.string.fcoin_insufficient),
                                retryUpload = true,
                            )
                    }

                    // Cancelling remoteChatJob stops the request. When there is no such job, only
                    // loading is cleared.
                    val remoteChatJob = viewModel.remoteChatJob

                    if (remoteChatJob != null) {
                        remoteChatJob.cancel()
                    } else {
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                isLoading = false
                            )
                    }
                }
            }
        }

        // Waiting here makes iDescription and fCoin final before the second prompt is built.
        // Without the join, the description could still be empty when it is read.
        stIJob.join()

        Log.d("IMAGE_DESCRIPTION", "IMAGE DESCRIPTION: ${iDescription.element}")

        // The second count covers the prompt plus any description, without images.
        val inputContent = content {
            text(prompts.first())

            if (iDescription.element.isNotEmpty()) {
                text(iDescription.element)
            }
        }

        try {
            val tF = geminiModel.countTokens(inputContent).totalTokens
            fCoin.element = tF
        } catch (e: Exception) {
            // A failed count here is only printed, and fCoin keeps the first phase's count or the
            // 2000 default. Example: if both counts fail, 2000 is charged below.
            e.printStackTrace()
        }

        // Retrieve the current user.
        val user = viewModel.uiState.value.user

        // The user is re-read after the child has finished. A missing user ends run() with loading
        // cleared.
        if (user == null) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    isLoading = false
                )

            return
        }

        // This check compares the balance with a fixed 2000, not with the count just made, while
        // the amount charged below is the count. Example: a balance of 2500 with a count of 3000
        // passes and charges 3000.
        val hasEnoughInput = (user.currentFCoin >= 2000) || (user.zenithSubscription && user.hanging != true)

        if (hasEnoughInput) {
            // Limit handling repeats the first phase's formatting. A parsed limitDate shows the
            // notice; a parse failure or a missing date fills in the text with the flag off. No
            // image is generated in any of these cases.
            if (user.userLimited) {
                val limitDateString =
                    user.limitDate

                if (limitDateString != null) {
                    try {
                        val inputFormat =
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                Locale.getDefault(),
                            )

                        val zoneOffsetStart =
                            limitDateString.indexOf("+", startIndex = 6)

                        val zoneOffsetPart =
                            if (zoneOffsetStart != -1) limitDateString.substring(startIndex = zoneOffsetStart) else ""

                        val dateTimePart =
                            if (zoneOffsetStart != -1) limitDateString.substring(
                                startIndex = 0,
                                endIndex = zoneOffsetStart
                            )
                            else limitDateString


                        val date = inputFormat.parse(dateTimePart)

                        val outputFormat =
                            SimpleDateFormat(
                                "dd MMMM yyyy HH:mm",
                                Locale.getDefault(),
                            )
                        val userLimitDate = "${date?.let { outputFormat.format(it) }} $zoneOffsetPart"

                        withContext(Dispatchers.Main) {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(
                                    isLoading = false,
                                    showChatLimitInfo = true,
                                    chatLimitInfo = viewModel.appContext.getString(
                                        R.string.chat_limit_info,
                                        userLimitDate
                                    ),
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(
                                    isLoading = false,
                                    showChatLimitInfo = false,
                                    chatLimitInfo = viewModel.appContext.getString(
                                        R.string.chat_limit_info,
                                        "Invalid date format"
                                    ),
                                )
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                isLoading = false,
                                showChatLimitInfo = false,
                                chatLimitInfo = viewModel.appContext.getString(
                                    R.string.chat_limit_info,
                                    "Date is not available"
                                ),
                            )
                    }
                }
            } else {
                // The counted amount is charged before the image request starts, independent of
                // its outcome.
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(
                        fCoinSpent = viewModel.uiState.value.fCoinSpent + fCoin.element,
                        pendingFCoin = 0
                    )

                val iD = iDescription.element

                val textToImageParams =
                    prompts.first()

                // The description is prepended with no separator. Example: "A red car." and "make
                // it blue" give "A red car.make it blue". With no description the prompt is
                // unchanged.
                val updatedTextToImageParams = (iD + textToImageParams)

                val rI =
                    viewModel.uiState.value.selectAIModel

                val gI =
                    viewModel.uiState.value.gptAPIKey

                // The image uses the model selected in uiState, not the counting model above. Each
                // emitted result is forwarded to setRemoteAIChatDallEResult on the Main
                // dispatcher.
                viewModel.aiModelProvider.generateImageFromPrompt(
                    model = rI,
                    prompt = updatedTextToImageParams,
                    apiKey = gI
                )
                    .buffer()
                    .collect { result ->
                        withContext(Dispatchers.Main) {
                            viewModel.setRemoteAIChatDallEResult(remoteResults = result)
                        }
                    }
            }
        } else {
            // With an insufficient balance, the same dialogs, error and retry flag as in the first
            // phase are set. Then the request job is cancelled, or loading is cleared if there is
            // none.
            withContext(Dispatchers.Main) {
                if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(
                            isLoading = false,
                            showSubscriptionDialog = true,
                            subscriptionType = "zenith",
                        )
                } else {
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(
                            isLoading = false,
                            showFCoinDialog = true,
                        )
                }

                viewModel.uiState.value =
                    viewModel.uiState.value.copy(
                        isLoading = false,
                        uploadError = viewModel.appContext.getString(R.string.fcoin_insufficient),
                        retryUpload = true,
                    )
            }

            val remoteChatJob = viewModel.remoteChatJob

            if (remoteChatJob != null) {
                remoteChatJob.cancel()
            } else {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(
                        isLoading = false
                    )
            }
        }
    }
}
