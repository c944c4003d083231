/*
 * Immutable value that pairs an SDK name with an observation-recording flag and is compared,
 * hashed and printed by both fields.
 */
package app.topics

class GetTopicsRequest {

    val adsSdkName: String
    val shouldRecordObservation: Boolean

    constructor(adsSdkName: String, shouldRecordObservation: Boolean) {
        this.adsSdkName = adsSdkName
        this.shouldRecordObservation = shouldRecordObservation
    }

    /**
     * Defaults to an empty name and false.
     */
    constructor() : this("", false)

    class Builder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTopicsRequest) return false
        val that = other as GetTopicsRequest
        return adsSdkName == that.adsSdkName && shouldRecordObservation == that.shouldRecordObservation
    }

    override fun hashCode(): Int {
        var h = adsSdkName.hashCode()
        h *= 31
        // 1231 and 1237 match java.lang.Boolean.hashCode, so the hash is the name hash times 31
        // plus the flag's value.
        h += if (shouldRecordObservation) 1231 else 1237
        return h
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation
    }
}
