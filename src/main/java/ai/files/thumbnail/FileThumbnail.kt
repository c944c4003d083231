package ai.files.thumbnail

import android.graphics.Bitmap

/** A file's loaded thumbnail; null bitmap when it could not be read. */
class FileThumbnail(val bitmap: Bitmap?)
