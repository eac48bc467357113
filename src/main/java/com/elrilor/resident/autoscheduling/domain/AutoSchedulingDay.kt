/*
 * Constants are in declaration order, so ordinal and values() run WEEKDAY, SATURDAY, SUNDAY.
 */
package com.elrilor.resident.autoscheduling.domain

/**
 * The day groups that each hold one auto-scheduling window: weekdays, Saturday and Sunday, in the
 * order the screen lists them.
 */
enum class AutoSchedulingDay {
    WEEKDAY,
    SATURDAY,
    SUNDAY,
}
