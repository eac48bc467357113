/*
 * Keeps the resident's packages in sync between the authenticated API and the local PackagesDao,
 * and exposes them as flows grouped by date and status. refreshContent pulls one history page and
 * splits it. Deliveries finished before today go only into the in-memory historyState. Every other
 * package replaces the stored package rows, which the DAO-backed flows then re-emit.
 * Delivery-window lookups write each fetched window into the DAO through
 * updateOptionsByDateFromApiResult. Scheduling, pickup and cancel calls each run refreshContent
 * after the API succeeds, so the stored rows follow the server.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.ObjectMapper
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.packages.data.DeliveryNoteEntity
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryPreferenceMapper
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.data.DeliveryWindowEntity
import com.elrilor.resident.packages.data.FetchPackageEntity
import com.elrilor.resident.packages.data.FetchPackageWithDeliveryWindowEntity
import com.elrilor.resident.packages.data.PackageGroupDto
import com.elrilor.resident.packages.data.PackageLabelInfo
import com.elrilor.resident.packages.data.PackagesDao
import com.elrilor.resident.packages.data.PackagesHistoryPage
import com.elrilor.resident.packages.data.SchedulePackageResponseDto
import com.elrilor.resident.scheduling.data.CancelDeliveryRequestBody
import com.elrilor.resident.scheduling.data.SchedulePackageRequestBody

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Repository over the API and DAO; dao is public so callers can query it directly, while the API
 * and preferences stay private.
 */
