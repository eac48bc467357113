/*
 * Ties a list of packages to one shared date and delivery status.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.packages.data.DeliveryStatus

import java.time.LocalDateTime

data class PackageGroup(
    val date: LocalDateTime,
    val status: DeliveryStatus,
    val packages: List<FetchPackage>
)
