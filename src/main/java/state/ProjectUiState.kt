package state

/** The project page's state, under the name the project's AI-chat list reads. */
typealias ProjectUiState = app.todo.viewmodel.TodoState
