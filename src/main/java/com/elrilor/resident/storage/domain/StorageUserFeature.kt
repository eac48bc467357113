/*
 * Holds a user's storage payment settings: whether payments are enabled, trial length and flag,
 * and coupon discount details.
 */
package com.elrilor.resident.storage.domain

data class StorageUserFeature(
    val paymentData: PaymentData
) {
    data class PaymentData(
        val enabled: Boolean,
        val trialDays: Int,
        val trialEnabled: Boolean,
        val couponEnabled: Boolean,
        val couponPercentOff: Double,
        val couponId: String
    )
}
