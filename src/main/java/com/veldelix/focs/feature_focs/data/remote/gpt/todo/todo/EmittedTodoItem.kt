package com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo

data class EmittedTodoItem(
    val item: RemoteTodoModel.Item,
    val tokenCount: Int
)
