/*
 * Pairs a uuid with its owner, serializably.
 */
package com.veldelix.focs.feature_focs.domain.model.file

import java.io.Serializable

data class FCSUuid(
    var uuid : String,
    var owner : String
) : Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id : Int? = null
}
