/*
 * Forwards a loudspeaker toggle to the support client's current call; when call is null, nothing
 * happens.
 */
package com.elrilor.resident.support.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CallSpeakerUseCase(
  private val supportRepo: SupportRepo,
  dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
  override suspend fun execute(parameters: Unit) {
    supportRepo.client.call?.onLoudSpeakerPressed()
  }
}
