/*
 * Groups three nullable Int ids and an Int list, defaulting to null or empty.
 */
package com.elrilor.resident.autoscheduling.ui

data class AutoSchedulingPrefNote(
    val noteResId: Int? = null,
    val nextDayArgResId: Int? = null,
    val noPrefResId: Int? = null,
    val noPrefArgResIds: List<Int> = emptyList()
)
