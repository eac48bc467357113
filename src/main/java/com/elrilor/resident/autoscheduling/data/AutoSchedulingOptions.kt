/*
 * Groups auto-scheduling windows by weekday, Saturday and Sunday, and each list defaults to empty
 * when its argument is left out.
 */
package com.elrilor.resident.autoscheduling.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoSchedulingOptions(
    val weekdayOptions: List<AutoSchedulingWindow> = emptyList(),
    val saturdayOptions: List<AutoSchedulingWindow> = emptyList(),
    val sundayOptions: List<AutoSchedulingWindow> = emptyList()
)
