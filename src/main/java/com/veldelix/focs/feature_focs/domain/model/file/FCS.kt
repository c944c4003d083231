/*
 * Wraps one string of data.
 */
package com.veldelix.focs.feature_focs.domain.model.file

/**
 * Not a data class, so equality is by reference.
 */
class FCS (
    val data: String
)
