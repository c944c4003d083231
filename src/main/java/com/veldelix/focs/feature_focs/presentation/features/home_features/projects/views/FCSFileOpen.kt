/*
 * Opens a .fcs file delivered by an ACTION_VIEW intent and forwards its decoded contents to
 * HomeActivity. onCreate first fetches a PerformSecure value synchronously through the injected
 * SecureFetcher. It then works out a file name from the URI, using the provider's display name or
 * the last path segment. For a .fcs name, the Base64-decoded secureKey and the URI go to
 * FcsFileReader, and HomeActivity is started with either the parsed data or an error string; any
 * other name shows a toast. Every path with a non-null URI ends in finish(), while an intent that
 * is not ACTION_VIEW with a matching type skips all of this without finishing.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.widget.Toast
import app.common.Resource
import app.domain.perform.SecureFetcher
import app.blocker2.FcsFileReader
import app.ui.content.ContentActivity
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class FCSFileOpen : ContentActivity() {

    @Inject
    lateinit var getPerformSecureFlowUseCase: SecureFetcher
    /**
     * Stays null when the fetch returns Error or Loading; the key lookup below then falls back to
     * an empty string.
     */
    private var performSecure: PerformSecure? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // runBlocking holds the main thread until fetchSecure returns, so the key is settled
        // before the intent is examined.
        val secure = runBlocking { getPerformSecureFlowUseCase.fetchSecure() }
        when (secure) {
            is Resource.Success -> {
                performSecure = secure.data
            }

            is Resource.Error -> {}
            is Resource.Loading -> {}
        }
        val action: String? = intent.action
        val type: String? = intent.type
        if (Intent.ACTION_VIEW == action && type != null) {
            // Accepts the wildcard type and any application/ subtype; the .fcs name check below
            // does the actual filtering.
            if (type == "*/*" || type.startsWith("application/")) {
                val uri: Uri? = intent.data

                if (uri != null) {
                    var fileName: String? = null
                    if (uri.scheme == "content") { // Eğer URI bir içerik içeriyorsa (örneğin, e-posta eki)
                        // ContentResolver.query can return null, and the safe call then leaves
                        // fileName null so the path fallback runs.
                        fileName = contentResolver.query(uri, null, null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) { // Dosya adını al
                                    val columnIndex =
                                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    // getColumnIndex returns -1 when the provider has no
                                    // display-name column, which also leads to the path fallback.
                                    if (columnIndex != -1) cursor.getString(columnIndex) else null
                                } else {
                                    null
                                }
                            }
                    }

                    if (fileName == null) { // Eğer URI bir dosya içeriyorsa (örneğin, USB sürücüsü)
                        // Fallback for file URIs or nameless providers: it keeps what follows the
                        // last slash, so /storage/usb/notes.fcs gives notes.fcs, and a path with
                        // no slash is kept whole.
                        fileName = uri.path
                        var cut: Int? = fileName?.lastIndexOf('/')
                        if (cut != null) {
                            if (cut != -1) {
                                fileName = fileName?.substring(cut + 1)
                            }
                        }
                    }

                    // The suffix check is case-sensitive, so NOTES.FCS goes to the toast branch.
                    if (fileName != null && fileName.endsWith(".fcs")) { // Dosya adı elde edildiğinde gereken işlemleri yap
                        // .fcs dosya uzantısı varsa işlemi gerçekleştir
                        val secureKey = performSecure?.secureKey ?: ""
                        val keyBytes = Base64.decode(secureKey, Base64.DEFAULT)
                        val reader = FcsFileReader()
                        val fcsData = reader.readFcsFile(keyBytes, this, uri)
                        // A null result from readFcsFile selects the error branch instead of
                        // passing data on.
                        if (fcsData != null) {
                            val fcsFileName = fcsData.fileName
                            val openHome = Intent(this, HomeActivity::class.java)
                            // The parsed object travels as an extra, so its type has to be one
                            // that an Intent can carry, such as Parcelable or Serializable.
                            openHome.putExtra("fcsFileData", fcsData)
                            openHome.putExtra("fcsFileName", fcsFileName)

                            openHome.putExtra("uri", uri)
                            // Both HomeActivity launches finish this activity, as does the
                            // non-.fcs branch.
                            startActivity(openHome)
                            finish()
                        } else {
                            val error = getString(R.string.are_you_sure_you_want_to_delete_this_file)
                            val openHome = Intent(this, HomeActivity::class.java)
                            // On this branch HomeActivity receives only the error text, with no
                            // file data and no URI.
                            openHome.putExtra("error", error)
                            startActivity(openHome)
                            finish()
                        }


                    } else {
                        // Dosya uzantısı .fcs değilse kullanıcıyı bilgilendir
                        Toast.makeText(
                            this, getString(R.string.are_you_sure_you_want_to_delete_this_file),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }


                }else{
                    // A VIEW intent without data closes the activity immediately.
                    finish()
                }

            }
        }


    }

}
