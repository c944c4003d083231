/*
 * Message entry where only body, isUser and timeStamp are required and every other field has a
 * default; files is nullable but defaults to an empty list.
 */
package com.veldelix.focs.feature_focs.domain.model.ai_chat

import com.veldelix.focs.feature_focs.domain.model.files.Files

data class Chat(
    var body: String,
    var isUser: Boolean,
    val timeStamp: Long,
    var createType: String = "manual",
    var aiModel: String = "GPT 4.1 mini",
    val files:List<Files>? = emptyList(),
    var imageUrlList:List<String> = emptyList(),
    var created:Boolean = true,
    var fileDeletePermission: Boolean? = true
)
