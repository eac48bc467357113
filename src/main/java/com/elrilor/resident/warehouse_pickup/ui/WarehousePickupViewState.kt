/*
 * Immutable snapshot of the pickup screen: open flag, next open/close time, address, special
 * message and per-day hour rows. It uses hand-written toString, equals and hashCode over the five
 * constructor values, so two states with equal fields compare equal. StateFlow relies on that
 * equality to skip duplicate emissions.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.annotation.StringRes

import com.elrilor.resident.R

class WarehousePickupViewState(
    val open: Boolean = true,
    val changeTime: String? = "",
    val address: String? = "",
    val specialMessage: String? = null,
    val hours: List<WarehousePickupHoursRowState> = emptyList()
) {
    /**
     * Derived from open when the object is built, so it is left out of equals, hashCode and
     * toString without making them disagree. For example, open=true gives the ClosesAt label and
     * open=false gives OpensAt.
     */
    @StringRes
    val changeLabel: Int = if (open) R.string.warehousePickup_ClosesAt else R.string.warehousePickup_OpensAt

    override fun toString(): String {
        return "WarehousePickupViewState(open=$open, changeTime=$changeTime, address=$address, specialMessage=$specialMessage, hours=$hours)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarehousePickupViewState) return false

        if (open != other.open) return false
        if (changeTime != other.changeTime) return false
        if (address != other.address) return false
        if (specialMessage != other.specialMessage) return false
        if (hours != other.hours) return false

        return true
    }

    /**
     * Folds the fields in with the usual factor of 31, and null strings count as 0. For example,
     * open=true, three null strings and empty hours gives 1, 31, 961, 29791, and finally
     * 29791*31+1 = 923522, since an empty list hashes to 1.
     */
    override fun hashCode(): Int {
        var result = if (open) 1 else 0
        result = 31 * result + (changeTime?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (specialMessage?.hashCode() ?: 0)
        result = 31 * result + hours.hashCode()
        return result
    }
}
