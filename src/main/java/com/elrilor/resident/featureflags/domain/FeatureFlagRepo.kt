/*
 * Publishes user feature flags as a StateFlow, replacing the whole map on each setUserFeatures
 * call.
 */
package com.elrilor.resident.featureflags.domain

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeatureFlagRepo(
  private val mappers: Map<Class<out UserFeatureDto>, FeatureMapper>
) {

  private val _userFeatures = MutableStateFlow<FeatureFlagMap>(emptyMap())
  val userFeatures = _userFeatures.asStateFlow()

  suspend fun setUserFeatures(flags: List<UserFeatureDto>) {
    // Mappers are looked up by the exact runtime class, so DTOs with no mapper are dropped, and
    // with duplicate keys the last entry wins.
    _userFeatures.value = flags.mapNotNull { featureDto ->
      mappers[featureDto::class.java]
        ?.mapFeatureDtoToDomain(featureDto)
    }.toMap()

  }

}
