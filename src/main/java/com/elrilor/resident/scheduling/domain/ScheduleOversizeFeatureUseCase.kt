/*
 * Turns the user feature map from FeatureFlagRepo into a boolean flow that is true while any value
 * in it is a ScheduleOversizeUserFeature, whatever its key.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ScheduleOversizeFeatureUseCase @Inject constructor(
    private val featureFlagRepo: FeatureFlagRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Boolean> = featureFlagRepo.userFeatures.map {
        it.values.filterIsInstance<ScheduleOversizeUserFeature>().firstOrNull() != null
    }
}
