/*
 * Packs three unrelated callbacks into one Function1, choosing the behaviour by the index fixed at
 * construction and casting makeFun and the argument to whatever that branch expects. Index 0 does
 * nothing. Index 1 passes a string to a ProjectListViewModel as an import event. Any other index
 * treats makeFun as text and the argument as a Context, building a WebView that renders the text
 * through MathJax.
 */
package app.todo.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class DispatchingLambda(
    private val makeFun: Any,
    private val index: Int
) : Function1<Any?, Any> {

    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(wish: Any?): Any {

        // A mismatched index and makeFun pairing throws ClassCastException here instead of falling
        // through to another branch.
        return when(index){

            // Ignores the received Throwable
            0 -> Unit

            // A null argument returns Unit early, so no import event is sent; a non-null string is
            // turned into a Uri with Uri.parse.
            1 -> (makeFun as ProjectListViewModel).onEvent(UiEvent.ImportFileManagerStart((wish as String?)?.let { r -> Uri.parse(r) } ?: return Unit))

            else -> (makeFun as String).let { paragraph ->

                WebView(wish as Context).apply {

                    webViewClient = WebViewClient()

                    settings.javaScriptEnabled = true

                    // The paragraph is HTML-escaped, so markup in it shows as text while dollar
                    // and backslash-paren delimiters still reach MathJax as inline math; ${'$'}
                    // keeps Kotlin from reading those dollars as templates.
                    val html = """
                <html>
                <head>
                    <script type="text/x-mathjax-config">
                        MathJax.Hub.Config({
                            tex2jax: {
                                inlineMath: [['${'$'}','${'$'}'], ['\\(','\\)']],
                                processEscapes: true
                            }
                        });
                    </script>
                    <script type="text/javascript"
                        src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.7/MathJax.js?config=TeX-MML-AM_CHTML">
                    </script>
                </head>
                <body>
                    <div>
                        ${TextUtils.htmlEncode(paragraph)}
                    </div>
                </body>
                </html>
            """

                    // apply yields the WebView itself, which becomes the callback's return value.
                    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        }

    }

}
