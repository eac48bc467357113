package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import com.elrilor.resident.storage.domain.Price

/**
 * One rule for both steppers: fires only while the count is above 1, and then steps it by -1, so
 * a quantity never goes below 1.
 */
class DecrementQuantityAction(
    private val current: () -> Int,
    private val step: (Int) -> Unit,
) : () -> Unit {

    // Cart line: sends the -1 delta for the box to the caller (the view model's onAddToCart).
    constructor(
        quantity: Int,
        onQuantityChange: Function2<Price.BoxPrice, Int, Unit>,
        box: Price.BoxPrice
    ) : this({ quantity }, { onQuantityChange.invoke(box, it) })

    // Select-screen stepper: changes the local quantity state; at 1 a decrement does nothing.
    constructor(quantity: MutableState<Int>) : this({ quantity.value }, { quantity.value += it })

    override fun invoke() {
        if (current() > 1) {
            step(-1)
        }
    }
}
