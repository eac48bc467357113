/*
 * Fetches prices from the authenticated API and emits them once, either as a Result of box prices
 * or as Result.Error.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class GetPricesUseCase(
    private val api: AuthenticatedApi,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Result<List<Price.BoxPrice>>>(dispatcher) {
    override fun execute(parameters: Unit) = flow {
        // Any exception from the call or the mapping becomes Result.Error instead of failing the
        // flow, but only HttpException is logged.
        val result = try {
            val response = api.getPrices()
            // Prices whose product name matches no known box size are left out
            val prices = response.prices.mapNotNull { dto ->
                val size = StorageBoxSize.fromName(dto.productName)
                size?.let {
                    // Each kept price gets a fresh default Options and carries the size matched
                    // from its product name.
                    Price.BoxPrice(
                        id = dto.id,
                        unitAmountDecimal = dto.unitAmountDecimal,
                        productId = dto.productId,
                        productName = dto.productName,
                        boxType = size,
                        options = Options()
                    )
                }
            }

            Result.Success(prices)
        } catch (e: Exception) {
            if (e is HttpException) Timber.e(e, "failed getting prices")
            Result.Error(e)
        }

        // The emit call sits outside the try, so an exception thrown while emitting is not turned
        // into a price error.
        emit(result)
    }
}
