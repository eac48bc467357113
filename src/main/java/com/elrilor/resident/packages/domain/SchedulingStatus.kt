/*
 * A closed set, so a when over it can be exhaustive without an else branch.
 */
package com.elrilor.resident.packages.domain

/**
 * Whether a package (or its group) can be scheduled: UNAVAILABLE shows no button,
 * INITIAL_SCHEDULE offers "Schedule N packages", RESCHEDULE offers "Edit scheduled group".
 */
enum class SchedulingStatus {
    UNAVAILABLE,
    INITIAL_SCHEDULE,
    RESCHEDULE
}
