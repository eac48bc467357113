package com.elrilor.resident.packages.data

import java.time.LocalDateTime

/**
 * Every group is built with its date.
 */
data class PackageGroupDto(val date: LocalDateTime, val status: DeliveryStatus, val packages: List<FetchPackageDto>)
