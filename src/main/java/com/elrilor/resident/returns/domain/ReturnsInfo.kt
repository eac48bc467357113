/*
 * Domain view of the returns feature: an enabled flag and a non-null location.
 */
package com.elrilor.resident.returns.domain

data class ReturnsInfo(
    val enabled: Boolean,
    val location: String,
)
