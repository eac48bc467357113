/*
 * Saves the user's chosen auto-scheduling window for one day type. It copies the cached user's
 * settings, writes windowId into the field that matches the day type, and passes the result to the
 * repository. If the cached user or its settings are missing, it returns an error without calling
 * the repository. Exceptions are returned as Result.Error, and only non-IOException failures are
 * logged.
 */
package com.elrilor.resident.autoscheduling.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import java.io.IOException

class SetAutoSchedulingUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) :
    SuspendUseCase<SetAutoSchedulingUseCase.Parameters, Result<Unit>>(dispatcher) {
    override suspend fun execute(parameters: Parameters): Result<Unit> {
        // The early return covers both a null cached user and a null settings object.
        val userSettings = userDataRepo.cachedUser?.settings ?: return Result.Error(
            IllegalStateException(
                "failed to update auto scheduling preference, user data was null"
            )
        )

        // Only one field changes: SATURDAY with windowId 3 sets residentAutoScheduleSaturdays to
        // 3, and the weekday and Sunday values stay as they were.
        val updatedSettings = when (parameters.window) {
            AutoSchedulingDay.WEEKDAY -> userSettings.copy(residentAutoScheduleWeekdays = parameters.windowId)
            AutoSchedulingDay.SATURDAY -> userSettings.copy(residentAutoScheduleSaturdays = parameters.windowId)
            AutoSchedulingDay.SUNDAY -> userSettings.copy(residentAutoScheduleSundays = parameters.windowId)
        }

        return try {
            // A failed update is rethrown so it is reported as an error, not as success.
            (userDataRepo.updateUserSettings(updatedSettings) as? Result.Error)?.let { throw it.cause }
            Result.Success(Unit)
        } catch (exception: Exception) {
            /*
            Network errors (IOException) are not logged as errors here
             */
            if (exception !is IOException) {
                Timber.e(exception, "failed updating auto scheduling preference")
            }
            Result.Error(exception)
        }
    }

    /**
     * windowId is written unchanged into the field chosen by window, and it is not range-checked
     * here.
     */
    class Parameters(
        val windowId: Int,
        val window: AutoSchedulingDay
    )
}
