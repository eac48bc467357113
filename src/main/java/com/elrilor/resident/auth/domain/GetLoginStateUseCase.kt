/*
 * Exposes the session repository's login-state flow as it is; the Unit parameter carries nothing.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.core.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetLoginStateUseCase(private val sessionRepo: SessionRepo, dispatcher: CoroutineDispatcher) :
    FlowUseCase<Unit, LoginState>(
        dispatcher
    ) {
    override fun execute(parameters: Unit) = sessionRepo.state
}
