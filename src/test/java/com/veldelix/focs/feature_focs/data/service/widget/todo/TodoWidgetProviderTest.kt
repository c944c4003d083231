package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Ticking a to-do on the widget: the widget's tick stores the to-do done, counts it on its project and plays the tick sounds. */
@RunWith(RobolectricTestRunner::class)
class TodoWidgetProviderTest {
    private val component = focsComponent()

    @Test
    fun aTickOnTheWidgetStoresTheTodoDoneCountsItAndPlaysTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> synchronized(players) { players += player } }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric starts with the ring volume at 0, where a ringtone stays silent.
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val project = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 1,
                instantTaskNumber = 1, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single()
        }
        val id = project.id.toString()
        // the project's blocker row, as the app stores it with each project
        runBlocking {
            component.blockerSettingsRepository.clearAll(StoredSettings(id, "Garden", true, false, false, false, "", 0, 0, false, "", "",
                "Project_Blocker", "", null, null, "", null, 1L, null))
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Water", todoDescription = null, done = false, show = false, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 3, timeStamp = 1L))
        }
        val todo = runBlocking { component.todoRepository.fetchTodosForProject(id) }.single()

        context.sendBroadcast(Intent(context, TodoWidgetProvider::class.java).setAction("com.veldelix.focs.ITEM_CHECKED")
            .putExtra("EXTRA_ITEM_POSITION", 0).putExtra("TODO_ID", todo.id!!))
        fun stored() = runBlocking { component.todoRepository.fetchTodosForProject(id) }.single()
        fun saved() = runBlocking { component.projectRepository.getAllProjects().first().single() }
        fun played() = synchronized(players) { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        settle { stored().done && saved().done && played() }

        assertEquals(true, stored().done)
        assertEquals(listOf(0, true), saved().let { listOf(it.unTick, it.done) })
        assertEquals(true, played())
    }
}
