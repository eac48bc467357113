package com.elrilor.resident.packages.data

import com.elrilor.resident.core.data.jsonadapters.JsonCode

/**
 * Declaration order differs from code order (1, 2, 3, 10, 11, 4, 6, 7, 5), so ordinal and
 * compareTo do not follow the codes. UNKNOWN carries no code. Reordering constants changes
 * ordinals but not the codes.
 */
enum class DeliveryStatus {
    /**
     * Package is scheduled for delivery, no further user action is needed until out for delivery.
     * Professional delivered pick up and delivery.
     */
    @JsonCode(1) PENDING_RECEIVE,

    /**
     * Package scheduled for delivery and arrived at the warehouse.
     * Self delivered pick up and delivery.
     * Pro delivered pick up and self delivery.
     */
    @JsonCode(2) RECEIVED,

    /**
     * Package scheduled for delivery and arrived at the warehouse but has yet to be attended.
     * Self delivered pick up and self delivery.
     */
    @JsonCode(3) DELIVERY_SCHEDULED,

    /**
     * Package is being picked up for delivery to user.
     * Pro delivered pick up and self delivery.
     */
    @JsonCode(10) PICKUP_REQUESTED,

    /**
     * Package is being grouped together to assist with driver efficiency.
     * Pro delivered pick up and self delivery.
     */
    @JsonCode(11) BATCHED,

    /**
     * Package is being delivered soon
     */
    @JsonCode(4) OUT_FOR_DELIVERY,

    /**
     * The first time package is not delivered from "OUT_FOR_DELIVERY"
     */
    @JsonCode(6) FAILED_FIRST_ATTEMPT,

    /**
     * The last time package is not delivered from "OUT_FOR_DELIVERY"
     * aka after the second time
     */
    @JsonCode(7) RETURN_TO_WAREHOUSE,

    /**
     * Package is delivered
     */
    @JsonCode(5) DELIVERED,

    /**
     * Status without a known code
     */
    UNKNOWN
}
