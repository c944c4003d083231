package app.terms

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.intro.LegalLinkHandler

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
