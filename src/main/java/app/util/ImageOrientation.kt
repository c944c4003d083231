package app.util

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** Whether the image at [url] is taller than it is wide; only its bounds are read. */
suspend fun isImagePortrait(url: String): Boolean = withContext(Dispatchers.IO) {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
    options.outHeight > options.outWidth
}
