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
    val todoSingleLive: Todo = Todo(),
    val projectSingle: Project = Project(),
    val blockProjectSingleLive: StoredSettings = StoredSettings(
        "", "", false, false, false, false, "", 0, 0, false, "", "", "", "", null, null, "", null, 0L, null
    )
)
