/*
 * Holds one small plan step: its name, time and date strings, completion and reminder flags, alarm
 * id, optional timestamp and creation info. It is Serializable so StepBigPlan can write each one
 * into a Parcel.
 */
package com.veldelix.focs.feature_focs.domain.model.plans

import java.io.Serializable

data class StepSmallPlan(var stepSmallName: String,
                         var timeValue: String,
                         var dateValue: String,
                         var isCompleted: Boolean,
                         var reminderStatus: Boolean,
                         var alarmID: Int,
                         var timeStamp: Long? = null,
                         var createType: String = "manual",
                         var created: Boolean = true): Serializable
