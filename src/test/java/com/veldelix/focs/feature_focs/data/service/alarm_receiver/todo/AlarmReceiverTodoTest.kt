package com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** A to-do reminder fires: the alarm opens the reminder screen over the to-do, and completing it saves the to-do as done. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTodoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun theAlarmShowsTheTodoAndCompletingItMarksItDone() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 2,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        val todo = runBlocking {
            component.projectRepository.insertProject(project)
            project.id = component.projectRepository.getAllProjects().first().single().id
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Call mum", todoDescription = null, done = false, show = true, trash = false,
                projectID = "${project.id}", reminderStatus = true, timeValue = "18:00", dateValue = "", alarmId = 7, timeStamp = 1L))
            component.todoRepository.observeAllTodos().first().single()
        }

        AlarmReceiverTodo().onReceive(context, Intent().putExtra("id", 7).putExtra("todo", todo).putExtra("project", project))
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(TodoReminderDoneActivity::class.java.name, started.component!!.className)
        ActivityScenario.launch<TodoReminderDoneActivity>(started).use {
            compose.onNodeWithText("Call mum").assertIsDisplayed()
            compose.onNodeWithContentDescription(context.getString(R.string.complete_reminder)).performClick()
            val saved = { runBlocking { component.todoRepository.observeAllTodos().first().single() } }
            settle { saved().done }
            assertEquals(true to false, saved().let { it.done to it.reminderStatus })
        }
    }

    @Test
    fun theAlarmOpensTheReminderScreenOnlyOnce() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        AlarmReceiverTodo().onReceive(context, Intent().putExtra("id", 7))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val app = shadowOf(context as android.app.Application)
        assertEquals(TodoReminderDoneActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertNull(app.nextStartedActivity)
    }
}
