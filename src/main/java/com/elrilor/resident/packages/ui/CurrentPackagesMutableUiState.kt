/*
 * Immutable holder of three flags and an optional PackageDetailsViewState, where null means no
 * details are set.
 */
package com.elrilor.resident.packages.ui

data class CurrentPackagesMutableUiState(
    val isRefreshing: Boolean,
    val showAutoSchedulingReminder: Boolean,
    val displayedDetails: PackageDetailsViewState?,
    val showWarehousePickup: Boolean,
)
