/*
 * Exposes the storage feature from the user's feature map as a flow.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

class GetStorageFeatureUseCase (
    private val featureFlagRepo: FeatureFlagRepo,
    dispatcher: CoroutineDispatcher
): FlowUseCase<Unit, StorageUserFeature?>(dispatcher) {
    /**
     * Yields null when the key is absent or its value is not a StorageUserFeature, because the as?
     * cast does not throw.
     */
    override fun execute(parameters: Unit) =
        featureFlagRepo.userFeatures.map { it["storage-by-building-v2"] as? StorageUserFeature }
}
