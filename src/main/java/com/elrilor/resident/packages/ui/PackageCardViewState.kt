/*
 * Holds the sender, carrier and tracking texts for one package card.
 */
package com.elrilor.resident.packages.ui

data class PackageCardViewState(
    val senderName: String?,
    val senderLogoUrl: String?,
    val carrierName: CharSequence,
    val trackingText: String?,
)
