/*
 * Immutable snapshot of the history screen, replaced through copy on each change.
 */
package com.elrilor.resident.packages.ui

data class PackageHistoryViewState(
    val showEmptyData: Boolean,
    val refreshed: Boolean,
    val items: List<PackageHistoryItemState>,
    val showingDetails: PackageDetailsViewState?,
)
