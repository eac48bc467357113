/*
 * Hands its stored box to the adjust-quantity callback on every invocation, with no checks or
 * limits.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.storage.domain.Price

class AdjustQuantityAction(
    private val onAdjustingQuantity: Function1<Price.BoxPrice, Unit>,
    private val box: Price.BoxPrice
) : Function0<Unit> {

    override fun invoke() {
        onAdjustingQuantity.invoke(box)
    }
}
