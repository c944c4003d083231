/*
 * Finishes setting up a to-do widget once a project is picked. It saves the link between widget
 * and project both ways and asks the widget provider to refresh that one widget. It then marks the
 * widget as updated and returns RESULT_OK with the widget id before closing the activity.
 */
package app.ui.projects

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.widget.TodoWidgetConfigureActivity

class ProjectSelectedHandler(
    @JvmField val activity: TodoWidgetConfigureActivity,
    @JvmField val widgetId: Int
) : (Int, Project) -> Unit {
    override fun invoke(projectId: Int, project: Project) {
        // Both directions are stored: key widgetId to projectId, and key
        // WidgetForProject_<projectId> to widgetId. Picking the same project for a second widget
        // overwrites the second key.
        activity.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
            .edit()
            .putInt(widgetId.toString(), projectId)
            .putInt("WidgetForProject_$projectId", widgetId)
            .apply()

        val intent = Intent(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE
        ).apply {
            component = ComponentName(
                activity,
                TodoWidgetProvider::class.java
            )
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        }
        // apply() updates the in-memory preferences at once, so a provider in the same process
        // that reads them on this broadcast sees the new project.
        activity.sendBroadcast(intent)

        activity.getSharedPreferences("TodoWidgetUpdateFlags", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(widgetId.toString(), true)
            .apply()

        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        // The widget host keeps the new widget only if the configure activity returns RESULT_OK
        // with EXTRA_APPWIDGET_ID; otherwise the placement is cancelled.
        activity.setResult(Activity.RESULT_OK, resultValue)
        activity.finish()
    }
}
