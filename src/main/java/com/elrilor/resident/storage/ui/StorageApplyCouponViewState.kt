package com.elrilor.resident.storage.ui

/**
 * State of the coupon entry screen; couponToast is the message shown under the field, if any.
 */
data class StorageApplyCouponViewState(val couponToast: String?)
