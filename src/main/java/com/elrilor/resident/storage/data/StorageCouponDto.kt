/*
 * Holds a coupon as read from JSON and maps it to StorageCoupon, always typed PercentOff, with the
 * duration text selecting single use, a month-count repeat or indefinite.
 */
package com.elrilor.resident.storage.data

import com.elrilor.resident.storage.domain.StorageCoupon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorageCouponDto(
    val name: String,
    val id: String,
    val percentOff: Double,
    val duration: String?,
    val durationInMonths: Int?,
) {
    fun toDomain(): StorageCoupon {
        return StorageCoupon(
            percentOff,
            StorageCoupon.Type.PercentOff,
            id,
            name,
            when (duration) {
                "once" -> StorageCoupon.Duration.SingleUse
                "repeating" -> durationInMonths?.let {
                    // A "repeating" coupon without durationInMonths falls back to Indefinite, as
                    // does a null or unrecognised duration.
                    StorageCoupon.Duration.Repeating(it)
                } ?: StorageCoupon.Duration.Indefinite
                else -> StorageCoupon.Duration.Indefinite
            }
        )
    }
}
