package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/** A [KeyGenerator] that handles `android.resource://` [Uri]s based on the system's night mode. */
class AndroidResourceKeyer : KeyGenerator<Uri> {
    override fun keyOf(data: Uri, options: Options): String? {
        // Other schemes ignore night mode and use the plain Uri string as the key.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return data.toString()
        val uiMode = options.context.resources.configuration.uiMode
        // Only the night-mode bits of uiMode go into the key, so each theme mode gets its own
        // cache entry for the same resource.
        return "$data-${uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
