package app.terms

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.intro.LegalLinkHandler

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

/** Opens the terms-of-use or privacy-policy page for the tapped offset of the agreement text. */
class LinkClickAction(
    text: AnnotatedString,
    context: Context,
    termsOfUse: String,
    privacyPolicy: String
) : (Int) -> Unit {
    private val handler = LegalLinkHandler(text, context, termsOfUse, privacyPolicy)

    override fun invoke(offset: Int) {
        handler(offset)
    }
}
