/*
 * Holds a plan's name, type, flags, color, project link and timestamp as a mutable, serializable
 * value.
 */
package com.veldelix.focs.feature_focs.domain.model.plans

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.io.Serializable

data class Plan(
    var planName: String,
    var planType: String,
    var cleaned: Boolean?,
    var archive: Boolean,
    var colorRandom: RandomColor?,
    var delayed: Boolean,
    var pin: Boolean,
    var encrypted:Boolean=false,
    var projectID:String,
    var projectName:String,
    var timeStamp: Long,
    var stepsbigs:String?
): Serializable
{
    // Kept out of the constructor, so equality and copy skip it; it stays null until assigned.
    var id: Int?=null
}
