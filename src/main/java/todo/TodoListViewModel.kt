package todo

/** The to-do list's view model under the name the project page takes it by. */
typealias TodoListViewModel = app.todo.viewmodel.TodoListViewModel
