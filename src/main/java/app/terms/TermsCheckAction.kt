package app.terms

import android.content.Context
import androidx.compose.runtime.MutableState

/** Ticks or unticks the terms checkbox; a tick clears the error highlight. */
class TermsCheckAction(
    private val accepted: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        accepted.value = !accepted.value
        if (accepted.value) showError.value = false
    }
}
