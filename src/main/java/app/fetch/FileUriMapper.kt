package app.fetch

import android.content.ContentResolver
import android.net.Uri
import app.imageloader.isRemoteUri
import app.request.Request
import java.io.File

class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Request): File? {

        //  only URIs with a file scheme or without a scheme are handled
        if (data.isRemoteUri) return null
        val scheme = data.scheme
        // any other scheme, such as content, yields null here
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return null

        //  the path must contain a separator and have at least one segment
        val isFileUri = data.scheme == ContentResolver.SCHEME_FILE
        // a bare name like "a.jpg" has no '/' and yields null, while "/sdcard/a.jpg" passes
        val isSegmentedPath = data.path.orEmpty().contains('/')
        val firstSegment = data.pathSegments.firstOrNull()
        if (!isSegmentedPath || firstSegment == null) return null

        //  scheme-less URIs are used as a path as they are
        return if (!isFileUri) {
            File(data.toString())
        }else {
            // file URIs keep only the decoded path part
            data.path?.let { File(it) }
        }
    }
}
