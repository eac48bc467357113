/*
 * Maps each emission of the repository's user features to its ConciergeUserFeature value, or null
 * when none is present.
 */
package com.elrilor.resident.support.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConciergeDataUseCase(
  private val featureFlagRepo: FeatureFlagRepo,
  dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ConciergeUserFeature?>(dispatcher) {

  override fun execute(parameters: Unit): Flow<ConciergeUserFeature?> {
    // With several matches, the first in iteration order wins.
    return featureFlagRepo.userFeatures
        .map { it.values.filterIsInstance<ConciergeUserFeature>().firstOrNull() }
  }
}
