package app.todo.viewmodel

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import com.veldelix.focs.feature_focs.domain.model.project.Project
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Adding a to-do by hand: the project page's insert stores the to-do, lists it, and sets its reminder at the chosen date and time. */
@RunWith(RobolectricTestRunner::class)
class InsertTodoCoroutineTest {
    private val component = focsComponent()

    @Test
    fun anInsertedTodoIsStoredListedAndRemindedAtItsDateAndTime() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel

        todos.onEvent(TodoViewAction.Insert("Buy milk", "2 litres", "${project.id}", true, "18:30", "2030-05-01", 11, "onlyTodo", null))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        settle { todos.uiState.value.todoListLive.isNotEmpty() && alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(listOf("Buy milk" to "2 litres"), todos.uiState.value.todoListLive.map { it.todoName to it.todoDescription })
        val stored = runBlocking { component.todoRepository.observeAllTodos().first() }.single()
        assertEquals(listOf("Buy milk", "${project.id}", true, "18:30", "2030-05-01"),
            listOf(stored.todoName, stored.projectID, stored.reminderStatus, stored.timeValue, stored.dateValue))

        val alarm = alarms.scheduledAlarms.single()
        val due = Calendar.getInstance().apply { set(2030, Calendar.MAY, 1, 18, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(listOf(due, AlarmReceiverTodo::class.java.name, 11), listOf(alarm.triggerAtTime, fired.component!!.className, fired.getIntExtra("id", 0)))
    }
}
