/*
 * A shared handler for Price.BoxPrice values that ignores its argument.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

object StorageCartViewBoxPriceAction : (Price.BoxPrice) -> Unit {
    override fun invoke(it: Price.BoxPrice) {}
}
