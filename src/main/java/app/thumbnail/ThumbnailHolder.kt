package app.thumbnail

import android.graphics.Bitmap

/**
 * Thumbnail is optional; null means no bitmap is held.
 */
data class ThumbnailHolder(
    val thumbnail: Bitmap? = null
) {
    override fun toString(): String = "FileCache(thumbnail=$thumbnail)"
}
