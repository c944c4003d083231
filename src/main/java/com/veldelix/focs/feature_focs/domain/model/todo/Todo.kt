package com.veldelix.focs.feature_focs.domain.model.todo

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room flattens the three embedded objects into this table's columns; a null embedded object is
 * stored as nulls in those columns.
 */
@Entity
data class Todo(
    var todoName: String,

    var todoType: String = "onlyTodo",

    var createType: String = "manual",

    var created: Boolean = true,

    var todoDescription: String?,

    var done: Boolean,

    var updateSignal: Boolean = false,

    var show: Boolean,

    var trash: Boolean?,

    var projectID: String,

    var reminderStatus: Boolean,

    var timeValue: String,

    var dateValue: String,

    var alarmId: Int,

    var timeStamp: Long,

    @Embedded
    var todoMediaItem: TodoMediaItem? = null,

    @Embedded
    var videoTodo: VideoTodo? = null,

    @Embedded
    var imageTodo: ImageTodo? = null,

    ) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays null
     * until Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