class PackagesRepo(
    private val api: AuthenticatedApi,
    val dao: PackagesDao,
    private val prefManager: PrefManager,
    private val deliveryPreferenceMapper: DeliveryPreferenceMapper,
    ioDispatcher: CoroutineDispatcher
) {

    init {
        // Starts a detached scope on ioDispatcher that is never cancelled, so the stale-row
        // cleanup runs alongside the first callers rather than before them.
        CoroutineScope(ioDispatcher).launch {
            clearStaleFromDb()
        }
    }

    private val _historyState = MutableStateFlow(listOf<PackageGroup>())
    val historyState = _historyState.asStateFlow()

    /**
     * Deletes delivered packages and delivery options older than the start of today, using today's
     * system-zone date read as midnight UTC.
     */
    private suspend fun clearStaleFromDb() {
        dao.deleteOlderPackages(
            date = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC),
            statuses = arrayOf(DeliveryStatus.DELIVERED.name)
        )
        dao.deleteOlderDeliveryOptions(
            date = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC),
        )
    }

    /**
     * Rebuilds the DeliveryWindow for a package scheduled into a known window, or returns null
     * when the package has no window id or requested start, or when the API call throws.
     */
    private suspend fun findDeliveryWindowForScheduledPackage(
        fetchPackage: FetchPackageEntity
    ): DeliveryWindow? {
        val deliveryWindowId: Int = fetchPackage.deliveryWindowId ?: return null
        val requestedDeliveryStartInstant: Instant = fetchPackage.requestedDeliveryStartDate
            ?: return null
        val options: List<WarehouseDeliveryWindows> = try {
            // Asks for windows starting at the package's requested start, passed at UTC offset.
            api.getPackageDeliveryTimes(
                fetchPackage.fetchPackageId,
                requestedDeliveryStartInstant.atOffset(ZoneOffset.UTC)
            )
        } catch (ex: Throwable) {
            return null
        }
        val availableDeliveryWindows: Map<LocalDate, List<DeliveryWindow>> =
            updateOptionsByDateFromApiResult(options)
        // Windows are keyed by system-zone date, so the requested start is converted to that zone
        // before lookup, then matched on deliveryWindowId.
        return availableDeliveryWindows[requestedDeliveryStartInstant.atZone(ZoneId.systemDefault()).toLocalDate()]?.find {
            it.deliveryWindowId == deliveryWindowId
        }
    }

    /**
     * Cancels on the server, then reloads; any throwable from the API or the DAO writes in
     * refreshContent becomes Result.Error.
     */
    suspend fun cancelPackage(fetchPackageId: Int): Result<Unit> {
        return try {
            api.cancelScheduledDelivery(CancelDeliveryRequestBody(fetchPackageId))
            // refreshContent logs and swallows its own API failure, so a successful cancel still
            // returns Success even if the reload fetch fails.
            refreshContent()
            Result.Success(Unit)

        } catch (ex: Throwable) {
            Result.Error(ex)
        }
    }

    /**
     * Live list of stored packages in the given statuses, re-emitted on each DAO change; the query
     * is evaluated against the current instant.
     */
    fun getCurrentPackagesFilterByStatus(
        statuses: Array<DeliveryStatus>
    ): Flow<List<FetchPackage>> {
        return dao.getPackagesWithStatus(
            date = Instant.now(),
            statuses = statuses.map { it.name }.toTypedArray()
        ).map { packages ->
            packages.mapNotNull {
                // Entities that ObjectMapper cannot convert come back null and are dropped rather
                // than failing the whole list.
                ObjectMapper.packageEntityToDomain(it)
            }
        }
    }

    /**
     * Emits stored packages from the start of the given system-zone day, grouped by primaryDate
     * and status for display.
     */
    fun getGroupedPackagesOnOrAfterDate(
        date: LocalDate,
    ): Flow<List<PackageGroup>> {
        return dao.getPackagesAfterDate(
            date = date.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            statuses = arrayOf(
                DeliveryStatus.DELIVERED.name
            )
        ).map { list ->
            list.filter {
                // Picks scheduled future packages whose window row is missing; the lookup below is
                // run for each, which also stores freshly fetched windows in the DAO.
                it.deliveryWindow == null
                        && it.fetchPackage.deliveryWindowUniqueId != null
                        && it.fetchPackage.requestedDeliveryStartDate?.isAfter(Instant.now()) == true
            }.forEach {
                findDeliveryWindowForScheduledPackage(it.fetchPackage)
            }
            // Keys pair the stored primaryDate with status, so packages at the same minute but in
            // different statuses stay apart; mutableMapOf keeps first-seen key order, so groups
            // follow the DAO's row order.
            val groupsKeyedByDate: MutableMap<Pair<Instant, DeliveryStatus>, MutableList<FetchPackageWithDeliveryWindowEntity>> =
                mutableMapOf()
            list.forEach { packageEntity ->
                groupsKeyedByDate.getOrPut(
                    Pair(
                        packageEntity.fetchPackage.primaryDate,
                        packageEntity.fetchPackage.status
                    )
                ) {
                    mutableListOf<FetchPackageWithDeliveryWindowEntity>()
                }.add(packageEntity)
            }
            mutableListOf<PackageGroup>().apply {
                groupsKeyedByDate.forEach { entry ->
                    val packageInstant = entry.key.first
                    val packageStatus = entry.key.second
                    // Each date and status key can yield two groups: packages whose preference is
                    // not SPECIAL_DELIVERY first, then SPECIAL_DELIVERY ones, and empty halves are
                    // skipped.
                    val (leavePackages, doNotLeavePackages) = entry.value.partition { packageEntity ->
                        packageEntity.fetchPackage.packageDeliveryPreference != DeliveryPreference.SPECIAL_DELIVERY
                    }
                    if (leavePackages.isNotEmpty()) add(
                        PackageGroup(
                            packageInstant.atZone(ZoneId.systemDefault()).toLocalDateTime(),
                            packageStatus,
                            leavePackages.mapNotNull { entity ->
                                ObjectMapper.packageEntityToDomain(entity)
                            },
                        )
                    )
                    if (doNotLeavePackages.isNotEmpty()) add(
                        PackageGroup(
                            packageInstant.atZone(ZoneId.systemDefault()).toLocalDateTime(),
                            packageStatus,
                            doNotLeavePackages.mapNotNull { entity ->
                                ObjectMapper.packageEntityToDomain(entity)
                            },
                        )
                    )
                }
            }
        }
    }

    /**
     * Turns warehouse responses into a date-to-windows map and persists every window as a side
     * effect before returning the map.
     */
    suspend fun updateOptionsByDateFromApiResult(
        options: List<WarehouseDeliveryWindows>
    ): Map<LocalDate, List<DeliveryWindow>> = options.associate {
        // If two responses share a delivery date, associate keeps the last one's windows.
        Pair(
            it.deliveryDate.toLocalDate(),
            it.deliveryTimes.sortedWith { a, b ->
                when {
                    // Orders windows by start time, then by end time for equal starts, e.g.
                    // 9:00-11:00 before 9:00-12:00 before 10:00-11:00.
                    a.startTime != b.startTime -> a.startTime.compareTo(b.startTime)
                    a.endTime != b.endTime -> a.endTime.compareTo(b.endTime)
                    else -> 0
                }
            }
        )
    }.onEach { deliveryWindowsForDate ->
        dao.putOptions(
            deliveryWindowsForDate.value.map { deliveryWindow ->
                DeliveryWindowEntity(
                    date = deliveryWindow.startTime.toInstant(),
                    deliveryWindowUniqueId = "${deliveryWindow.deliveryWindowId}-${deliveryWindow.startTime.toEpochSecond()}",
                    deliveryWindowId = deliveryWindow.deliveryWindowId,
                    endTime = deliveryWindow.endTime.toInstant(),
                    startTime = deliveryWindow.startTime.toInstant(),
                    cutOffTime = deliveryWindow.cutOffTime.toInstant()
                )
            }
        )
    }

    /**
     * Fetches windows available from now for one package, storing them and returning them by date.
     */
    suspend fun getPackageDeliveryOptions(fetchPackageId: Int): Result<Map<LocalDate, List<DeliveryWindow>>> {
        return try {
            val options: List<WarehouseDeliveryWindows> =
                api.getPackageDeliveryTimes(fetchPackageId, OffsetDateTime.now())
            Result.Success(updateOptionsByDateFromApiResult(options))
        } catch (ex: Exception) {
            Timber.i(ex, "getting delivery options failed")
            Result.Error(ex)
        }
    }

    /**
     * Returns the API's label info as-is; exceptions are logged at info level and wrapped in
     * Result.Error.
     */
    suspend fun getPackageLabelInfo(fetchPackageId: Int): Result<PackageLabelInfo> {
        return try {
            val labelInfoDto = api.requestPackageLabelInfo(fetchPackageId)
            Result.Success(labelInfoDto)
        } catch ( ex:Exception ) {
            Timber.i(ex, "getting package label info failed")
            Result.Error(ex)
        }
    }


    /**
     * Reloads package history from the server, replacing stored active packages and the in-memory
     * history list.
     */
    suspend fun refreshContent() {
        val page: PackagesHistoryPage = try {
            api.myPackages(30, 0)
        } catch (ex: Exception) {
            Timber.i( ex, "refresh content failed" )
            // On fetch failure both the DAO and historyState are left exactly as they were.
            return
        }

        val zoneId = ZoneId.systemDefault()
        val currentTime = LocalDateTime.now(zoneId)
        // Groups by the minute-truncated group time paired with status, so one status can produce
        // several groups on different minutes.
        val packagesByDateStatus: List<PackageGroupDto> = page.content.groupBy { packageHistoryDto ->
            // DELIVERED groups by the last modified time, PICKUP_REQUESTED and packages
            // without a requested date group by the current time, all others by the
            // requested start time (local zone)
            val packageGroupIndexDate: LocalDateTime =
                when (packageHistoryDto.status) {
                    // Truncating to minutes merges 10:15:05 and 10:15:42 into one 10:15 group.
                    DeliveryStatus.PICKUP_REQUESTED -> currentTime
                    // lastModifiedDate is treated as the delivery time for DELIVERED packages.
                    DeliveryStatus.DELIVERED -> packageHistoryDto.lastModifiedDate
                        .atZoneSameInstant(zoneId)
                        .toLocalDateTime()
                    else -> packageHistoryDto.requestedDeliveryStartDate
                        ?.atZoneSameInstant(zoneId)
                        ?.toLocalDateTime()
                        ?: currentTime
                }.truncatedTo(ChronoUnit.MINUTES)

            Pair(packageGroupIndexDate, packageHistoryDto.status)
        }.map {
            PackageGroupDto(
                date = it.key.first,
                status = it.key.second,
                packages = it.value,
            )
        }


        // Only DELIVERED groups from a day other than today count as history; DELIVERED groups
        // from today stay with the active packages and are stored.
        val (delivered, scheduled) = packagesByDateStatus.partition { packageGroup ->
            when (packageGroup.status) {
                DeliveryStatus.DELIVERED ->
                    packageGroup.date.toLocalDate() != currentTime.toLocalDate()
                else -> false
            }
        }

        // Ids from the active groups drive syncPackages, so history-only deliveries are not part
        // of the stored set.
        val fetchPackageDtoList = scheduled.flatMap {
            it.packages
        }

        // remove any packages from the database that didn't show up in the latest history api call
        dao.syncPackages(
            fetchPackageIds = fetchPackageDtoList.map { it.fetchPackageId }
        )

        dao.putPackages(
            scheduled.flatMap { packageGroup ->
                packageGroup.packages.map {
                    // primaryDate stores the group's minute in the system zone as an instant,
                    // which getGroupedPackagesOnOrAfterDate later groups on.
                    FetchPackageEntity(
                        primaryDate = packageGroup.date.atZone(ZoneId.systemDefault()).toInstant(),
                        fetchPackageId = it.fetchPackageId,
                        carrier = it.carrier,
                        carrierName = it.carrierName,
                        carrierTracking = it.carrierTracking,
                        carrierTrackingUrl = it.carrierTrackingUrl,
                        sender = it.sender,
                        senderLogoUrl = it.senderLogoUrl,
                        createdDate = it.createdDate.toInstant(),
                        lastModifiedDate = it.lastModifiedDate.toInstant(),
                        notes = it.notes?.let { notes ->
                            DeliveryNoteEntity(
                                residentDelivery = notes.residentDelivery,
                                residentUser = notes.residentUser
                            )
                        },
                        packageDeliveryPreference = it.packageDeliveryPreference,
                        requestedDeliveryEndDate = it.requestedDeliveryEndDate?.toInstant(),
                        requestedDeliveryStartDate = it.requestedDeliveryStartDate?.toInstant(),
                        status = it.status,
                        deliveryWindowUniqueId = it.deliveryWindowId?.let { id ->
                            "${id}-${it.requestedDeliveryStartDate?.toEpochSecond()}"
                        },
                        deliveryWindowId = it.deliveryWindowId,
                        fetchPackageType = it.fetchPackageType
                    )
                }
            }
        )
        // Replaces the whole history list in one assignment, so collectors see either the old or
        // the new list, never a partial one.
        _historyState.value =
            delivered.map { packageGroup ->
                PackageGroup(
                    date = packageGroup.date,
                    status = packageGroup.status,
                    packages = packageGroup.packages.map {
                        // History entries carry no delivery window and are always marked
                        // UNAVAILABLE for scheduling.
                        FetchPackage(
                            carrier = it.carrier,
                            carrierName = it.carrierName,
                            carrierTracking = it.carrierTracking,
                            carrierTrackingUrl = it.carrierTrackingUrl,
                            createdDate = it.createdDate,
                            fetchPackageId = it.fetchPackageId,
                            notes = it.notes,
                            lastModifiedDate = it.lastModifiedDate,
                            packageDeliveryPreference = it.packageDeliveryPreference,
                            requestedDeliveryEndDate = it.requestedDeliveryEndDate,
                            requestedDeliveryStartDate = it.requestedDeliveryStartDate,
                            sender = it.sender,
                            senderLogoUrl = it.senderLogoUrl,
                            status = it.status,
                            deliveryWindow = null,
                            fetchPackageType = it.fetchPackageType,
                            schedulingStatus = SchedulingStatus.UNAVAILABLE
                        )
                    }
                )
            }
    }

    /**
     * Requests pickup or a delivery window for a package; the Boolean in Success reports whether
     * this was the first scheduled delivery.
     */
    suspend fun schedulePackage(
        pkg: DeliveryOption, fetchPackageId: Int, deliveryPreference: DeliveryPreference?
    ): Result<Boolean> {

        return try {
            when (pkg) {
                DeliveryOption.WarehousePickup -> {
                    // Pickup requests return Success(false) and leave the first-delivery flag
                    // untouched.
                    api.requestPackagePickup(fetchPackageId)

                    refreshContent()

                    Result.Success(false)
                }
                is DeliveryWindow -> {
                    // deliveryDate is the window's start time; a null preference sends no
                    // override.
                    val scheduledPackageResponse: SchedulePackageResponseDto =
                        api.schedulePackage(
                            SchedulePackageRequestBody(
                                deliveryDate = pkg.startTime,
                                deliveryWindowId = pkg.deliveryWindowId,
                                fetchPackageId = fetchPackageId,
                                deliveryPreferenceOverride = deliveryPreference?.let {
                                    // preference to its API value
                                    when (it) {
                                        DeliveryPreference.LEAVE -> "LEAVE"
                                        DeliveryPreference.DO_NOT_LEAVE -> "DO_NOT_LEAVE"
                                        DeliveryPreference.SPECIAL_DELIVERY -> "SPECIAL_DELIVERY"
                                        DeliveryPreference.UNKNOWN -> "UNKNOWN"
                                    }
                                }
                            )
                        )
                    // Refreshes before touching the flag, so a failure in the scheduling call
                    // leaves isFirstDelivery unchanged.
                    refreshContent()

                    // Reads the flag, then clears it, so only the first successful window booking
                    // returns true and later ones return false.
                    var firstDelivery = prefManager.isFirstDelivery
                    if (firstDelivery) {
                        prefManager.isFirstDelivery = false
                    }
                    Result.Success(firstDelivery)
                }
            }
        } catch (ex: Throwable) {
            // Any throwable, including failures from the refresh's DAO writes, is returned as
            // Result.Error.
            Result.Error(ex)
        }
    }
}
