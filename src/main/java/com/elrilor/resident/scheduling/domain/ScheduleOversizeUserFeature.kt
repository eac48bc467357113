package com.elrilor.resident.scheduling.domain

/**
 * User feature representing that oversize scheduling should be enabled
 */
class ScheduleOversizeUserFeature
