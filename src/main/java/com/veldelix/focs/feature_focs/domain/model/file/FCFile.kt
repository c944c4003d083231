package com.veldelix.focs.feature_focs.domain.model.file

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

import java.io.Serializable

data class FCFile(
    var fileName: String = "FCSNull.fcs" ,
    var version: String = "" ,
    val projectList : List<Project>,
    val todoList : List<Todo>,
    val noteList : List<Note>,
    val planList : List<Plan>,
    val aiChatList: List<AIChat>,
    var password  : String = "" ,
    var encrypted : Boolean = false
) : Serializable
