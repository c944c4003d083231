package app.datacontrol

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Reads what a content provider tells about a picked file. */
class ContentUriResolver private constructor(private val context: Context, private val uri: Uri) {

    /** The provider's DISPLAY_NAME for the file, or null when the provider has none. */
    fun displayName(): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }

    companion object {
        fun resolve(context: Context, uri: Uri) = ContentUriResolver(context, uri)
    }
}
