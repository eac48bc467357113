/*
 * Holds one Int value each for weekdays, Saturday and Sunday.
 */
package com.elrilor.resident.autoscheduling.domain

data class AutoSchedulingSettings(
    val weekday: Int,
    val saturday: Int,
    val sunday: Int,
)
