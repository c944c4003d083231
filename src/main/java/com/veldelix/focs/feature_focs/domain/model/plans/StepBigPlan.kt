/*
 * Holds one large plan step: its name, time and date strings, done flag, timestamp, list of small
 * steps, creation type and flag, and an optional day id. It is made Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and the creator reads them back in that same
 * order, so a change to one must be matched in the other.
 */
package com.veldelix.focs.feature_focs.domain.model.plans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class StepBigPlan(var stepBigName: String,
                       var timeValue: String = "",
                       var dateValue: String = "",
                       var done: Boolean = false,
                       var timeStamp: Long = 0,
                       var stepssmall: List<StepSmallPlan> = emptyList(),
                       var createType: String = "manual",
                       var created: Boolean = true,
                       var dayID: Int? = null): Parcelable {



    companion object{

        @JvmField
        val CREATOR: Creator<StepBigPlan> = StepBigPlanCreator()
    }

    class StepBigPlanCreator : Creator<StepBigPlan> {
        override fun createFromParcel(parcel: Parcel): StepBigPlan {
            val stepBigName = parcel.readString()!!
            val timeValue = parcel.readString()!!
            val dateValue = parcel.readString()!!
            val done = parcel.readInt() != 0
            val timeStamp = parcel.readLong()
            // The small steps are stored as a count followed by that many serialized entries. For
            // example, two steps give a 2 and then two objects, and a count of 0 yields an empty
            // list.
            val size = parcel.readInt()
            val stepssmall = ArrayList<StepSmallPlan>(size)
            var i = 0
            while (i != size) {
                // The cast throws if the next serialized value is not a StepSmallPlan.
                stepssmall.add(parcel.readSerializable() as StepSmallPlan)
                i++
            }
            val createType = parcel.readString()!!
            val created = parcel.readInt() != 0
            // a leading 0 marks a missing dayID
            val dayID = if (parcel.readInt() == 0) null else parcel.readInt()
            return StepBigPlan(stepBigName, timeValue, dateValue, done, timeStamp, stepssmall, createType, created, dayID)
        }

        override fun newArray(size: Int): Array<StepBigPlan?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepBigName)
        dest.writeString(timeValue)
        dest.writeString(dateValue)
        dest.writeInt(if (done) 1 else 0)
        dest.writeLong(timeStamp)
        dest.writeInt(stepssmall.size)
        for( i in stepssmall) {
            dest.writeSerializable(i)
        }
        dest.writeString(createType)
        dest.writeInt(if (created) 1 else 0)
        // Copying dayID into a local val lets the null check smart-cast this mutable property.
        val id = dayID
        if (id == null) {
            dest.writeInt(0)
            return
        }
        // A dayID of 5 is written as 1 then 5, while null is written as a lone 0. This matches the
        // reader's flag check.
        dest.writeInt(1)
        dest.writeInt(id)
    }

}
