/*
 * Opens or shares a stored file when invoked. It builds a FileProvider content URI for the file,
 * appends metadata as query parameters, and wraps it in an ACTION_SEND intent that grants read
 * access. The editable flag and the file extension then choose the route. PDFs go to the in-app
 * explorer's pdfViewer tool. Read-only non-PDFs are offered only to apps listed for their
 * extension. Editable non-PDFs go to the full system chooser. Any exception along the way ends in
 * a long error toast.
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
 * Keeps the file record, context and editable flag; as a () -> Unit it can be passed wherever a
 * no-argument callback is expected, and each call rebuilds the URI and intent from scratch.
 */
class FileOpenAction(
    private val files: Files,
    private val context: Context,
    private val editable: Boolean
) : () -> Unit {
    override fun invoke() {
        try {
            val fileName = files.filesName
            // Joins the stored directory with the file name, e.g. directory "/data/x" and name
            // "a.doc" give "/data/x/a.doc".
            val fileUri = File(files.filesURI, files.filesName)
            // The authority must match a provider registered as the package name plus
            // ".customprovider"; a file outside that provider's configured paths makes
            // getUriForFile throw, which lands in the catch below.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.customprovider",
                fileUri
            )
            // size and lastModified are read from disk at this moment; for a missing file
            // java.io.File reports 0 for both, so the URI still builds; filetype is the raw value
            // and may be empty.
            val finalUri = uri.buildUpon()
                .appendQueryParameter("filename", fileName)
                .appendQueryParameter("filetype", files.fileType)
                .appendQueryParameter("size", fileUri.length().toString())
                .appendQueryParameter("lastModified", fileUri.lastModified().toString())
                .build()

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // An empty MIME type falls back to the generic binary type so the intent still
                // matches share targets.
                type = files.fileType.ifEmpty { "application/octet-stream" }
                putExtra(Intent.EXTRA_STREAM, finalUri)
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (!editable) {
                // Only the exact values pdf and PDF count as PDF here; an extension such as "Pdf"
                // takes the non-PDF path.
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

                    // The lookup is case-sensitive against lower-case keys, so "DOC" or "docx"
                    // finds no entry and leads to the no-app toast.
                    val targetApps =
                        packageNames[files.filesName.getFileExtension()] ?: emptyList()
                    if (targetApps.isNotEmpty()) {
                        // Lists every installed activity that accepts this send intent with its
                        // MIME type; only those whose package is in targetApps are kept.
                        val resInfo =
                            context.packageManager.queryIntentActivities(intent, 0)
                        val filteredIntents = mutableListOf<Intent>()

                        for (resolveInfo in resInfo) {
                            val packageName = resolveInfo.activityInfo.packageName
                            if (packageName in targetApps) {
                                // The copy keeps the action, type, stream extra and grant flag;
                                // setting the package pins it to that single app.
                                val targeted = Intent(intent)
                                targeted.`package` = packageName
                                filteredIntents.add(targeted)
                            }
                        }

                        if (filteredIntents.isNotEmpty()) {
                            // The first match becomes the chooser's main target and is removed
                            // from the list, so it is not offered again among the initial intents;
                            // with two matching apps, one is the target and one is extra.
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
                            // Apps are listed for this extension, but none of them resolved the
                            // intent.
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
                            // The extras carry the tool key, the whole record, its id and the
                            // editable flag, which is false on this read-only path.
                            val i = Intent(
                                context,
                                FocsExplorer::class.java
                            )
                            i.putExtra("toolsID", "pdfViewer")
                            // The cast throws ClassCastException unless Files implements
                            // Serializable; the catch turns that into the error toast.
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
                // Editable files skip the package filter: PDFs open in the in-app viewer with
                // editable set to true, and everything else goes to the full chooser.
                when (files.filesName.getFileExtension()) {
                    "pdf" -> {
                        val i = Intent(
                            context,
                            FocsExplorer::class.java
                        )
                        i.putExtra("toolsID", "pdfViewer")
                        i.putExtra("files", files as Serializable)
                        i.putExtra("filesID", files.id)
                        // Here editable is always true, because this branch is only reached when
                        // the flag is set.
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
                        // The chooser is shown first and the toast right after, so both appear
                        // together.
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
            // Catches failures from URI creation, the Serializable cast and startActivity alike,
            // and puts the exception message into the error string.
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.error_opening_file, e.message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
