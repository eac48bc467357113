/*
 * Records a viewed treat by assigning the passed integer to the preference manager's viewedTreat
 * property on each call.
 */
package com.elrilor.resident.treats.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetTreatViewedUseCase @Inject constructor(
    private val prefManager: PrefManager,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Int, Unit>(dispatcher) {

    override suspend fun execute(parameters: Int) {
        prefManager.viewedTreat = parameters
    }
}
