/*
 * Carries one project file's name, location, type, size, format, flags, colour, owning project and
 * timing so it can be passed between Android components. writeToParcel writes the fifteen
 * constructor fields in a fixed order, and CREATOR reads them back in exactly that order to build
 * a new instance, so both lists must change together.
 */
package com.veldelix.focs.feature_focs.domain.model.files

import android.os.Parcel
import android.os.Parcelable
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.io.Serializable

/**
 * A file of a project together with its display information.
 */
data class Files(
    var filesName: String,
    var filesURI: String,
    var fileType: String,
    var fileSize: Long,
    var fileFormat: String,
    var orientation: String? = "0",
    var cleaned: Boolean,
    var encrypted: Boolean = false,
    var colorRandom: RandomColor?,
    var projectID: String,
    var projectName: String,
    var timeStamp: Long,
    var position: String? = "",
    var duration: String? = "",
    var thumbnailURI: String? = null,
    ): Serializable, Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and the parcel.
     */
    var id: Int? = null

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            this.writeString(filesName)
            this.writeString(filesURI)
            this.writeString(fileType)
            this.writeLong(fileSize)
            this.writeString(fileFormat)
            this.writeString(orientation)
            // Booleans travel as ints 1 or 0; reading treats any nonzero int as true.
            this.writeInt( if(cleaned) 1 else 0)
            this.writeInt(if(encrypted) 1 else 0)
            // Written with Java serialization; a null colour is written and read back as null.
            this.writeSerializable(colorRandom)
            this.writeString(projectID)
            this.writeString(projectName)
            this.writeLong(timeStamp)
            this.writeString(position)
            this.writeString(duration)
            this.writeString(thumbnailURI)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Files> = object : Parcelable.Creator<Files> {
            override fun createFromParcel(parcel: Parcel): Files {
                // The non-null strings use !!, so a null read in those slots throws
                // NullPointerException; id is not read and stays null.
                return Files( parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
                parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0,
                parcel.readSerializable() as RandomColor?,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readString(),
                parcel.readString(), parcel.readString()
                 )
            }

            override fun newArray(size: Int): Array<Files?> {
                return arrayOfNulls(size)
            }
        }
    }
}
