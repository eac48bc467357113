package com.elrilor.resident.packages.data

import java.time.LocalDateTime

/**
 * date is nullable, so a group can exist without a date.
 */
data class PackageGroupDto(val date: LocalDateTime?, val status: DeliveryStatus, val packages: List<FetchPackageDto>)
