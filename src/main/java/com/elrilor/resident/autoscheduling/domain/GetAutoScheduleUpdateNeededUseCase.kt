/*
 * Passes the user data repository's autoScheduleUpdateNeeded flow through unchanged as a
 * FlowUseCase output, and hands the dispatcher to the base class.
 */
package com.elrilor.resident.autoscheduling.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAutoScheduleUpdateNeededUseCase(
    val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(
    coroutineDispatcher = dispatcher
) {
    override fun execute(parameters: Unit): Flow<Boolean> {
        return userDataRepo.autoScheduleUpdateNeeded
    }
}
