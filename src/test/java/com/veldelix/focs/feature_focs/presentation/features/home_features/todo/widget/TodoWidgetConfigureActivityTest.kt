package com.veldelix.focs.feature_focs.presentation.features.home_features.todo.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The to-do widget for one project: the widget's configure screen lists the projects; picking one binds it to the widget. */
@RunWith(RobolectricTestRunner::class)
class TodoWidgetConfigureActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedProjectIsBoundToTheWidget() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        val repository = focsComponent().projectRepository
        val garden = runBlocking {
            repository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L))
            repository.getAllProjects().first().single()
        }
        val intent = Intent(context, TodoWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val activity = Robolectric.buildActivity(TodoWidgetConfigureActivity::class.java, intent).setup().get()
        // the view model publishes the projects outside composition; see SaveToProjectActivityTest on announcing them
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Garden").performClick()
        compose.waitForIdle()

        val prefs = context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
        assertEquals(garden.id to 7, prefs.getInt("7", 0) to prefs.getInt("WidgetForProject_${garden.id}", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
    }
}
