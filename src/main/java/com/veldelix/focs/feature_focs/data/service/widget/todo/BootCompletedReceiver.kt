package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored; the string is the value of Intent.ACTION_BOOT_COMPLETED.
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            // manually update your widget
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    TodoWidgetProvider::class.java
                )
            )
            // With ids [3, 7], two broadcasts go out, each with a one-element array; with no
            // widgets placed, nothing is sent.
            for (i in allWidgetIds.indices) {
                val widgetId = allWidgetIds[i]
                val ids = intArrayOf(widgetId)
                val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                update.setClass(
                    context,
                    TodoWidgetProvider::class.java
                )
                update.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    ids
                )
                context.sendBroadcast(update)
            }
        }
    }
}
