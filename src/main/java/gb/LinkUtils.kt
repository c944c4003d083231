package gb

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

// Keeps only the first 8 lines of the input
fun limitLines(input: String): String =
    input.lineSequence().take(8).joinToString("\n")

fun openUrl(context: Context, url: String) {
    val fullUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
    // If no app can handle the link, a short toast is shown instead of failing.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app can open the link
        Toast.makeText(context, context.getString(2131886921), Toast.LENGTH_SHORT).show()
    }
}
