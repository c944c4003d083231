package feature.todo.reminder

import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.schedule.StoredSettings

/**
 * Each action goes to ReminderTodoViewModel.handleAction, which writes its payload on a background
 * dispatcher.
 */
sealed class ReminderTodoAction {
    data class UpdateTodo(val todo: Todo) : ReminderTodoAction()
    data class UpdateProject(val project: Project) : ReminderTodoAction()
    data class UpdateBlockModel(val blockModel: StoredSettings) : ReminderTodoAction()
}
