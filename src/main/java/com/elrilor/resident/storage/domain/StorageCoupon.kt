/*
 * Models a coupon whose discount is read by its type, and turns it into a discounted price and
 * display text. For PercentOff the discount is a fraction, because discountPrice multiplies by it
 * and discountFormatted scales it by 100. Duration says whether the coupon reaches the monthly
 * rate.
 */
package com.elrilor.resident.storage.domain

import androidx.annotation.StringRes

import com.elrilor.resident.R

import java.text.DecimalFormat

/**
 * A coupon for storage prices
 */
data class StorageCoupon(
    val discount: Double,
    val type: Type,
    val code: String,
    val name: String? = null,
    val duration: Duration = Duration.Indefinite
) {

    enum class Type {
        PercentOff,
        AmountOff
    }

    fun discountPrice(price: Double) = when (type) {
        Type.PercentOff -> price - (price * discount)
        // Clamped at zero, so an AmountOff of 15.0 on a price of 10.0 gives 0.0, not -5.0.
        Type.AmountOff -> (price - discount).let { if (it < 0) 0.0 else it }
    }

    @get:StringRes
    val couponStringRes
        get() = when (type) {
            Type.PercentOff -> R.string.storageCoupon_percentOff
            Type.AmountOff -> R.string.storageCoupon_amountOff
        }

    val discountFormatted: String
        get() = when (type) {
            Type.PercentOff -> DecimalFormat("##").format(discount * 100)
            // Groups thousands and keeps up to two decimals, so 1234.5 shows as "1,234.5".
            Type.AmountOff -> DecimalFormat("#,###.##").format(discount)
        }

    sealed class Duration {
        abstract val appliesToMonthlyRate: Boolean
        object SingleUse : Duration() {
            override val appliesToMonthlyRate = false
        }

        object Indefinite : Duration() {
            override val appliesToMonthlyRate = true
        }

        data class Repeating(val months: Int) : Duration() {
            override val appliesToMonthlyRate = true
        }
    }
}
