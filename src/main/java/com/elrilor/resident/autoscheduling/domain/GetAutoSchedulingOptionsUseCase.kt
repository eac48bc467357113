/*
 * Loads the auto-scheduling choices for weekdays, Saturdays and Sundays from the authenticated API
 * and offers them as a flow. The raw response body is parsed with Moshi, and an empty body or a
 * JSON null falls back to default options. The next-available window is then added to each of the
 * three lists, and each list is sorted by start time, then by end time. Any exception is emitted
 * as Result.Error instead of being thrown to the collector, and only non-IOException failures are
 * logged.
 */
package com.elrilor.resident.autoscheduling.domain

import com.elrilor.resident.autoscheduling.data.AutoSchedulingOptions
import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import kotlin.comparisons.compareBy

class GetAutoSchedulingOptionsUseCase(
    private val api: AuthenticatedApi,
    private val moshi: Moshi,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Result<AutoSchedulingOptions>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<AutoSchedulingOptions>> {
        return flow {
            try {
                val jsonStr = api.getAutoScheduleOptionsSuspend().string()

                val options = if (jsonStr.isNullOrEmpty()) {
                    AutoSchedulingOptions()
                } else {
                    // fromJson returns null when the body is the JSON literal null, so the elvis
                    // falls back to defaults.
                    moshi.adapter(AutoSchedulingOptions::class.java).fromJson(jsonStr)
                        ?: AutoSchedulingOptions()
                }

                // plus returns a new list with the next-available window appended, and the sort
                // then moves it to its place by its own start and end times.
                val optionsWithNextAvailable = options.copy(
                    weekdayOptions = options.weekdayOptions.plus(AutoSchedulingWindow.NEXT_AVAILABLE).sortedWith(
                        windowSorter),
                    saturdayOptions = options.saturdayOptions.plus(
                        AutoSchedulingWindow.NEXT_AVAILABLE).sortedWith(windowSorter),
                    sundayOptions = options.sundayOptions.plus(
                        AutoSchedulingWindow.NEXT_AVAILABLE).sortedWith(windowSorter),
                )
                emit(Result.Success(optionsWithNextAvailable))
            } catch (exception: Exception) {
                /*
                Network errors (IOException) are not logged as errors here
                 */
                if (exception !is IOException) {
                    Timber.e(exception, "failed getting autoscheduling options")
                }
                emit(Result.Error(exception))
            }
        }
    }

    /**
     * Orders windows by startTime and breaks ties by endTime, so of two windows starting at 9, the
     * one ending at 11 comes before the one ending at 12.
     */
    private val windowSorter =
        compareBy<AutoSchedulingWindow>({ it.startTime }, { it.endTime })
}
