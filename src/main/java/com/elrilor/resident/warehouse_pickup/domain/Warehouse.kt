/*
 * Models a warehouse with its own time zone and dated opening hours. It reads the current clock in
 * that zone to find today's hours, the next opening, and the time the open/closed state next
 * changes, which combines the other two.
 */
package com.elrilor.resident.warehouse_pickup.domain

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

data class Warehouse(
  val warehouseId: WarehouseId,
  val name: String,
  val timezone: ZoneId,
  val addressLine1: String,
  val city: String,
  val state: String,
  val postalCode: String,
  val country: String,
  val hours: List<WarehouseHours>,
  val coordinates: Coordinates
) {

  fun todaysHours(): WarehouseHours {
    val today = LocalDateTime.now(timezone).toLocalDate()
    val hours = hours.firstOrNull { it.date == today }
    // A date missing from hours is treated as closed.
    if (hours == null) return WarehouseHours.Closed(today, null)
    else return hours
  }

  val nextOpen: OffsetDateTime?
    get() {
      val now = LocalDateTime.now(timezone)
      // Uses list order rather than the earliest time, and compares local clock times without
      // their offsets.
      return hours.filterIsInstance<WarehouseHours.Open>().firstOrNull { now.isBefore(it.open.toLocalDateTime()) }?.open
    }

  val stateChangeTime: OffsetDateTime?
    get() {
      val now = OffsetDateTime.now(timezone)
      val todaysHours = todaysHours()
      return when (todaysHours) {
        is WarehouseHours.Closed -> nextOpen
        is WarehouseHours.Open ->
          if (todaysHours.open.isBefore(now) && todaysHours.close.isAfter(now)) todaysHours.close
          else if (now.isBefore(todaysHours.open)) todaysHours.open
          else nextOpen
      }
    }
}
