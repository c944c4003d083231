package todos

/** The to-do list's view model under the name the to-do's alarm alert takes it by. */
typealias TodoEventHandler = app.todo.viewmodel.TodoListViewModel
