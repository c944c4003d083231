/*
 * Acts as a callback in one of two modes. Mode 0 is the tap handler for the legal text: it finds
 * the annotation at the tapped offset and opens WebViewActivity with the matching title and URL
 * extras. Mode 1 takes a Boolean: true starts the SpeechRecognizer with the stored Intent and
 * marks the listening state true, and false shows a toast. Each constructor fixes mode and the
 * types that invoke casts the untyped fields back to.
 */
package app.intro

import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import app.compose.ComposeNodeUpdater as Intents
import app.compose.animation.StringFormatter

/**
 * In mode 1, postId holds the Intent and postTitle the listening state, despite their names.
 */
class LegalLinkHandler private constructor(
    val mode: Int,
    val boundsList: Any?,
    val itemTitle: Context,
    val postId: Any?,
    val postTitle: Any?
) : (Any?) -> Any? {

    constructor(boundsList: AnnotatedString, itemTitle: Context, postId: String, postTitle: String) :
        this(0, boundsList, itemTitle, postId, postTitle)

    constructor(boundsList: SpeechRecognizer, postId: Intent, itemTitle: Context, postTitle: MutableState<*>) :
        this(1, boundsList, itemTitle, postId, postTitle)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val text = boundsList as AnnotatedString
                val termsTitle = postId as String
                val privacyTitle = postTitle as String
                val pos = p1 as Int
                // Opens the legal page that belongs to the tapped link annotation.
                val annotation = text.getStringAnnotations(pos, pos).firstOrNull()
                if (annotation != null) {
                    val tag = annotation.item as String?
                    val context = itemTitle
                    // These tags match the items LegalTextItem attaches to the two links, and any
                    // other tag is ignored. The title extra is the link text that was passed in.
                    if (tag == "terms_of_use") {
                        val intent = Intents.intentWithExtra(context, WebViewActivity::class.java, "title", termsTitle)
                        intent.putExtra("url", "https://legal.example/terms-of-use/")
                        context.startActivity(intent)
                    } else if (tag == "privacy_policy") {
                        val intent = Intents.intentWithExtra(context, WebViewActivity::class.java, "title", privacyTitle)
                        intent.putExtra("url", "https://legal.example/privacy-policy/")
                        context.startActivity(intent)
                    }
                }
                return Unit
            }
            else -> {
                val recognizer = boundsList as SpeechRecognizer
                val intent = postId as Intent
                val listening = postTitle as MutableState<Boolean>
                // listening becomes true only after startListening has been called, and the false
                // branch leaves it unchanged.
                if (p1 as Boolean) {
                    recognizer.startListening(intent)
                    listening.value = true
                } else {
                    val context = itemTitle
                    StringFormatter.showToast(context, 2131887130, context, 0)
                }
                return Unit
            }
        }
    }
}
