/*
 * Builds a package's detail view in two passes. BasicDetails needs no receipt or label lookup: it
 * uses the group, the package and warehouse fields from the cached user. AdditionalDetails takes
 * that result back, copies it and fills the receipt and label-photo URLs by package id. The
 * receipt applies only to DELIVERED and the label photo only to the four statuses before delivery,
 * so at most one of the two URL results is non-null.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.ui.ViewModelResult
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.DeliveryStatus.DELIVERED
import com.elrilor.resident.packages.data.DeliveryStatus.DELIVERY_SCHEDULED
import com.elrilor.resident.packages.data.DeliveryStatus.OUT_FOR_DELIVERY
import com.elrilor.resident.packages.data.DeliveryStatus.PICKUP_REQUESTED
import com.elrilor.resident.packages.data.DeliveryStatus.RECEIVED

import kotlinx.coroutines.CoroutineDispatcher

class PackageDetailsUseCase(
    private val userDataRepo: UserDataRepo,
    private val deliveryReceiptsRepo: DeliveryReceiptsRepo,
    private val packagesRepo: PackagesRepo,
    mainDispatcher: CoroutineDispatcher
) : SuspendUseCase<PackageDetailsUseCase.Params, PackageDetails>(mainDispatcher) {

    /**
     * The subtype chooses the pass. A caller feeds the BasicDetails output back in as
     * AdditionalDetails to complete it.
     */
    sealed class Params {
        data class BasicDetails(val group: PackageGroup, val pkg: FetchPackage) : Params()
        data class AdditionalDetails(val details: PackageDetails) : Params()
    }

    override suspend fun execute(params: Params): PackageDetails = params.let {
        when (it) {
            is Params.BasicDetails -> {
                // A null cached user leaves the warehouse address, time zone and delivery
                // preference all null.
                val userData = userDataRepo.cachedUser

                // With a null package id, a status that takes a receipt or label gets a
                // loading empty result here, which AdditionalDetails recomputes.
                PackageDetails(
                    packageGroup = it.group,
                    pkg = it.pkg,
                    deliveryReceiptUrl = deliveryReceiptUrl(it.pkg.status, null),
                    packageLabelPhotoUrl = packageLabelPhotoUrl(it.pkg.status, null),
                    warehouseAddress = userData?.residentialUser?.warehouseAddressFull,
                    warehouseTimeZone = userData?.residentialUser?.warehouseTimezone,
                    userDeliveryPreference = userData?.residentialUser?.packageDeliveryPreference
                )
            }
            is Params.AdditionalDetails -> {
                val details = it.details

                // The copy keeps every other field from the first pass and replaces only the two
                // URL results, now queried with the real id.
                it.details.copy(
                    deliveryReceiptUrl = deliveryReceiptUrl(details.pkg.status, details.pkg.fetchPackageId),
                    packageLabelPhotoUrl = packageLabelPhotoUrl(details.pkg.status, details.pkg.fetchPackageId)
                )
            }
        }
    }

    /**
     * Yields null for any status but DELIVERED. With a delivered package and an id, a null URL
     * from the repo also yields null rather than a loading result, e.g. DELIVERED with id 7 and no
     * receipt gives null.
     */
    suspend fun deliveryReceiptUrl(
        status: DeliveryStatus,
        packageId: Int?
    ): ViewModelResult<String?>? = when {
        status != DELIVERED -> null
        packageId == null -> ViewModelResult(null, isLoading = true)
        else -> deliveryReceiptsRepo.getPackageReceiptUrl(packageId)
            ?.let {
                ViewModelResult(it, isLoading = false)
            }
    }

    suspend fun packageLabelPhotoUrl(
        status: DeliveryStatus,
        packageId: Int?
    ): ViewModelResult<String?>? = when {
        // DELIVERED is absent from this list, so a package never gets both a receipt and a label
        // photo.
        status !in listOf(
            RECEIVED,
            PICKUP_REQUESTED,
            DELIVERY_SCHEDULED,
            OUT_FOR_DELIVERY
        ) -> null
        // A missing id is shown as loading instead of being queried.
        packageId == null -> ViewModelResult(null, isLoading = true)
        else -> packagesRepo.getPackageLabelInfo(packageId)
            .data()
            ?.imageUrl
            ?.let {
                ViewModelResult(it, isLoading = false)
            }
    }
}
