/*
 * Ensures the app can write to shared storage, asking the user when it cannot and raising the
 * loading flag when access already exists. On API 30 and above the check is all-files access and
 * the request opens the system settings screen. Below that it is the runtime
 * WRITE_EXTERNAL_STORAGE permission, requested through the view model's launcher.
 */
package app.projects.importing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPermissionsJob(private val viewModel: ProjectListViewModel) {

    suspend operator fun invoke() {
        // Trigger the actual request
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) !Environment.isExternalStorageManager() else ContextCompat.checkSelfPermission(viewModel.context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).also {
                    it.data = Uri.parse("package:${viewModel.context.packageName}")
                    // Calling startActivity from a context that is not an Activity requires the
                    // new-task flag.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    viewModel.context.startActivity(it)
                }
            } else {
                viewModel.permissionLauncher.launch(permission)
            }
        } else {
            // The flag is raised only here. The request branches return without touching it.
            withContext(Dispatchers.Main) {
                PermissionsGrantedUpdater(viewModel).invoke()
            }
        }
    }

    private class PermissionsGrantedUpdater(private val viewModel: ProjectListViewModel) {
        operator fun invoke() {
            viewModel.setLoadingFlag(true)
        }
    }
}
