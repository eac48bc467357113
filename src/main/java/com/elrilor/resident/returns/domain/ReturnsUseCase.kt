/*
 * Exposes the returns feature state as a flow built from the feature-flag repository's user
 * features and mapped to ReturnsInfo.
 */
package com.elrilor.resident.returns.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ReturnsUseCase(
    private val featureFlagRepo: FeatureFlagRepo,
    private val computationDispatcher: CoroutineDispatcher,
    dispatcher: CoroutineDispatcher,
): FlowUseCase<Unit, ReturnsInfo?>(dispatcher) {
    override fun execute(parameters: Unit): Flow<ReturnsInfo?> {
        val userFeaturesFlow = featureFlagRepo.userFeatures
        val returnInfoFlow = ReturnsInfoFlow(userFeaturesFlow)
        // flowOn moves the upstream collection and the mapping to ReturnsInfo onto the computation
        // dispatcher. The Unit parameter is not used.
        return returnInfoFlow.flowOn(computationDispatcher)
    }
}
