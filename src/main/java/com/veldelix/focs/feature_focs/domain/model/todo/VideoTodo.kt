/*
 * Holds nullable details of one video file as a Java-serializable value.
 */
package com.veldelix.focs.feature_focs.domain.model.todo

import java.io.Serializable

/**
 * Every property is mutable; orientation defaults to "0" and the thumbnail URI to null.
 */
data class VideoTodo(
    var  videoFilesName: String?,
    var  videoFilesURI: String?,
    var videoFileType: String?,
    var videoFileFormat: String?,
    var  videoOrientation:String?="0",
    var  videoPosition:String?="",
    var  videoDuration:String?="",
    var  videoThumbnailURI:String?=null,
):Serializable {}
