/*
 * Serializable value holding one notification's title, content, post time and package name, with a
 * mutable notificationId set after construction. equals, hashCode and toString use only the four
 * constructor fields. Two instances that differ only in notificationId are therefore equal and
 * hash alike.
 */
package model.notification

import java.io.Serializable

class SaveNotificationModel(
    val title: String?,
    val content: String?,
    val postTime: Long?,
    val packageName: String?,
) : Serializable {

    /**
     * Left out of equals and hashCode, so changing it does not move the object within a HashSet or
     * HashMap.
     */
    var notificationId: Int? = null

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveNotificationModel) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (packageName != other.packageName) return false
        if (postTime != other.postTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31 and maps null to 0, so an instance
        // with all four fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (postTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SaveNotificationModel(title=$title, content=$content, packageName=$packageName, " +
                "postTime=$postTime)"
    }
}
