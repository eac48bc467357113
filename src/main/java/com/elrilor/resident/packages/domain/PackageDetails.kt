/*
 * Holds in one immutable value a package, its group, optional receipt and label photo URLs as
 * ViewModelResult values, the warehouse address and time zone, and the user's delivery preference.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.core.ui.ViewModelResult
import com.elrilor.resident.packages.data.DeliveryPreference
import java.time.ZoneId

data class PackageDetails(
    val packageGroup: PackageGroup,
    val pkg: FetchPackage,
    val deliveryReceiptUrl: ViewModelResult<String?>?,
    val packageLabelPhotoUrl: ViewModelResult<String?>?,
    val warehouseAddress: String?,
    val warehouseTimeZone: ZoneId?,
    val userDeliveryPreference: DeliveryPreference?,
)
