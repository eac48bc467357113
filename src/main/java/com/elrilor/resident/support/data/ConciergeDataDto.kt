/*
 * Wraps the concierge feature object found under the JSON key "concierge-data".
 */
package com.elrilor.resident.support.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConciergeDataDto(@Json(name = "concierge-data") val conciergeUserFeature: ConciergeUserFeatureDto)
