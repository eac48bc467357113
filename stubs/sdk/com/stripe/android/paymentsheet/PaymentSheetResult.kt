// Stand-in for Stripe Android's com.stripe.android.paymentsheet.PaymentSheetResult
// (stripe-android, not served here). Called members only: Completed, Canceled, Failed(error).
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    data class Failed(val error: Throwable) : PaymentSheetResult()
}
