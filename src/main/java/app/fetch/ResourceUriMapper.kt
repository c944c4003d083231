package app.fetch

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {

            val authority = data.authority

            if (!authority.isNullOrBlank() && data.pathSegments.size == 2) {

                val packageName = data.authority.orEmpty()
                // throws if the package is not installed
                val packageRes = options.context.packageManager.getResourcesForApplication(packageName)
                val resType = data.pathSegments.get(0)
                val resId = data.pathSegments.get(1)

                val id = packageRes.getIdentifier(resId, resType, packageName)

                // getIdentifier returns 0 when no such resource exists
                if (id == 0) error("Invalid android.resource URI: $data")
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + id)
            }else null
        }else null

    }

}
