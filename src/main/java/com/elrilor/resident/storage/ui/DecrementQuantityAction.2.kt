package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState

class DecrementQuantityAction(
    private val quantity: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Quantity never drops below 1; at 1 a decrement does nothing.
        if (quantity.value > 1) {
            quantity.value -= 1
        }
    }
}
