/*
 * Carries one Boolean, active, and compares by value as a data class.
 */
package com.elrilor.resident.warehouse_pickup.ui

data class AutoSchedulingUpdateNeededViewState(
    val active: Boolean
)
