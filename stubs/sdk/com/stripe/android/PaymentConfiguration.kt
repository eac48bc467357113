// Stand-in for Stripe Android's com.stripe.android.PaymentConfiguration (stripe-android, not served
// here). Called members only: PaymentConfiguration.init(context, publishableKey). It keeps the key
// and contacts no one.
package com.stripe.android

import android.content.Context

class PaymentConfiguration(
    val publishableKey: String,
    val stripeAccountId: String? = null,
) {
    companion object {
        /** The configuration set by the last [init], kept for the stand-in's callers. */
        @Volatile
        var instance: PaymentConfiguration? = null
            private set

        /**
         * Stores the publishable key for later PaymentSheet launches. Never throws.
         */
        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            // The context is ignored and nothing persists, whereas Stripe's init also saves the
            // configuration to SharedPreferences.
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

    }
}
