/*
 * These are Compose wrappers that host Android views. Markdown uses MarkdownWebViewLambda kind 0
 * as its view factory, and Formula first unescapes its text and then passes it to
 * DispatchingLambda with kind 2. Both wrappers clip to a rounded shape of radius 5 and then apply
 * scaled padding of 10, so the padding lies inside the clipped area.
 */
package markdown

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.modifier.scaledPadding
import app.todo.viewmodel.DispatchingLambda

object MarkdownViews {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Markdown(markdown: String, modifier: Modifier = Modifier) {
        // The cast is needed because MarkdownWebViewLambda is typed (Any) -> Any, while
        // AndroidView requires a factory that takes a Context.
        AndroidView(factory = MarkdownWebViewLambda(markdown, 0) as (Context) -> WebView, modifier = modifier.clip(
            RoundedCornerShape(
                5
            )
        ).scaledPadding(
            10
        )
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Formula(formula: String, modifier: Modifier = Modifier) {
        // Each replace is literal, not a regex: three backslashes before a parenthesis or two
        // before a bracket are dropped. For example, \\\(x\\\) becomes (x).
        val formattedFormula = formula
            .replace("\\\\\\(", "(")
            .replace("\\\\\\)", ")")
            .replace("\\\\[", "[")
            .replace("\\\\]", "]")
            .trim()
        AndroidView(factory = DispatchingLambda(formattedFormula, 2) as (Context) -> View, modifier = modifier.clip(
            RoundedCornerShape(
                5
            )
        ).scaledPadding(
            10
        )
        )
    }
}
