/*
 * Pairs a displayed date with the package group shown under it.
 */
package com.elrilor.resident.packages.ui

data class PackageHistoryItemState(val dateDisplay: CharSequence, val packageGroupSwitcherViewState: PackageGroupViewState)
