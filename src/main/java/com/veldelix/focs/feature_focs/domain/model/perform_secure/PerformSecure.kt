/*
 * Wraps one key string as a serializable value; its id stays outside equals and copy.
 */
package com.veldelix.focs.feature_focs.domain.model.perform_secure

import java.io.Serializable

data class PerformSecure(var secureKey: String) : Serializable {

    var id: Int?=null
}
