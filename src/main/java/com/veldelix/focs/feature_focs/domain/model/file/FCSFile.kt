package com.veldelix.focs.feature_focs.domain.model.file

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

import java.io.Serializable

/**
 * A plain class, so equals compares references; every field is var and may change after
 * construction.
 */
class FCSFile(
    var fileName: String = "FCSNull.fcs" ,
    var project: Project,
    var version: String = "" ,
    var todos : List<Todo>? = null,
    var notes : List<Note>? = null,
    var files : List<Files>? = null,
    var plans : List<Plan>? = null,
    var aiChats: List<AIChat>? = null,
    var owner: String? = null,
    var uuid : String? = null,
    var pricing: Long? = null,
    var free: Boolean? = null,
): Serializable
