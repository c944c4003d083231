package widget.todo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import app.util.TodoWidgetUpdater
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The to-do widget: a widget bound to a project lists that project's open to-dos once their data is marked changed. */
@RunWith(RobolectricTestRunner::class)
class TodoRemoteViewsFactoryTest {
    private val component = focsComponent()

    private fun todo(name: String, projectID: String, done: Boolean = false) = Todo(todoName = name, todoDescription = null, done = done,
        show = true, trash = false, projectID = projectID, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)

    @Test
    fun aWidgetListsItsProjectsOpenTodos() {
        runBlocking { listOf(todo("Buy milk", "7"), todo("Paid rent", "7", done = true), todo("Other", "8")).forEach {
            InsertTodoUseCase(component.todoRepository)(it) } }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // what the widget's configuration screen stores when project 7 is picked for widget 42
        context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE).edit().putInt("42", 7).putInt("WidgetForProject_7", 42).commit()
        TodoWidgetUpdater.notifyWidgetDataChanged(context, 7)

        val factory = TodoRemoteViewsFactory(context, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42))
        factory.onCreate()
        settle { factory.count > 0 }
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals("Buy milk", row.findViewById<TextView>(R.id.dashboard_widget_tv_todoName)!!.text.toString())
    }
}
