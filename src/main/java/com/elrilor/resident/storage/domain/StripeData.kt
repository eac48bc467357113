/*
 * Bundles the inputs a Stripe PaymentSheet flow uses: keys, client secret, setup flag and customer
 * configuration.
 */
package com.elrilor.resident.storage.domain

import com.stripe.android.paymentsheet.PaymentSheet

data class StripeData(
    val publishableKey: String,
    val clientSecret: String,
    val isSetup: Boolean,
    val customerConfiguration: PaymentSheet.CustomerConfiguration
)
