package app.files

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import contracts.AppActivityContract

/** The projects menu's file manager: the app's file manager on the shared project (.fcs) files; the result is the picked file's Uri, or null. */
class ImportFileContract : ActivityResultContract<Unit, Uri?>() {
    private val fileManager = AppActivityContract()

    override fun createIntent(context: Context, input: Unit): Intent = fileManager.createIntent(context, "fcs")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = fileManager.parseResult(resultCode, intent)
}
