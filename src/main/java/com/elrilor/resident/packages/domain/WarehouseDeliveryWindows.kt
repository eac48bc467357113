package com.elrilor.resident.packages.domain

import com.elrilor.resident.packages.data.DeliveryWindow

import java.time.ZonedDateTime

/**
 * deliveryTimes may be empty.
 */
data class WarehouseDeliveryWindows(
    val deliveryDate: ZonedDateTime,
    val deliveryTimes: List<DeliveryWindow>,
    val warehouseId: Int
)
