/*
 * Holds a user's per-feature entries, each read from its own JSON key and null when that key is
 * absent. It also gathers the entries that are present into one list.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFeaturePayloadDto(
    @Json(name="concierge-building") val concierge: UserFeatureDto? = null,
    val residentBanner: UserFeatureDto? = null,
    @Json(name="storage-by-building-v2") val storage: UserFeatureDto? = null,
    @Json(name="returns-by-building") val returns: UserFeatureDto? = null,
    @Json(name="warehouse-address-changed") val warehouseChanged: UserFeatureDto? = null,
    @Json(name="disable-warehouse-pickup") val disableWarehousePickup: UserFeatureDto? = null,
    @Json(name="display-service-delay-message") val serviceDelayMessage: UserFeatureDto? = null,
    @Json(name="treats-targeted-list") val treats: UserFeatureDto? = null,
    @Json(name="ovs-scheduling-flow") val oversize: UserFeatureDto? = null,
) {
    /**
     * Built once when the object is created, in declaration order, with null entries dropped. A
     * payload with no features therefore gives an empty list.
     */
    val featuresList = arrayOf(concierge, residentBanner, storage, returns, warehouseChanged, disableWarehousePickup, serviceDelayMessage, treats, oversize).filterNotNull() as ArrayList<UserFeatureDto>
}
