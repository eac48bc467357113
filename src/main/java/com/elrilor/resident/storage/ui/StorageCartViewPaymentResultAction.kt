/*
 * Accepts a Stripe PaymentSheetResult and discards it without taking any action.
 */
package com.elrilor.resident.storage.ui

import com.stripe.android.paymentsheet.PaymentSheetResult

object StorageCartViewPaymentResultAction : (PaymentSheetResult) -> Unit {
    override fun invoke(it: PaymentSheetResult) {}
}
