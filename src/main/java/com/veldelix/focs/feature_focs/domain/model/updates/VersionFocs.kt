/*
 * Holds update version data; every field has a default, so Kotlin also gives it a no-argument
 * constructor.
 */
package com.veldelix.focs.feature_focs.domain.model.updates

data class VersionFocs(
    val control: Boolean = false,
    val updateType: String = "",
    val version: Int = 0,
    val versionImmediate: Int = 0,
    val versionName: String = ""
)
