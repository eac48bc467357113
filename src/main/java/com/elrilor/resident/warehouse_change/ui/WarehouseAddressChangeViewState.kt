package com.elrilor.resident.warehouse_change.ui

/**
 * Holds the name, building and address fields shown for the warehouse change.
 */
data class WarehouseAddressChangeViewState(
    val name: String = "",
    val buildingName: String = "",
    val addressOne: String = "",
    val addressTwo: String = "",
    val cityStateZip: String = ""
)
