/*
 * Holds the ordered card states that PackageGroupView renders and indexes for clicks.
 */
package com.elrilor.resident.packages.ui

data class PackageGroupViewState(val packageSummaryModels: List<PackageCardViewState>)
