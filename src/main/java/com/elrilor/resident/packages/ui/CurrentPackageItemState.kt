/*
 * Bundles the values needed to show one current package item.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.core.ui.StringResource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every property is a val, but the status visualizer state can still be updated through its
 * mutable flow.
 */
data class CurrentPackageItemState(
    val representativePackageId: Int,
    val statusVisualizerViewModel: MutableStateFlow<StatusVisualizerViewState>,
    val residentialUserCode: String?,
    val packageGroup: PackageGroupViewState,
    val schedulingButtonTextRes: StringResource,
    val oversize: Boolean
)
