package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.shadows.ShadowMediaPlayer

/** Ticking a to-do on the widget: the widget's tick stores the to-do done, counts it on its project and plays the tick sounds; each count keeps its broadcast open and waits for the one before. */
@RunWith(RobolectricTestRunner::class)
class TodoWidgetProviderTest {
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A project with its blocker row, as the app stores it with each project, and one open to-do for each name. */
    private fun storeProject(vararg names: String): Pair<String, List<Todo>> = runBlocking {
        component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = names.size,
            instantTaskNumber = names.size, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L))
        val id = component.projectRepository.getAllProjects().first().single().id.toString()
        component.blockerSettingsRepository.clearAll(StoredSettings(id, "Garden", true, false, false, false, "", 0, 0, false, "", "",
            "Project_Blocker", "", null, null, "", null, 1L, null))
        names.forEachIndexed { i, name ->
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = false, show = false, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 3 + i, timeStamp = 1L))
        }
        id to component.todoRepository.fetchTodosForProject(id)
    }

    private fun saved() = runBlocking { component.projectRepository.getAllProjects().first().single() }

    /** The broadcast a tick sends on, as DataChangedBroadcaster sends it. */
    private fun dataChanged(todo: Todo, projectId: String) = Intent("com.veldelix.focs.ACTION_DATA_CHANGED")
        .setComponent(ComponentName(context, TodoWidgetProvider::class.java))
        .putExtra("EXTRA_ITEM_POSITION", 0).putExtra("TODO_ID", todo.id!!).putExtra("PROJECT_ID", projectId.toInt())

    @Test
    fun aTickOnTheWidgetStoresTheTodoDoneCountsItAndPlaysTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> synchronized(players) { players += player } }
        // Robolectric starts with the ring volume at 0, where a ringtone stays silent.
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val (id, todos) = storeProject("Water")
        val todo = todos.single()

        context.sendBroadcast(Intent(context, TodoWidgetProvider::class.java).setAction("com.veldelix.focs.ITEM_CHECKED")
            .putExtra("EXTRA_ITEM_POSITION", 0).putExtra("TODO_ID", todo.id!!))
        fun stored() = runBlocking { component.todoRepository.fetchTodosForProject(id) }.single()
        fun played() = synchronized(players) { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        settle { stored().done && saved().done && played() }

        assertEquals(true, stored().done)
        assertEquals(listOf(0, true), saved().let { listOf(it.unTick, it.done) })
        assertEquals(true, played())
    }

    @Test
    fun twoDataChangesOnTwoReceiversCountBothTodosOnTheProject() {
        val (id, todos) = storeProject("Water", "Weed")
        // Android hands each broadcast to a new receiver.
        todos.forEach { TodoWidgetProvider().onReceive(context, dataChanged(it, id)) }
        // Each change waits two seconds before it counts, so two take longer than one settle.
        repeat(2) { settle { saved().done } }

        assertEquals(listOf(0, true), saved().let { listOf(it.unTick, it.done) })
    }

    @Test
    fun aDataChangeKeepsItsBroadcastOpenUntilTheProjectIsStored() {
        val (id, todos) = storeProject("Water")
        val intent = dataChanged(todos.single(), id)
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        val receiver = shadowOf(context as android.app.Application).getReceiversForIntent(intent).single()
        val result = Shadow.extract<ShadowBroadcastPendingResult>(Shadow.extract<ShadowBroadcastReceiver>(receiver).originalPendingResult).future

        // Once the broadcast is finished Android may end the process, and with it the change still waiting.
        assertEquals(false, result.isDone)
        result.get(10, TimeUnit.SECONDS)
        assertEquals(true, saved().done)
    }
}
