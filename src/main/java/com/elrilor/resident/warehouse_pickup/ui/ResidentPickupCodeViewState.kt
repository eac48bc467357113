/*
 * Holds what the pickup code screen shows; image URL and code may be null.
 */
package com.elrilor.resident.warehouse_pickup.ui

data class ResidentPickupCodeViewState(
    val userImageUrl: String?,
    val username: String,
    val userCode: String?
)
