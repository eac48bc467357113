// Stand-in for Stripe Android's com.stripe.android.paymentsheet.PaymentSheet (stripe-android, not
// served here). Called members only: the CustomerConfiguration and Configuration values handed to
// PaymentSheetContract.Args. They are plain values; no sheet is shown.
package com.stripe.android.paymentsheet

import android.content.res.ColorStateList

/**
 * Stripe's PaymentSheet is built from an activity and result callback and has present methods;
 * this one has neither.
 */
class PaymentSheet {

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String,
    )

    /**
     * Positional order as the app calls it: name, customer, Google Pay, primary button colour,
     * default billing details, delayed payment methods.
     */
    data class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val primaryButtonColor: ColorStateList? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val allowsDelayedPaymentMethods: Boolean = false,
    )

    /** Parameter type of [Configuration]; the app passes null. */
    class GooglePayConfiguration

    /** Parameter type of [Configuration]; the app passes null. */
    class BillingDetails
}
