/*
 * Turns the launching intent into an action label and a URI string, then hands both to
 * ThemeToggleContent as the screen's Compose content. resolveIntent reads the intent's action.
 * ACTION_VIEW data becomes "openURL" when CommonUtils.isValidUrl accepts it, or "openPDF" when it
 * ends in .pdf or .PDF or the content resolver reports application/pdf. ACTION_SEND handles a
 * shared PDF stream or plain text, and text that is not a URL is forwarded to EditNoteActivity.
 * The sharedUri field holds the last resolved URI across calls, so onNewIntent can compare against
 * it and relaunch the activity when a different URI arrives.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.actions4.ThemeToggleContent
import app.activity2.InjectableActivity
import androidx.core.content.IntentCompat
import app.util.CommonUtils
import androidx.core.view.WindowCompat
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity

class FocsExplorer : InjectableActivity() {
    /**
     * Last URI resolved; resolveIntent returns it unchanged when an intent matches no branch,
     * which is what lets onNewIntent tell a fresh URI from a repeat.
     */
    private var sharedUri: String? = null

    /**
     * Returns the label, which defaults to "normal", paired with sharedUri; only a matching branch
     * overwrites the field, so an unmatched intent yields the previous value.
     */
    private fun resolveIntent(): Pair<String, String?> {
        var act = "normal"
        Log.d("FocsExplorer", "handleIntent: ${intent.action}")
        when (intent?.action) {
            Intent.ACTION_VIEW -> {
                intent.data?.toString()?.let {
                    Log.d("FocsExplorer", "handleIntent: $it")
                    // The MIME type is looked up first but only used as the last fallback; for
                    // example, a content URI without a .pdf suffix whose provider reports
                    // application/pdf still becomes openPDF.
                    val mimeType = contentResolver.getType(Uri.parse(it))
                    // The URL check comes first, so a web address ending in .pdf is opened as a
                    // URL, not as a PDF.
                    if (CommonUtils.isValidUrl(it)) {
                        act = "openURL"
                        sharedUri = it
                    } else if (it.endsWith(".pdf") || it.endsWith(".PDF")) {
                        act = "openPDF"
                        sharedUri = it

                    } else if (mimeType == "application/pdf") {
                        act = "openPDF"
                        sharedUri = it

                    }
                }
            }

            Intent.ACTION_SEND -> {
                // Only application/pdf and text/plain are handled; any other shared type leaves
                // act as "normal".
                when (intent.type) {
                    "application/pdf" -> {
                        val pdfUri: Uri? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // On API 33 and later the stream is read through IntentCompat.
                                // Older versions use getParcelableExtra, where the safe cast
                                // yields null for a non-Uri value.
                                IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                            }

                        pdfUri?.let {
                            act = "openPDF"
                            sharedUri = it.toString()

                        }
                    }

                    "text/plain" -> {
                        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                        sharedText?.let { text ->
                            if (CommonUtils.isValidUrl(text)) {
                                act = "openURL"
                                sharedUri = text

                            } else {
                                // The label is still returned and onCreate continues after this,
                                // but the activity is already finishing after passing the text to
                                // EditNoteActivity under the intentText extra.
                                act = "invalid"
                                val intent = Intent(this, EditNoteActivity::class.java)
                                intent.putExtra("intentText", text)
                                startActivity(intent)
                                finish()

                            }
                        }
                    }
                }

            }

        }







        return act to sharedUri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        // Resolution happens after super.onCreate and before setContent, so the composable
        // receives the label and URI as its starting parameters.
        val (action, uri) = resolveIntent()
        sharedUri = uri
        Log.d("FocsExplorer Resolver", "onCreate: $uri - $action")
        setContent {
            // ThemeToggleContent yields a composable function, which is invoked here with the
            // current composer.
            ThemeToggleContent(this, action, uri).invoke(currentComposer, 0)
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent has to come first because resolveIntent reads the activity's intent property,
        // not the parameter.
        setIntent(intent)


        // Captured before resolveIntent runs, since that call may overwrite sharedUri.
        val prevSharedUri = sharedUri
        val (_, newUri) = resolveIntent()
        sharedUri = newUri
        // The activity restarts only for a non-null URI that differs from the current one and
        // was resolved as a URL or a PDF. Otherwise the screen is left as is, though sharedUri is still
        // updated.
        if (newUri != null && newUri != prevSharedUri) {
            // getIntent now returns the intent set above, so the relaunched instance resolves the
            // same request in its own onCreate.
            val intent = getIntent()

            finish()
            startActivity(intent)

        }

    }

}
