/*
 * Delivery preferences with JsonCode 1 to 3; UNKNOWN carries no code.
 */
package com.elrilor.resident.packages.data

import com.elrilor.resident.core.data.jsonadapters.JsonCode

enum class DeliveryPreference {
    @JsonCode(1) LEAVE,
    @JsonCode(2) DO_NOT_LEAVE,
    @JsonCode(3) SPECIAL_DELIVERY,
    UNKNOWN
}
