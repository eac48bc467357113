/*
 * Passes through the repository's active-user flow, setting AnalyticsUtil.userId from each user's
 * sanitized id, or null when no user is present.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.onEach

class AnalyticsUserIdUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, UserData?>(dispatcher) {

    /**
     * onEach runs only while a collector is collecting, so userId stays unset until someone
     * collects this flow.
     */
    override fun execute(parameters: Unit) =
        userDataRepo.activeUserFlow
            .onEach { userData ->
                AnalyticsUtil.userId = userData?.userId?.toString()?.sanitizeForFirebase()
            }
}
