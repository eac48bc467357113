/*
 * Turns a fetched package into card view state, passing the sender and carrier fields through
 * unchanged.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.packages.domain.FetchPackage

class PackageToViewStateTransformer : (FetchPackage) -> PackageCardViewState {
    override fun invoke(pkg: FetchPackage): PackageCardViewState {
        return PackageCardViewState(
            senderName = pkg.sender,
            senderLogoUrl = pkg.senderLogoUrl,
            carrierName = pkg.carrierName,
            trackingText = pkg.carrierTracking.takeIf { it.isNullOrBlank().not() },
        )
    }
}
