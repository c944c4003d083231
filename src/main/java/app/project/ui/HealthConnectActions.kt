package app.project.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import app.todo.viewmodel.TodoListViewModel

/** Opens Health Connect's own screen, where the user grants the plan's health permissions; without the app, its store page. */
fun TodoListViewModel.openHealthConnect(context: Context) {
    val intent = Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.healthdata"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e2: ActivityNotFoundException) {
            // Neither Health Connect nor a store is available; nothing to open.
        }
    }
}

/** Opens this app's page in the system settings, where a permission refused for good can be granted again. */
@Suppress("UNUSED_PARAMETER")
fun TodoListViewModel.openSettings(context: Context, uiState: State<PlanState>) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
