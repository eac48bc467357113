/*
 * Plain flags for whether and how the support button appears.
 */
package com.elrilor.resident.support.ui

data class SupportButtonViewState(
    val showButton: Boolean,
    val isExtended: Boolean,
    val canLaunchFetchSupport: Boolean,
)
