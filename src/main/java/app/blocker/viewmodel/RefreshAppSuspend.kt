package app.blocker.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.common.Resource
import apps.AppInfo
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the launchable apps from the package manager again and saves them into the apps table,
 * whose flow then refreshes the list. status shows the loading state while it runs.
 */
class RefreshAppSuspend(
    private val status: Boolean,
    private val viewModel: StatusViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (status) {
            withContext(Dispatchers.Main) {
                viewModel.state.value = viewModel.state.value.copy(isLoading = true)
            }
        }
        val packageManager = viewModel.preferences.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != viewModel.preferences.packageName }
            .map { info ->
                AppInfo(info.packageName, packageManager.getApplicationLabel(info).toString(),
                    iconBytes(packageManager.getApplicationIcon(info)), 0L)
            }
        // An empty result is not saved: the table would stay empty and ask for another refresh.
        val result = if (apps.isEmpty()) null else viewModel.repository.executeInsertApp(apps)
        if (result == null || result is Resource.Error) {
            withContext(Dispatchers.Main) {
                viewModel.state.value = viewModel.state.value.copy(
                    isLoading = false, isEmpty = apps.isEmpty(), isError = result != null
                )
            }
        }
    }

    private fun iconBytes(icon: Drawable): ByteArray {
        val out = ByteArrayOutputStream()
        icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
