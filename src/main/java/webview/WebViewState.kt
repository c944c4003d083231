/*
 * Immutable screen state: title, optional url and two message strings, empty by default.
 */
package webview

data class WebViewState(
    val title: String = "",
    val url: String? = null,
    val error: String = "",
    val succes: String = ""
)
