package com.elrilor.resident.warehouse_change.ui

import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles together the fields needed by views that display the user's address.
 */
interface WarehouseChangeAddressViewModel {
    val state: StateFlow<WarehouseAddressChangeViewState>
    /**
     * Label and text for copying the address shown in state.
     */
    val copyLabel: String
    val copyContent: String
}
