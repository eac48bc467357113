/*
 * Declares the package store. Three queries return Flows of FetchPackageWithDeliveryWindowEntity,
 * filtered either by a cutoff Instant and status strings or by id. The suspend writes insert
 * packages and delivery windows, delete older or all rows, and include a syncPackages call that
 * takes package ids.
 */
package com.elrilor.resident.packages.data

import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface PackagesDao {
    fun getPackagesWithStatus(
        date: Instant,
        statuses: Array<String>
    ): Flow<List<FetchPackageWithDeliveryWindowEntity>>

    fun getPackagesAfterDate(
        date: Instant,
        statuses: Array<String>
    ): Flow<List<FetchPackageWithDeliveryWindowEntity>>

    fun getPackageById(id: Int): Flow<FetchPackageWithDeliveryWindowEntity?>

    suspend fun putPackages(posters: List<FetchPackageEntity>)

    suspend fun deleteOlderPackages(date: Instant, statuses: Array<String>)

    suspend fun putOptions(options: List<DeliveryWindowEntity>)

    suspend fun deleteOlderDeliveryOptions(date: Instant)

    suspend fun syncPackages(fetchPackageIds: Collection<Int>)

    suspend fun deleteAllPackages()
}
