package app.thumbnail

import android.graphics.Bitmap

/**
 * Thumbnail is optional; null means no bitmap is held.
 */
data class ThumbnailHolder(
    val thumbnail: Bitmap? = null
) {
    /** The thumbnail, under the name the to-do cards read it by. */
    val bitmap: Bitmap? get() = thumbnail

    override fun toString(): String = "FileCache(thumbnail=$thumbnail)"
}
