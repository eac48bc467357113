package com.elrilor.resident.packages.ui

import com.elrilor.resident.packages.domain.FetchPackage

class PackageToViewStateTransformer : (FetchPackage) -> PackageCardViewState {
    override fun invoke(pkg: FetchPackage): PackageCardViewState {
        // A null or blank tracking id becomes null, so an empty id is never shown.
        return PackageCardViewState(
            senderTitle = pkg.sender,
            senderLogoUrl = pkg.senderLogoUrl,
            carrierTitle = pkg.carrierName,
            carrierTrackingId = pkg.carrierTracking.takeIf { it.isNullOrBlank().not() },
        )
    }
}
