package com.elrilor.resident.warehouse_pickup.domain

/** Identifies a warehouse by its numeric id. */
@JvmInline
value class WarehouseId(val longValue: Long)
