package com.elrilor.resident.autoscheduling.domain

import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow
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
    SuspendUseCase<SetAutoSchedulingUseCase.Parameters, Unit>(dispatcher) {
    override suspend fun execute(parameters: Parameters): Result<Unit> {
        // With no cached user, nothing is sent and the caller gets Result.Error instead of a
        // thrown exception.
        val userSettings = userDataRepo.cachedUser?.settings ?: return Result.Error(
            IllegalStateException(
                "failed to update auto scheduling preference, user data was null"
            )
        )

        // Only the chosen day's window id changes. copy keeps the other two ids and leaves
        // userSettings itself as it was.
        val updatedSettings = when (parameters.window) {
            AutoSchedulingWindow.WEEKDAY -> userSettings.copy(weekdayAutoSchedulingWindowId = parameters.windowId)
            AutoSchedulingWindow.SATURDAY -> userSettings.copy(saturdayAutoSchedulingWindowId = parameters.windowId)
            AutoSchedulingWindow.SUNDAY -> userSettings.copy(sundayAutoSchedulingWindowId = parameters.windowId)
        }

        // Any exception from the update becomes Result.Error, so callers never see a throw from
        // this step.
        return try {
            userDataRepo.updateUserSettings(updatedSettings)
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

    class Parameters(
        val windowId: Int,
        val window: AutoSchedulingWindow
    )
}
