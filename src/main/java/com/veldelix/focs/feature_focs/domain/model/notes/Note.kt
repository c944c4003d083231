/*
 * Holds a note's text, display flags, project link, timestamp and font sizes as a mutable,
 * serializable value.
 */
package com.veldelix.focs.feature_focs.domain.model.notes

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.io.Serializable

data class Note(
    var notName: String,
    var notBody: String,
    var cleaned: Boolean,
    var archive: Boolean,
    var pin: Boolean,
    var bold: Boolean,
    var italic: Boolean,
    var encrypted: Boolean = false,
    var colorRandom: RandomColor?,
    var projectID:String,
    var projectName:String,
    var timeStamp: Long,
    var titleFontSize:Int,
    var bodyFontSize:Int,
    ): Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays null
     * until assigned.
     */
    var id: Int?=null
}
