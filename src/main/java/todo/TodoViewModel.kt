package todo

/** The to-do list's view model under the name the file card takes it by. */
typealias TodoViewModel = app.todo.viewmodel.TodoListViewModel
