/*
 * Turns a Files record into an open or share action: the file becomes a FileProvider content URI
 * carrying name, type, size and modification time, and an ACTION_SEND intent carries that URI.
 * Then invoke picks one of three routes. A non-editable, non-PDF file gets a chooser restricted to
 * allow-listed packages for its extension. A "pdf" or "PDF" file opens in FocsExplorer with the
 * "pdfViewer" tool. An editable non-PDF file gets the system chooser over every matching app.
 * Errors anywhere are caught and shown as a toast.
 */
package app.videopreview

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.widget.Toast
import androidx.core.content.FileProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import app.files4.getFileExtension
import app.resources.listOfNonEmpty
import app.resources.listOfSingle
import java.io.File
import java.io.Serializable

class OpenOrShareFileCopy(
    val files: Files,
    val context: Context,
    val editable: Boolean,
) : () -> Unit {
    override fun invoke() {
        try {
            // The file is the stored directory path joined with the stored name. A path outside
            // the provider's roots makes getUriForFile throw, and the catch handles it.
            val fileToSend = File(files.filesURI, files.filesName)
            // The appended values are strings. size comes from File.length() in bytes, and both
            // size and lastModified read as 0 when the file does not exist.
            val fileContentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".customprovider",
                fileToSend
            ).buildUpon()
                .appendQueryParameter("filename", files.filesName)
                .appendQueryParameter("filetype", files.fileType)
                .appendQueryParameter("size", fileToSend.length().toString())
                .appendQueryParameter("lastModified", fileToSend.lastModified().toString())
                .build()
            val openAsIntent = Intent()
            openAsIntent.action = Intent.ACTION_SEND
            // When the record has no type, the intent uses "application/octet-stream" instead of
            // an empty MIME type.
            openAsIntent.type = files.fileType.ifEmpty { "application/octet-stream" }
            openAsIntent.putExtra(Intent.EXTRA_STREAM, fileContentUri)
            // This grant lets the receiving activity read the content URI, and per-package copies
            // made below inherit it.
            openAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // This branch needs editable false and an extension other than the two PDF spellings.
            // A file such as "a.TXT" therefore reaches the lookup with "TXT" only if
            // getFileExtension keeps the case, and then finds no key.
            if (editable.not() && getFileExtension(files.filesName) != "pdf" &&
                getFileExtension(files.filesName) != "PDF"
            ) {
                // Define a map of file extensions to app package names
                val fileExtensionToAppMap = mapOf(
                    "pdf" to listOfNonEmpty(
                        "com.adobe.reader",
                        "com.pdf.viewer",
                        "org.readera",
                        "pdf.pdfreader.viewer.editor.free"
                    ),
                    "doc" to listOfNonEmpty(
                        "com.microsoft.office.word",
                        "com.wps.moffice_eng"
                    ),
                    "xls" to listOfNonEmpty(
                        "com.microsoft.office.excel",
                        "com.wps.moffice_eng"
                    ),
                    "ppt" to listOfNonEmpty(
                        "com.microsoft.office.powerpoint",
                        "com.wps.moffice_eng"
                    ),
                    "txt" to listOfNonEmpty(
                        "com.google.android.apps.docs.editors.docs",
                        "com.microsoft.office.word"
                    ),
                    "ehi" to listOfSingle("com.evozi.injector")
                )
                // Get the packages for the current file extension
                val packages =
                    fileExtensionToAppMap[getFileExtension(files.filesName)] ?: emptyList()
                // An empty list, from an extension missing among the map keys, skips the resolver
                // query and shows the toast below.
                if (packages.isNotEmpty()) {
                    val pm = context.packageManager
                    val resInfoList: List<ResolveInfo> = pm.queryIntentActivities(openAsIntent, 0)
                    val intentList: MutableList<Intent> = ArrayList()
                    // Each resolving activity whose package appears on the extension's list is
                    // turned into a send intent fixed to that package. Other resolvers are
                    // dropped.
                    for (resInfo in resInfoList) {
                        val packageName: String = resInfo.activityInfo.packageName
                        if (packages.contains(packageName)) {
                            val intent: Intent = Intent(openAsIntent)
                            intent.setPackage(packageName)
                            intentList.add(intent)
                        }
                    }
                    // For example, three kept intents give one chooser target plus an
                    // initial-intents array of two. removeAt(0) ensures the target is not also in
                    // the array.
                    if (intentList.isNotEmpty()) {
                        val chooserIntent: Intent = Intent.createChooser(
                            intentList.removeAt(0),
                            context.getString(R.string.open_with)
                        )
                        val array: Array<Intent> = intentList.toTypedArray()
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, array)
                        context.startActivity(chooserIntent)
                    } else {
                        // Apps resolved, but none were on the list.
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_app_found_to_support_this),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_app_found_to_support_this),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (getFileExtension(files.filesName).equals("pdf")) {
                // Both PDF branches launch the same viewer intent with the record, its id and the
                // editable flag. Mixed-case spellings take neither branch.
                val openWithPdfExplorer = Intent(context, FocsExplorer::class.java)
                openWithPdfExplorer.putExtra("toolsID", "pdfViewer")
                openWithPdfExplorer.putExtra("files", files as Serializable)
                openWithPdfExplorer.putExtra("filesID", files.id)
                openWithPdfExplorer.putExtra("editable", editable)
                context.startActivity(openWithPdfExplorer)
            } else if (getFileExtension(files.filesName).equals("PDF")) {
                val openWithPdfExplorer = Intent(context, FocsExplorer::class.java)
                openWithPdfExplorer.putExtra("toolsID", "pdfViewer")
                openWithPdfExplorer.putExtra("files", files as Serializable)
                openWithPdfExplorer.putExtra("filesID", files.id)
                openWithPdfExplorer.putExtra("editable", editable)
                context.startActivity(openWithPdfExplorer)
            } else {
                // The unrestricted chooser opens first. The resolver query afterwards only decides
                // whether the no-app toast is added.
                context.startActivity(
                    Intent.createChooser(
                        openAsIntent,
                        context.getString(R.string.open_with)
                    )
                )
                if (context.packageManager.queryIntentActivities(openAsIntent, 0).isNotEmpty()) return
                Toast.makeText(
                    context,
                    context.getString(R.string.no_app_available_on_this_device),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } catch (e: Exception) {
            // The caught exception's message fills the formatted error string shown for a long
            // duration.
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.following_error_occurred_s, e.message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
