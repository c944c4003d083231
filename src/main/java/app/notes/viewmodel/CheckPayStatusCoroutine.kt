/*
 * Decides whether a message may be sent by pricing it in tokens and checking the user's coin
 * balance and subscription flags. It returns true only when the balance covers the cost or an
 * active zenith subscription applies, and false otherwise. Every state change is a copy of
 * _uiState made on the main dispatcher, starting with isMessageSend set to true. Each path then
 * either clears isMessageSend or, for limited users, sets alert text.
 */
package app.notes.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteEditorViewModel.checkPayStatus(message: String): Boolean {
    withContext(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isMessageSend = true,
        )
    }
    // The cost is the prompt tokens plus the message tokens, both counted with the model currently
    // selected in state; for example, 120 and 30 give 150.
    val token: Int =
        Tokenizer.countTokensIn(appContext.resources.getString(R.string.prompt),model = _uiState.value.selectAiModel) +
                Tokenizer.countTokensIn(message,model = _uiState.value.selectAiModel)
    val user = _uiState.value.user
    // With no user loaded, the flags are reset and false is returned before any balance check.
    val currentToken = if (user != null) {
        token
    } else {
        withContext(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                isRateLimitReached = false,
                isMessageSend = false,
            )
        }
        return false
    }
    // This passes when the cost fits the balance (150 <= 200) or when zenithSubscription is set
    // and hanging is not true, so a null hanging counts as not hanging.
    if (currentToken <= user.currentFCoin || (user.zenithSubscription && user.hanging != true)) {
        // A limited user still gets true, but alert text is set here instead of clearing
        // isMessageSend.
        if (user.userLimited) {
            if (user.limitDate != null)
                try {
                    val input = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                    val output = "dd MMMM yyyy HH:mm"
                    val inputFormat = SimpleDateFormat(input, Locale.getDefault())
                    // The time zone suffix after "+" is kept apart and appended to the formatted date
                    val plusIndex = user.limitDate.indexOf("+")
                    // For example, a value ending in "+03:00" splits into that suffix and the part
                    // before it; with no "+", tz is empty and the whole string is parsed.
                    val tz = if (plusIndex != -1) user.limitDate.substring(plusIndex) else ""
                    val raw = if (plusIndex != -1) user.limitDate.substring(0, plusIndex) else user.limitDate
                    // If raw does not match the pattern, parse throws, and the catch below shows
                    // fallback text with the alert left off.
                    val date = inputFormat.parse(raw)
                    val outputFormat = SimpleDateFormat(output, Locale.getDefault())
                    val time = if (date != null) outputFormat.format(date) else null
                    val timeWithTZ = "$time $tz"
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            isRateLimitReached = false,
                            isRateLimitReachAlertOn = true,
                            alertDialogText = appContext.getString(R.string.rate_limit_please_try_again_at, timeWithTZ),
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            isRateLimitReached = false,
                            isRateLimitReachAlertOn = false,
                            alertDialogText = appContext.getString(R.string.rate_limit_please_try_again_at, "Invalid date format"),
                        )
                    }
                }
            else {
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        isRateLimitReached = false,
                        isRateLimitReachAlertOn = false,
                        alertDialogText = appContext.getString(R.string.rate_limit_please_try_again_at, "Date is not available"),
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    isMessageSend = false,
                )
            }
        }
        return true
    } else if (user.apexSubscription || user.zenithSubscription || user.lifetime) {
        withContext(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                isRateLimitReached = false,
                isMessageSend = false,
                isNoteCheckAlertOn = true
            )
        }
    } else {
        // All other users are sent to the user-info step, with token set to "zenith".
        withContext(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                isRateLimitReached = false,
                isUserInfoSet = true,
                isMessageSend = false,
                token = "zenith"
            )
        }
    }
    // Only the two insufficient-balance branches reach this point; it clears the send flags once
    // more before returning false.
    withContext(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isRateLimitReached = false,
            isMessageSend = false,
        )
    }
    return false
}
