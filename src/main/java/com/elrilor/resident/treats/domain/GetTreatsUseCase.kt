/*
 * Returns the repository's treats stream and asks the repository to load treats when a collector
 * subscribes. The count from Params caps how many treats are requested.
 */
package com.elrilor.resident.treats.domain

import com.elrilor.resident.core.domain.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onSubscription

class GetTreatsUseCase @Inject constructor(
    private val treatsRepo: TreatsRepo,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetTreatsUseCase.Params, TreatsInfo>(dispatcher) {
    /**
     * The load runs inside onSubscription, after the collector is registered, so results emitted
     * by the load reach that collector.
     */
    override fun execute(parameters: Params): Flow<TreatsInfo> =
        treatsRepo.treats.onSubscription {
            treatsRepo.requestLoadTreats(parameters.count)
        }

    sealed class Params {
        abstract val count: Int

        object LoadAll : Params() {
            /**
             * Int.MAX_VALUE is passed as the count when no limit is wanted.
             */
            override val count: Int = Int.MAX_VALUE
        }

        class LoadCount : Params() {
            // Loads a single treat
            override val count: Int = 1
        }
    }
}
