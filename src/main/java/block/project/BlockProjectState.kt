/*
 * Holds the immutable UI state for a block project; collectors replace it as a whole with copy and
 * never mutate it.
 */
package block.project

import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

data class BlockProjectState(
    val blockProjectListLive: List<StoredSettings> = emptyList(),
    val blackAppListLive: List<String> = emptyList(),
    @JvmField val blackWebListLive: List<String> = emptyList(),
    val projectTodoListLive: List<Todo> = emptyList(),
    val blockProjectLive: StoredSettings = StoredSettings("","",false,
        false,false,false,"",0,0,false,"","","","",null,
        null,"",null,0L,null),
    val isLoading: Boolean = false,
    val error: String = "",
    val succes: String = "",
    val randomColor: RandomColor?=null,
    val taskTickLimit: Boolean = false,
    val notificationLimit: Boolean = false,
    val timeLimit: Int = 0,
    val stepNumber: Int = 0
)
