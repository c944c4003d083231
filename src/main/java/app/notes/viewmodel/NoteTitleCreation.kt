/*
 * Decides whether an AI-generated note title may be requested for the given content. It then
 * either streams the request and writes the outcome into the view model's uiState, or explains why
 * the request is refused. The cost is the token count of the title label plus the content. That
 * cost is checked against the user's coins and subscription flags, and added to fCoinSpent before
 * the request starts. Users who fail the check get an upgrade dialog unless they are limited, in
 * which case the limit's end date is formatted into subscriptionLimitError.
 */
package app.notes.viewmodel

import app.common.Resource
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class NoteTitleCreation(private val viewModel: NoteEditorViewModel) {

    /**
     * Being an extension on CoroutineScope lets the flow handler cancel that scope.
     * with(viewModel) puts the view model's members in scope, and each return@with ends the whole
     * call.
     */
    suspend fun CoroutineScope.createRemoteNoteTitle(
        content: String
    ) = with(viewModel) {

        val context = appContext
        val textTitle = appContext.resources.getString(R.string.title)
        // The same sum is both the threshold for the coin checks and the amount charged.
        val tokenInTitle = Tokenizer.countTokensIn(textTitle,"gpt-4.1-mini")+
                    Tokenizer.countTokensIn(content,"gpt-4.1-mini")

        // IF SUBSCRIPTION IS PRO AND NOT LIMITED, ALLOW NOTE TITLE CREATION
        //CHECK IF FCOAIN IS AVAILABLE TO CREATE NOTETITLE

            val userData = uiState.value.user ?: return@with
            // Since && binds tighter than ||, this passes in three cases: enough coins without
            // zenithSubscription; zenithSubscription, not limited and hanging false; or enough
            // coins with hanging true and not limited. Coins must strictly exceed the cost, so an
            // equal amount fails.
            if ( userData.currentFCoin>tokenInTitle && !userData.zenithSubscription||
                userData.zenithSubscription && !userData.userLimited&&userData.hanging == false||
                userData.currentFCoin>tokenInTitle&&userData.hanging == true && !userData.userLimited
            ) {

                // The charge is recorded before the request runs, so it stays even when the
                // request fails or is cancelled.
                uiState.value = uiState.value.copy(
                    fCoinSpent = uiState.value.fCoinSpent+tokenInTitle
                )

                imageHelper.generateNoteTitle(
                    prompt = content,
                    context = appContext,
                    apiKey = uiState.value.gptApiKey
                ).onEach {
                    // Stop the whole request once the user cancelled it
                    if (uiState.value.createAiCancel) {
                        // Cancelling the receiver scope cancels every coroutine it owns, which
                        // ends this collection.
                        this@createRemoteNoteTitle.cancel()
                    }
                }.collect { result ->
                    withContext(Dispatchers.Main) {
                        when (result) {

                            is Resource.Error -> {
                                // A null message is treated as empty, which falls through to the
                                // generic error text.
                                val msg = result.message ?: ""
                                if (msg.contains("moderation")){
                                    //FAILED BECAUSE OF MODERATION
                                    uiState.value = uiState.value.copy(
                                        createNoteError = context.getString(R.string.we_couldn_t_save_it_the_important_things_first)
                                    )
                                }else {
                                    //FAILED FOR SOME OTHER REASON
                                    uiState.value = uiState.value.copy(
                                        createNoteError = context.getString(R.string._1_couldn_t_create_title_try_again,
                                            msg
                                        )
                                    )
                                }
                            }
                            is Resource.Loading -> Unit
                            is Resource.Success -> RemoteNoteTitleResult(result, viewModel, null).invokeSuspend(Unit)
                        }
                    }
                }

            } else if ( !userData.userLimited ) { //NOT ENOUGH FCOIN: ASK THE USER TO UPGRADE

                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        createAiLoading = false,
                        subscriptionUpgradeError = context.getString(R.string.upgrade_to_pro_now_to_raise_the_limit),
                        showSubscriptionDialog = true
                    )
                }
                return@with

            } else { //FOR LIMITED USERS: TELL WHEN THE LIMIT WILL BE LIFTED

                val limitDate = userData.limitDate
                if (limitDate!==null) {
                    try {

                        // Define input and output formats
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                        // Parse date and time, ignoring offset
                        val dateRaw = limitDate
                        // Splitting at the first "+" keeps the offset, sign included, for display
                        // after the formatted time. With no "+" the offset is empty and the whole
                        // string is parsed.
                        val offset = dateRaw.indexOf("+").let { if (it!=-1) dateRaw.substring(it) else "" }
                        val datePart = dateRaw.indexOf("+").let { if(it!=-1)dateRaw.substring(0, it) else dateRaw}

                        // The offset is appended as text, not applied, so the time shown is the
                        // wall time written in the string.
                        val outputDate = inputFormat.parse(datePart)?.let { outputFormat.format(it) }+" "+offset

                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAiLoading = false,
                                dateLimited = true,
                                subscriptionLimitError = context
                                    .getString(
                                        R.string.your_subscription_limit_will_be_lifted_on,
                                        outputDate
                                    )
                            )
                        }
                        return@with

                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            uiState.value = uiState.value.copy(
                                createAiLoading = false,
                                dateLimited = false,
                                subscriptionLimitError = context.getString(R.string.your_subscription_limit_will_be_lifted_on,
                                    "Invalid date format")
                            )
                        }
                        return@with
                    }

                }
                // Only reached when limitDate is null, because both paths inside the null check
                // return.
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        createAiLoading = false,
                        dateLimited = false,
                        subscriptionLimitError = context.getString(
                            R.string.your_subscription_limit_will_be_lifted_on,
                            "Date is not available"
                        )
                    )
                }
                return@with
            }

    }

}
