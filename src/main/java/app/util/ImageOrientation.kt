package app.util

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Whether the image at [url] is taller than it is wide; only its bounds are read. The answer (or the failure) is
 * handed back on the main thread, where the to-do form's save goes on to show its message and close the form,
 * also when the caller's dispatcher would resume it on the reading thread.
 */
suspend fun isImagePortrait(url: String): Boolean {
    val portrait = withContext(Dispatchers.IO) {
        runCatching {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
            options.outHeight > options.outWidth
        }
    }
    return withContext(Dispatchers.Main.immediate) { portrait.getOrThrow() }
}
