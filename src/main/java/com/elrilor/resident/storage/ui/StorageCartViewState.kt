/*
 * Models the storage cart screen as either loading or content. Content holds products, cart lines,
 * the coupon result, payment data and a progress flag.
 */
package com.elrilor.resident.storage.ui

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageCoupon
import com.elrilor.resident.storage.domain.StripeData

sealed interface StorageCartViewState {

    object StorageCartLoading : StorageCartViewState

    data class StorageCartContentViewState(
        val products: List<Price.BoxPrice>,
        val cart: List<StorageCartLineItemDetails>,
        val coupon: Result<StorageCoupon?>,
        val stripeData: StripeData?,
        val inProgress: Boolean
    ) : StorageCartViewState {

        /**
         * Counts units rather than lines, so lines of 2 and 3 give 5.
         */
        val cartItemCount = cart.sumOf { it.quantity }

        val canAccessCart: Boolean = cartItemCount > 0

        /**
         * Sums price times quantity, so two at 10 plus one at 5 gives 25.
         */
        val cartTotal = cart.sumOf { it.box.unitAmountDecimal * it.quantity }

        /**
         * This is null when the coupon has no data or its duration skips the monthly rate.
         */
        val couponForMonthlyRate = coupon.data()?.takeIf { it.duration.appliesToMonthlyRate }
    }
}
