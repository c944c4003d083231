/*
 * One function object does one of three jobs, picked by kind. Kind 0 casts its argument to a
 * Context and returns a WebView that renders the markdown text with markdown-it. Every other kind
 * casts its argument to a SQLiteConnection and deletes the rows whose projectID equals the stored
 * string, using notTableName for kind 1 and planTableName for any other value, and then returns
 * Unit.
 */
package markdown

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.sqlite.SQLiteConnection

// kind 0 builds the markdown WebView; kinds 1 and 2 delete the rows of a project
class MarkdownWebViewLambda(private val markdown: String, private val kind: Int) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        when (kind) {
            0 -> {
                val context = argument as Context
                // Escaped so the text stays literal inside a JavaScript template literal
                val escapedMarkdown = markdown
                    .replace("\\", "\\\\")
                    .replace("`", "\\`")
                    .replace("\${", "\\\${")
                    .replace("<", "\\u003c")
                return WebView(context).apply {
                    // Setting a WebViewClient keeps page navigation inside this WebView instead of
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    // JavaScript is required because the markdown is rendered by script on
                    // window.onload; without it the content div stays empty.
                    settings.javaScriptEnabled = true
                    // escapedMarkdown is inserted by Kotlin into a JavaScript template literal,
                    // and the markdown-it script is fetched over the network each time the page
                    // loads.
                    loadDataWithBaseURL(
                        null,
                        """
                <html>
                <head>
                    <script src="https://cdn.jsdelivr.net/npm/markdown-it@12.0.6/dist/markdown-it.min.js"></script>
                    <script type="text/javascript">
                        window.onload = function() {
                            var md = window.markdownit();
                            var result = md.render(`${escapedMarkdown}`);
                            document.getElementById('content').innerHTML = result;
                        }
                    </script>
                    <style>
                        body {
                            font-family: sans-serif;
                            padding: 16px;
                            background-color: #f0f0f0;
                        }
                        table {
                            width: 100%;
                            border-collapse: collapse;
                            margin-top: 20px;
                        }
                        th, td {
                            border: 1px solid #ccc;
                            padding: 8px;
                            text-align: left;
                        }
                        th {
                            background-color: #f2f2f2;
                        }
                        tr:nth-child(even) {
                            background-color: #f9f9f9;
                        }
                    </style>
                </head>
                <body>
                    <div id="content"></div>
                </body>
                </html>
            """, "text/html", "UTF-8", null
                    )

                }
            }
            1 -> {
                val projectId = markdown
                val connection = argument as SQLiteConnection
                // The project id is bound as a parameter rather than joined into the SQL text; the
                // parameter index is 1-based.
                val statement = connection.prepare("DELETE FROM notTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    // A single step runs the DELETE, which removes every matching row and removes
                    // nothing when no row matches.
                    statement.step()
                } finally {
                    // The statement is closed even if bindText or step throws.
                    statement.close()
                }
                // Unit is returned only to satisfy the Any return type.
                return Unit
            }
            else -> {
                val projectId = markdown
                val connection = argument as SQLiteConnection
                // This works like kind 1 but targets planTableName.
                val statement = connection.prepare("DELETE FROM planTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
