/*
 * Checks whether the app may manage or write external storage, and either puts the view model into
 * its loading state or asks the user for access. On Android 11 (R) and above, the check is
 * Environment.isExternalStorageManager, and a missing grant opens the system all-files-access
 * settings screen for this package. Below R, it checks WRITE_EXTERNAL_STORAGE and asks through the
 * optional launcher. When access is already held, RequestPermissionsGrantedCoroutine runs on the
 * main dispatcher and calls setLoading(true).
 */
package app.datacontrol

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestPermissionsCoroutine(
    private val context: Context,
    private val viewModel: DataControlViewModel,
    private val launcher: ActivityResultLauncher<Array<String>>? = null,
) {

    suspend fun invokeSuspend() {
        // This string is only used on the paths below R, because from R on both the check and the
        // request go through the all-files-access API instead.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Environment.isExternalStorageManager()
            else
                ContextCompat.checkSelfPermission(
                    context,
                    permission,
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            withContext(Dispatchers.Main) {
                RequestPermissionsGrantedCoroutine(viewModel)()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.parse("package:${context.packageName}")
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (launcher != null) {
            // Older versions ask for write storage through the screen's launcher.
            launcher.launch(arrayOf(permission))
        } else {
            throw NullPointerException()
        }
    }
}

internal class RequestPermissionsGrantedCoroutine(
    private val viewModel: DataControlViewModel,
) {
    operator fun invoke() {
        viewModel.setLoading(true)
    }
}
