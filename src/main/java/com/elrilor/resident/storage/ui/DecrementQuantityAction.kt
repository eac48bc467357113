package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

class DecrementQuantityAction(
    private val quantity: Int,
    private val onQuantityChange: Function2<Price.BoxPrice, Int, Unit>,
    private val box: Price.BoxPrice
) : Function0<Unit> {

    override fun invoke() {
        // Fires only while quantity is above 1, so this action never takes a line below 1.
        if (quantity > 1) {
            onQuantityChange.invoke(box, -1)
        }
    }
}
