package app.filepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import contracts.AppActivityContract

/** Data control's restore sheet: the app's file manager on the backups (.fc files); the result is the picked file's Uri, or null. */
class ImportFileContract : ActivityResultContract<Unit, Uri?>() {
    private val fileManager = AppActivityContract()

    override fun createIntent(context: Context, input: Unit): Intent = fileManager.createIntent(context, "fc")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = fileManager.parseResult(resultCode, intent)
}
