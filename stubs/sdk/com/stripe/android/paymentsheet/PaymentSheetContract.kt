// Stand-in for Stripe Android's com.stripe.android.paymentsheet.PaymentSheetContract
// (stripe-android, not served here). Called members only: the contract itself,
// Args.createPaymentIntentArgs and Args.createSetupIntentArgs.
//
// Billing stand-in: no payment sheet and no Stripe call. Each launch answers at once (a synchronous
// result, so no activity starts) with [PaymentSheetContract.nextResult], which is
// PaymentSheetResult.Canceled - unpaid - unless a test sets it, e.g.
//     PaymentSheetContract.nextResult = PaymentSheetResult.Completed
// or PaymentSheetResult.Failed(Exception("card_declined")). The value stays until changed.
// A Completed answer confirms the intent with the stand-in server (stub/payments/confirm at
// ApiConstants.BASE_URL), as the real sheet confirms it with Stripe, so that the order is paid there.
package com.stripe.android.paymentsheet

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elrilor.resident.core.data.ApiConstants
import java.net.HttpURLConnection
import java.net.URL

class PaymentSheetContract : ActivityResultContract<PaymentSheetContract.Args, PaymentSheetResult>() {

    /**
     * Keeps only the client secret; Stripe's contract hands its sheet activity the whole Args,
     * configuration included.
     */
    override fun createIntent(context: Context, input: Args): Intent =
        Intent(ACTION_PAYMENT_SHEET).putExtra(EXTRA_CLIENT_SECRET, input.clientSecret)

    override fun getSynchronousResult(context: Context, input: Args): SynchronousResult<PaymentSheetResult> {
        if (nextResult == PaymentSheetResult.Completed) confirm(input.clientSecret)
        return SynchronousResult(nextResult)
    }

    private fun confirm(clientSecret: String) = (URL("${ApiConstants.BASE_URL}/stub/payments/confirm").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("{\"clientSecret\":\"$clientSecret\"}".toByteArray()) }
        // The status is read, which sends the request, then dropped: a refused confirmation still
        // answers Completed, whereas Stripe's sheet answers Failed when confirming fails.
        responseCode.also { disconnect() }
    }

    // Reached only if something did start the intent; an unanswered sheet counts as canceled.
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentSheetResult =
        PaymentSheetResult.Canceled

    data class Args(
        val clientSecret: String,
        val isSetupIntent: Boolean,
        val config: PaymentSheet.Configuration?,
    ) {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun createPaymentIntentArgs(clientSecret: String, config: PaymentSheet.Configuration? = null) =
                Args(clientSecret, false, config)

            @JvmStatic
            @JvmOverloads
            fun createSetupIntentArgs(clientSecret: String, config: PaymentSheet.Configuration? = null) =
                Args(clientSecret, true, config)
        }
    }

    companion object {
        private const val ACTION_PAYMENT_SHEET = "com.stripe.android.paymentsheet.STAND_IN"
        private const val EXTRA_CLIENT_SECRET = "client_secret"

        /** What every launch answers. Unpaid (Canceled) unless a test sets it. */
        @JvmStatic
        @Volatile
        var nextResult: PaymentSheetResult = PaymentSheetResult.Canceled
    }
}
