/*
 * Holds the two concierge flags, read from same-named JSON booleans.
 */
package com.elrilor.resident.support.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConciergeUserFeatureDto(val enabled: Boolean, val callingEnabled: Boolean)
