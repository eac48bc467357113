/*
 * Sends a +1 delta for the box only while the captured quantity is below 20. For example, 19
 * becomes 20, and 20 stays.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

class IncrementQuantityAction(
    private val quantity: Int,
    private val onQuantityChange: Function2<Price.BoxPrice, Int, Unit>,
    private val box: Price.BoxPrice
) : Function0<Unit> {

    override fun invoke() {
        if (quantity < 20) {
            onQuantityChange.invoke(box, 1)
        }
    }
}
