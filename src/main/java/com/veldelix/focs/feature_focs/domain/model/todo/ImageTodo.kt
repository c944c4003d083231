package com.veldelix.focs.feature_focs.domain.model.todo

import java.io.Serializable

data class ImageTodo(
    var imageFilesName: String?,
    var imageFilesURI: String?,
    var imageFileType: String?,
    var imageFileFormat: String?,
    var imageOrientation: String? = "0",
    var imageThumbnailURI:String? = null
) : Serializable
