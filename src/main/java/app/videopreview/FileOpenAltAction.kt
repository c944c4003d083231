/*
 * Shares or opens a stored file when invoked. It builds a content URI through FileProvider, tags
 * it with name, type, size and modification time, and places it in an ACTION_SEND intent with a
 * read grant. The editable flag and the extension decide the target. PDFs always open in the
 * in-app explorer's pdfViewer tool. Read-only non-PDFs are limited to apps from a fixed
 * per-extension package list. Editable non-PDFs use the unrestricted chooser. Every exception is
 * reported as a long toast.
 */
package app.videopreview

import com.veldelix.focs.R
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.files4.getFileExtension
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import java.io.File
import java.io.Serializable

/**
 * Stores the file record, context and editable flag; being a () -> Unit, one instance can serve as
 * a click callback, and each call recomputes the URI and intent.
 */
class FileOpenAltAction(
    private val files: Files,
    private val context: Context,
    private val editable: Boolean
) : () -> Unit {
    override fun invoke() {
        try {
            val fileName = files.filesName
            // Combines the stored directory with the file name; directory "/data/x" and name
            // "b.txt" yield "/data/x/b.txt".
            val fileUri = File(files.filesURI, files.filesName)
            // The authority is the package name plus ".customprovider" and must match a declared
            // provider; a path outside its configured roots throws, which is caught below.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.customprovider",
                fileUri
            )
            // Size and timestamp are read from disk now; java.io.File returns 0 for both when the
            // file is missing, so building still succeeds; filetype is passed through unchanged,
            // even when empty.
            val finalUri = uri.buildUpon()
                .appendQueryParameter("filename", fileName)
                .appendQueryParameter("filetype", files.fileType)
                .appendQueryParameter("size", fileUri.length().toString())
                .appendQueryParameter("lastModified", fileUri.lastModified().toString())
                .build()

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // An empty stored type falls back to the generic binary MIME type so that share
                // targets still resolve.
                type = files.fileType.ifEmpty { "application/octet-stream" }
                putExtra(Intent.EXTRA_STREAM, finalUri)
                // Gives the receiving app temporary read access to this content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (!editable) {
                // Only exact "pdf" or "PDF" counts; "Pdf" is treated as a non-PDF file.
                if (fileName.getFileExtension() != "pdf" && fileName.getFileExtension() != "PDF") {

                    // Known viewer apps per file extension; the share sheet is limited to these
                    val packageNames = mapOf(
                        "pdf" to listOf(
                            "com.adobe.reader",
                            "com.pdf.viewer",
                            "org.readera",
                            "pdf.pdfreader.viewer.editor.free"
                        ),
                        "doc" to listOf(
                            "com.microsoft.office.word",
                            "com.wps.moffice_eng"
                        ),
                        "xls" to listOf(
                            "com.microsoft.office.excel",
                            "com.wps.moffice_eng"
                        ),
                        "ppt" to listOf(
                            "com.microsoft.office.powerpoint",
                            "com.wps.moffice_eng"
                        ),
                        "txt" to listOf(
                            "com.google.android.apps.docs.editors.docs",
                            "com.microsoft.office.word"
                        ),
                        "ehi" to listOf("com.evozi.injector")
                    )

                    // The lookup is case-sensitive and the keys are lower-case, so an extension
                    // like "XLS" or "xlsx" gets an empty list and the no-app toast.
                    val targetApps =
                        packageNames[files.filesName.getFileExtension()] ?: emptyList()
                    if (targetApps.isNotEmpty()) {
                        // Asks the package manager for every activity that handles this send
                        // intent; only those named in targetApps survive the loop.
                        val resInfo =
                            context.packageManager.queryIntentActivities(intent, 0)
                        val filteredIntents = mutableListOf<Intent>()

                        for (resolveInfo in resInfo) {
                            val packageName = resolveInfo.activityInfo.packageName
                            if (packageName in targetApps) {
                                // The copy carries over the action, type, stream and grant flag;
                                // the package restricts it to one app.
                                val targeted = Intent(intent)
                                targeted.`package` = packageName
                                filteredIntents.add(targeted)
                            }
                        }

                        if (filteredIntents.isNotEmpty()) {
                            // The first match is taken out and becomes the main chooser target,
                            // and the rest become initial intents; with three matches, one is the
                            // target and two are extras.
                            val chooserIntent = Intent.createChooser(
                                filteredIntents.removeAt(0),
                                context.getString(R.string.select_an_app)
                            )
                            chooserIntent.putExtra(
                                Intent.EXTRA_INITIAL_INTENTS,
                                filteredIntents.toTypedArray<Intent>()
                            )
                            context.startActivity(chooserIntent)
                        } else {
                            // The extension has listed apps, but none of them is able to handle
                            // the intent on this device.
                            Toast.makeText(
                                context,
                                context.getString(R.string.no_app_to_open_this_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_app_to_open_this_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    when (files.filesName.getFileExtension()) {
                        "pdf" -> {
                            // The extras pass the tool key, the full record, its id and the
                            // editable flag, which is false on this read-only branch.
                            val i = Intent(
                                context,
                                FocsExplorer::class.java
                            )
                            i.putExtra("toolsID", "pdfViewer")
                            // Unless Files implements Serializable, this cast throws
                            // ClassCastException, and the catch turns it into the error toast.
                            i.putExtra("files", files as Serializable)
                            i.putExtra("filesID", files.id)
                            i.putExtra("editable", editable)
                            context.startActivity(i)
                        }
                        "PDF" -> {
                            val i = Intent(
                                context,
                                FocsExplorer::class.java
                            )
                            i.putExtra("toolsID", "pdfViewer")
                            i.putExtra("files", files as Serializable)
                            i.putExtra("filesID", files.id)
                            i.putExtra("editable", editable)
                            context.startActivity(i)
                        }


                        else -> {
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.select_an_app)
                                )
                            )
                            Toast.makeText(
                                context,
                                context.getString(R.string.opening_with_external_app),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            } else {
                // Editable files bypass the package list: PDFs open in the in-app viewer with
                // editable true, and other types reach every share target through the chooser.
                when (files.filesName.getFileExtension()) {
                    "pdf" -> {
                        val i = Intent(
                            context,
                            FocsExplorer::class.java
                        )
                        i.putExtra("toolsID", "pdfViewer")
                        i.putExtra("files", files as Serializable)
                        i.putExtra("filesID", files.id)
                        // The flag is true here, since this branch runs only for editable files.
                        i.putExtra("editable", editable)
                        context.startActivity(i)
                    }

                    "PDF" -> {
                        val i = Intent(
                            context,
                            FocsExplorer::class.java
                        )
                        i.putExtra("toolsID", "pdfViewer")
                        i.putExtra("files", files as Serializable)
                        i.putExtra("filesID", files.id)
                        i.putExtra("editable", editable)
                        context.startActivity(i)
                    }


                    else -> {
                        // The chooser launches and the toast follows immediately, so both appear
                        // at once.
                        context.startActivity(
                            Intent.createChooser(
                                intent,
                                context.getString(R.string.select_an_app)
                            )
                        )

                        Toast.makeText(
                            context,
                            context.getString(R.string.opening_with_external_app),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures from URI creation, the cast and activity start, and inserts the
            // exception message into the error string.
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.error_opening_file, e.message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
