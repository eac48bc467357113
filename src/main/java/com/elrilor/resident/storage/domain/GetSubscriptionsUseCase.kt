/*
 * Fetches the user's subscriptions from the authenticated API once and emits exactly one Result.
 * Any exception from the call becomes an Error wrapping it. A successful response becomes a
 * Success holding domain Subscription objects mapped from the response records.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetSubscriptionsUseCase(
    private val api: AuthenticatedApi,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Result<List<Subscription>>>(dispatcher) {
    override fun execute(parameters: Unit) = flow {
        val result = try {
            Result.Success(api.getSubscriptions())
        } catch (e: Exception) {
            // IOExceptions are wrapped without logging; every other exception is logged first and
            // then wrapped the same way.
            if (e !is IOException) Timber.e(e, "failed getting subscriptions")
            Result.Error(e)
        }

        when (result) {
            is Result.Error -> emit(result)
            is Result.Success -> {
                // Each record keeps its id and has its created date converted to an Instant. A
                // subscription whose items all have unrecognised product names is still emitted,
                // with an empty item list.
                val subscriptions = result.data.subscriptions.map {
                    Subscription(
                        id = it.subscriptionId,
                        createdDate = it.createdDate.toInstant(),
                        // Items with an unknown product name are skipped
                        subscriptionItems = it.items.mapNotNull { itemsDto ->
                            StorageBoxSize.fromName(itemsDto.productName)?.let { storageBoxSize ->
                                SubscriptionItem(
                                    storageBoxSize = storageBoxSize,
                                    quantity = itemsDto.quantity,
                                )
                            }
                        }
                    )
                }

                emit(Result.Success(subscriptions))
            }
        }
    }
}
