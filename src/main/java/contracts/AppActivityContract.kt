package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity

/**
 * Opens the app's file manager (FileManagerActivity) on the exported files of the format given as
 * input ("fcs" for shared projects, "fc" for backups). The result is the file tapped there, which
 * the file manager hands back as its "fileURI" extra, or null when it was left.
 */
class AppActivityContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, FileManagerActivity::class.java).putExtra("fileFormat", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("fileURI")?.let(Uri::parse) else null
}
