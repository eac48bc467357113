/*
 * Carries one Boolean, active, which the tutorial modal checks before showing its dialog.
 */
package com.elrilor.resident.warehouse_pickup.ui

data class PickupScanTutorialViewState(
    val active: Boolean
)
