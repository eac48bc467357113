/*
 * Combines the current call's mute and loudspeaker LiveData into SupportCallMuteAndSpeaker values.
 * The call is looked up once when execute runs; with no call, each side is a constant false, so
 * the flow emits a single false, false.
 */
package com.elrilor.resident.support.domain

import androidx.lifecycle.asFlow

import com.elrilor.resident.core.domain.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class SupportCallGetMuteAndSpeakerStatusUseCase(
    private val supportRepo: SupportRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, SupportCallMuteAndSpeaker>(dispatcher) {
    override fun execute(parameters: Unit) = combine(
        supportRepo.client.call?.isMuteStatus?.asFlow() ?: MutableStateFlow(false),
        supportRepo.client.call?.isOnLoudSpeakerStatus?.asFlow() ?: MutableStateFlow(false),
        ::SupportCallMuteAndSpeaker
    )
}
