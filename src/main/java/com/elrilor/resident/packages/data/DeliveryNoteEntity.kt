/*
 * Holds the two nullable note strings, with no Moshi annotations.
 */
package com.elrilor.resident.packages.data

data class DeliveryNoteEntity(
    val residentDelivery: String?,
    val residentUser: String?
)
