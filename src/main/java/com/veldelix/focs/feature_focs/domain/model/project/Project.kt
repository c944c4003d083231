/*
 * Holds one project's state as a mutable, serializable record: its flags, tick counts, colour,
 * category, list table name, timestamp and lock settings.
 */
package com.veldelix.focs.feature_focs.domain.model.project

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.io.Serializable

/**
 * Changing any constructor property changes equals and hashCode, so an instance must not be
 * changed while stored in a hash set or used as a map key. Java serialization of a project fails
 * unless colorRandom is null or serializable.
 */
data class Project(
    var projectName: String?,
    var trash: Boolean?,
    var archive: Boolean?,
    var done: Boolean,
    var exported: Boolean = false,
    var private: Boolean = false,
    var editable: Boolean = true,
    var signature: String = "",
    var encrypted: Boolean = false,
    var password: String = "",
    var remember: Boolean = false,

    var pin: Boolean,

    var unTick: Int,

    var instantTaskNumber: Int,

    var tick: Int,

    var colorRandom: RandomColor?,

    var category: String?,

    var todoListTableName: String?,

    var timeStamp: Long,
    var owner: String? = null,

    var passwordOnlyWifi: Boolean = false,

    var usbKeySecret: String? = null,

    var usbKeyEnabled: Boolean = false,
    var randomPassword: Boolean = false

) : Serializable{
    // Declared outside the constructor, so it takes no part in equals, hashCode, toString or copy
    var id: Int? = null
}
