/*
 * Reports whether storage is enabled: true only while the user features contain a non-null
 * "storage-by-building-v2" entry and the session is logged in. A value built from the cached
 * preference is emitted first. After that, the value is recomputed whenever either the features or
 * the session state changes. Each recomputed value is written back to the preference, so the next
 * start begins from it.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class HasStorageUseCase(
    private val featureFlagRepo: FeatureFlagRepo,
    private val sessionRepo: SessionRepo,
    private val prefManager: PrefManager,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {

    override fun execute(parameters: Unit): Flow<Boolean> {
        // combine runs the lambda only after both flows have emitted at least once, and again on
        // each later emission from either.
        return combine(
            featureFlagRepo.userFeatures,
            sessionRepo.state
        ) { allFeatures, sessionState ->
            val result = allFeatures["storage-by-building-v2"] != null
                    && sessionState is SessionRepo.State.LoggedIn

            prefManager.hasStorage = result

            result
        }.onStart {
            // Emit the cached value first, before the combined flows deliver
            emit(
                prefManager.hasStorage && sessionRepo.state.value is SessionRepo.State.LoggedIn
            )
        }
    }
}
