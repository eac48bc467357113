/*
 * One subscription line: a storage box size and its box count.
 */
package com.elrilor.resident.storage.domain

data class SubscriptionItem(
    val storageBoxSize: StorageBoxSize,
    val quantity: Int
)
