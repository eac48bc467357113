/*
 * Models a warehouse's hours for a date as either an open window between two instants or a closed
 * day, each carrying an optional date and message.
 */
package com.elrilor.resident.warehouse_pickup.domain

import java.time.LocalDate
import java.time.OffsetDateTime

sealed interface WarehouseHours {
    val date: LocalDate?
    val message: String?
    fun isOpenAt(time: OffsetDateTime): Boolean

    data class Open(
        val open: OffsetDateTime,
        val close: OffsetDateTime,
        override val date: LocalDate?,
        override val message: String?,
    ) : WarehouseHours {
        /**
         * Both bounds are exclusive, so a time exactly at open or exactly at close reports closed.
         */
        override fun isOpenAt(time: OffsetDateTime): Boolean {
            return (open.isBefore(time) && close.isAfter(time))
        }
    }

    data class Closed(
        override val date: LocalDate?,
        override val message: String?,
    ) : WarehouseHours {
        override fun isOpenAt(time: OffsetDateTime): Boolean {
            return false
        }
    }
}
