/*
 * Creates a new MutableState holding 1 on each call, the value at which RemoveQuantityIcon dims.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object QuantityDefault : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
