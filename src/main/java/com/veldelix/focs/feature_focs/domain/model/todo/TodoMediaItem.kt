/*
 * Holds nullable metadata for one linked media item as a Java-serializable value.
 */
package com.veldelix.focs.feature_focs.domain.model.todo

import java.io.Serializable

/**
 * Only summary, position and duration are mutable; webType defaults to "webPage", and the other
 * defaulted fields default to empty strings.
 */
data class TodoMediaItem(
    val url: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val webType:String?="webPage",
    var summary:String?="",
    val videoUrl:String?="",
    var position:String?="",
    var duration:String?="",
    val veritical: Boolean=false
): Serializable {

}
