package feature.todo.reminder

import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.schedule.StoredSettings

/**
 * These defaults stand until ReminderTodoViewModel's init copies in values found in its saved
 * state.
 */
data class ReminderTodoState(
    val sound: Boolean = false,
    val todoSingleLive: Todo = Todo(todoName = "", todoDescription = null, done = false, show = true, trash = false, projectID = "", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 0L),
    val projectSingle: Project = Project(projectName = null, trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 0L),
    val blockProjectSingleLive: StoredSettings = StoredSettings(
        "", "", false, false, false, false, "", 0, 0, false, "", "", "", "", null, null, "", null, 0L, null
    )
)
