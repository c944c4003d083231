package app.files

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import contracts.AppActivityContract

/** The projects menu's file manager: the app's file manager on the shared project (.fcs) files, or on the files of [format]; the result is the picked file's Uri, or null. */
open class ImportFileContract(private val format: String = "fcs") : ActivityResultContract<Unit, Uri?>() {
    private val fileManager = AppActivityContract()

    override fun createIntent(context: Context, input: Unit): Intent = fileManager.createIntent(context, format)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = fileManager.parseResult(resultCode, intent)
}
