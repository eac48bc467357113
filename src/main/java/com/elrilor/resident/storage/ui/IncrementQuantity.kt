/*
 * Raises the shared quantity by one per call, stopping at 20; from 20 it stays 20.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState

class IncrementQuantity(private val quantity: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        if (quantity.value < 20) {
            quantity.value++
        }
    }
}
