/*
 * Each invoke passes its position unchanged to openPackageDetails and adds nothing else.
 */
package com.elrilor.resident.packages.ui

class PackageDetailsAction(
    private val openPackageDetails: (position: Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        openPackageDetails(position)
    }
}
