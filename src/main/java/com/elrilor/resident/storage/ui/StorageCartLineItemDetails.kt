/*
 * Pairs one box price with how many of it the cart holds.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

data class StorageCartLineItemDetails(val box: Price.BoxPrice, val quantity: Int)
