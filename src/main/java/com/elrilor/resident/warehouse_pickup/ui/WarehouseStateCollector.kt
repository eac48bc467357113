/*
 * Maps each warehouse emitted upstream into one view state and pushes it straight to the
 * downstream collector. It computes the open flag, change time, one-line address and a row for
 * each hours entry.
 */
package com.elrilor.resident.warehouse_pickup.ui

import com.elrilor.resident.warehouse_pickup.domain.Warehouse
import com.elrilor.resident.warehouse_pickup.domain.WarehouseHours

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

import kotlinx.coroutines.flow.FlowCollector

/** Turns each warehouse into a view state, formatting times in the warehouse's own zone. */
class WarehouseStateCollector(
    private val downstream: FlowCollector<WarehousePickupViewState>,
    private val timeFormatter: DateTimeFormatter,
    private val model: WarehousePickupViewModel
) : FlowCollector<Warehouse> {

    /**
     * Runs once per upstream warehouse and emits exactly one view state before returning.
     */
    override suspend fun emit(value: Warehouse) {
        // A formatter with the zone set turns each time value into wall-clock time at the
        // warehouse, not on the device.
        val formatter = timeFormatter.withZone(value.timezone)
        // Because "now" is taken in the warehouse zone, both the open check and the bold "today"
        // row follow the warehouse's calendar date.
        val now = OffsetDateTime.now(value.timezone)
        val hoursCurrent = value.todaysHours()
        // Stays null when the warehouse reports no upcoming change, so the view state then carries
        // a null changeTime.
        val changeTime = value.stateChangeTime?.let { formatter.format(it) }

        downstream.emit(
            WarehousePickupViewState(
                open = hoursCurrent.isOpenAt(now),
                changeTime = changeTime,
                address = "${value.addressLine1}, ${value.city}, ${value.state} ${value.postalCode}",
                specialMessage = hoursCurrent.message,
                hours = value.hours.map {
                    // A row gets a null day when its date is null. Closed rows show their message
                    // in place of a range. Open rows show "open - close", e.g. "09:00 - 17:00"
                    // with an HH:mm pattern.
                    WarehousePickupHoursRowState(
                        day = it.date?.dayOfWeek?.getDisplayName(TextStyle.FULL, model.locale),
                        hours = when (it) {
                            is WarehouseHours.Closed -> it.message
                            is WarehouseHours.Open ->
                                "${formatter.format(it.open)} - ${formatter.format(it.close)}"
                        },
                        bold = it.date == now.toLocalDate()
                    )
                }
            )
        )
    }
}
