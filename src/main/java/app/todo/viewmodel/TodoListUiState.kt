package app.todo.viewmodel

typealias TodoListUiState = TodoState
