/*
 * Sends a DTMF tone string on the client's current call; with no call, nothing happens.
 */
package com.elrilor.resident.support.domain

class SupportCallToneUseCase(
    private val supportRepo: SupportRepo
) : (String) -> Unit {

    override operator fun invoke(tone: String) {
        supportRepo.client.call?.let { reportedCall ->
            reportedCall.dtmf(reportedCall.callId, tone)
        }
    }
}
