package app.util

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider

object TodoWidgetUpdater {
fun notifyWidgetDataChanged(context: Context, projectId: Int) {
    // Despite the plural name, this is one Int, because only one widget id is stored per project.
    val widgetIds = context
        .getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
        .getInt("WidgetForProject_$projectId", 0)

    if (widgetIds != 0) {
        val prefs = context.getSharedPreferences(
            "TodoWidgetUpdateFlags",
            Context.MODE_PRIVATE
        )
        // The flag key is the bare id, such as "42", and it is written before the notify call.
        prefs.edit { putBoolean(widgetIds.toString(), true) }
        val widgetManager = AppWidgetManager.getInstance(context)
        widgetManager.notifyAppWidgetViewDataChanged(
            widgetIds,
            R.id.lv_widget_todoItems
        )
    }
}

fun updateWidgetAfterDelete(context: Context, projectId: Int) {
    val widgetId = context
        .getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
        .getInt("WidgetForProject_$projectId", 0)

    if (widgetId != 0) {
        val updateFlags = context
            .getSharedPreferences("TodoWidgetUpdateFlags", Context.MODE_PRIVATE)
            .edit {
                // The delete case uses a "delete_" prefixed key, so it never collides with the
                // bare-id flag.
                putBoolean("delete_$widgetId", true)
            }
        val updateIntent = Intent(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            null,
            context,
            TodoWidgetProvider::class.java
        ).apply {
            putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                intArrayOf(widgetId)
            )
        }
        context.sendBroadcast(updateIntent)
    }
}
}
