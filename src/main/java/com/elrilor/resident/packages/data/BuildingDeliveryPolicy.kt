/*
 * Building delivery policies tagged with JsonCode integers 1 to 3; @Keep shields them from code
 * shrinking.
 */
package com.elrilor.resident.packages.data

import androidx.annotation.Keep
import com.elrilor.resident.core.data.jsonadapters.JsonCode

@Keep
enum class BuildingDeliveryPolicy {
    @JsonCode(1) LEAVE,
    @JsonCode(2) FETCH_DO_NOT_LEAVE,
    @JsonCode(3) BUILDING_DO_NOT_LEAVE
}
