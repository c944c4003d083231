package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** Refreshing the widgets after a reboot: the boot broadcast redraws each placed to-do widget with its project. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BootCompletedReceiverTest.MainThreadWidgetHost::class])
class BootCompletedReceiverTest {
    /** The widget host applies the views on its own thread; Robolectric's applies them on the caller's, which has no looper here. */
    @Implements(AppWidgetManager::class)
    class MainThreadWidgetHost : ShadowAppWidgetManager() {
        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            Handler(Looper.getMainLooper()).post { super.updateAppWidget(appWidgetId, views) }
        }
    }

    private val component = focsComponent()

    @Test
    fun bootRedrawsThePlacedWidgetWithItsProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single()
        }
        val manager = AppWidgetManager.getInstance(context)
        // a widget placed before the reboot, still showing its loading layout, then bound to the project
        val widgetId = shadowOf(manager).createWidget(TodoWidgetProvider::class.java, R.layout.widget_loading)
        manager.updateAppWidgetOptions(widgetId, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 180) })
        context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE).edit().putInt("$widgetId", project.id!!).commit()

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        fun title() = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_widget_projectTitle)?.text?.toString()
        settle { title() != null }

        assertEquals("Garden", title())
    }
}
