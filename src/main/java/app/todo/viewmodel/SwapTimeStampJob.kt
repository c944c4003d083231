package app.todo.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TodoListViewModel.swapTimeStampJob(from: Int, to: Int) {
    val todoList = uiState.value.todoListLive.toMutableList()
    if (from < 0) return
    // Out-of-range or equal indices change nothing.
    if (to < 0 || from >= todoList.size || to >= todoList.size) return
    if (from == to) return
    val todoTo = todoList[to]
    val todoFrom = todoList[from]
    // Moving from 3 to 1 with stamps 100 at 0 and 200 at 1 gives 150, and at a list edge the
    // neighbour is taken as 1000 beyond the target.
    todoFrom.timeStamp = if (from > to) {
        (todoTo.timeStamp + if (to == 0) todoTo.timeStamp - 1000 else todoList[to - 1].timeStamp) / 2
    } else {
        (todoTo.timeStamp + if (to == todoList.size - 1) todoTo.timeStamp + 1000 else todoList[to + 1].timeStamp) / 2
    }
    cancelMove.update(todoFrom)
    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(todoListLive = todoList)

    }

}
