/*
 * Holds one row's optional day and hours text and a bold flag.
 */
package com.elrilor.resident.warehouse_pickup.ui

data class WarehousePickupHoursRowState(val day: String?, val hours: String?, val bold: Boolean)
