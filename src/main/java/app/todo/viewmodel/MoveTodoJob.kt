package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlin.math.pow
import kotlin.random.Random

suspend fun TodoListViewModel.moveTodoJob(t: Todo, project: Project){
    t.projectID = project.id.toString()
    // A null id gives an offset of 1.
    val idOffset = t.id?.toLong() ?: 1L
    // Random number with 4 to 12 digits, shifted by the todo's id
    val digitCount = Random.nextInt(4, 13)
    // For digitCount 4 the range is 1000 until 9999, so the value before the offset is 1000 to
    // 9998.
    t.timeStamp = Random.nextLong(
        10.0.pow(digitCount - 1).toLong(),
        10.0.pow(digitCount).toLong() - 1
    ) + idOffset
    cancelMove.update(t)
    pageCounter.value = pageCounter.value + 1

}
