/*
 * Holds the package items, an optional greeting, UI flags and an initial-load marker.
 */
package com.elrilor.resident.packages.ui

data class CurrentPackagesListState(
  val items: List<CurrentPackageItemState>,
  val greetingName: String?,
  val mutableUi: CurrentPackagesMutableUiState,
  val initialLoad: Boolean,
)
