/*
 * Creates a subscription from a cart and returns what a Stripe PaymentSheet needs to collect
 * payment. It first gets the Stripe publishable key and returns that Error unchanged if the lookup
 * fails. It then initialises PaymentConfiguration with the key, posts the cart and coupon code,
 * and builds StripeData from the returned intent.
 */
package com.elrilor.resident.storage.domain

import android.content.Context
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.storage.data.PostSubscriptionDto
import com.elrilor.resident.storage.data.PostSubscriptionItemDto
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class PostSubscriptionUseCase(
    private val api: AuthenticatedApi,
    private val userDataRepo: UserDataRepo,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<PostSubscriptionUseCase.Parameters, Result<StripeData>>(dispatcher) {

    override suspend fun execute(parameters: Parameters): Result<StripeData> {
        val stripeKey = when (val it = userDataRepo.getStripeKey()) {
            is Result.Error -> return it
            is Result.Success -> it.data
        }

        // This runs before the POST, so Stripe stays initialised with the key even if the POST
        // then fails.
        PaymentConfiguration.init(context, stripeKey)

        val result = try {
            // The first DTO field is always null. Each cart entry becomes a price id with its
            // quantity: {priceA: 2} gives one item (priceA.id, 2).
            val dto = PostSubscriptionDto(
                null,
                parameters.cart.map { PostSubscriptionItemDto(it.key.id, it.value) },
                parameters.couponCode,
            )
            val intentDto = api.postSubscription(dto)

            // isSetup is true exactly when the response's setupIntent is non-null.
            Result.Success(
                StripeData(
                    publishableKey = stripeKey,
                    clientSecret = intentDto.clientSecret,
                    isSetup = intentDto.setupIntent != null,
                    customerConfiguration = PaymentSheet.CustomerConfiguration(
                        intentDto.customerId,
                        intentDto.ephemeralKey
                    ),
                )
            )
        } catch (e: Exception) {
            // Only failures other than IOException are logged; every caught exception is returned
            // as an Error.
            if (e !is IOException) Timber.e(e, "failed to post subscription")
            Result.Error(e)
        }

        return result
    }

    data class Parameters(
        val cart: Map<Price, Int>,
        val couponCode: String?,
    )
}
