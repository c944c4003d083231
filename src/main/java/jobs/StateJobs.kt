package jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import app.di3.BaseApplication
import app.usecase.insert.InsertAppUseCase
import apps.AppInfo
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Jobs that PlayerActionRunner launches over a state. */
object StateJobs {

    /**
     * Written from PlayerActionRunner's kind 1 (scope, state, repository, preferences): the refresh
     * StatusViewModel runs over its repository (InsertAppUseCase) and preferences (the
     * application). It reads the launchable apps again and saves them into the apps table; state
     * is true while it runs.
     */
    class Refresh(
        private val state: MutableState<Boolean>,
        private val repository: InsertAppUseCase,
        private val preferences: BaseApplication,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            withContext(Dispatchers.Main) { state.value = true }
            try {
                val apps = withContext(Dispatchers.IO) {
                    val packageManager = preferences.packageManager
                    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    packageManager.queryIntentActivities(launcher, 0)
                        .map { it.activityInfo.applicationInfo }
                        .distinctBy { it.packageName }
                        .filter { it.packageName != preferences.packageName }
                        .map { info ->
                            AppInfo(info.packageName, packageManager.getApplicationLabel(info).toString(),
                                iconBytes(packageManager.getApplicationIcon(info)), 0L)
                        }
                }
                if (apps.isNotEmpty()) withContext(Dispatchers.IO) { repository.executeInsertApp(apps) }
            } finally {
                withContext(Dispatchers.Main) { state.value = false }
            }
        }

        private fun iconBytes(icon: Drawable): ByteArray {
            val out = ByteArrayOutputStream()
            icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
            return out.toByteArray()
        }
    }
}
