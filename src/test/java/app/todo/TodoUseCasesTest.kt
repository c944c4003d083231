package app.todo

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.Resource
import app.todo.repository.TodoRepositoryImpl
import app.todo5.TodoListUseCase
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoUseCasesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), ToDoListDataBase::class.java).build()
    private val repository = TodoRepositoryImpl(db.toDoListDao(), db)

    private fun todo(name: String, projectID: String) = Todo(todoName = name, todoDescription = null, done = false, show = true,
        trash = false, projectID = projectID, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)

    @Test
    fun aTodoAddedToAProjectIsListedForThatProjectOnly() = runBlocking {
        val inserted = InsertTodoUseCase(repository)(todo("Buy milk", "p1"))
        assertTrue(inserted is Resource.Success)

        val listed = TodoListUseCase(repository)("p1")
        assertEquals(listOf("Buy milk"), listed.data!!.map { it.todoName })
        assertEquals(inserted.data!!.toInt(), listed.data!![0].id)

        val other = TodoListUseCase(repository)("p2")
        assertTrue(other is Resource.Error)
        assertEquals("Error: todo list is empty", other.message)
        db.close()
    }
}
