/*
 * Lists the storage box sizes with their label and name strings, an interior-image flag and
 * optional content text. The two-argument constructor gives sized boxes an image and no content,
 * and the content constructor fixes BUNDLE's label and name, without an image.
 */
package com.elrilor.resident.storage.domain

import androidx.annotation.StringRes

import com.elrilor.resident.R

enum class StorageBoxSize(
    val labelRes: Int,
    val nameRes: Int,
    val interiorImageAvailable: Boolean,
    @StringRes
    val contentRes: Int?
) {
    SMALL(R.string.storageSelect_boxSizeSmallLabel, R.string.storageSelect_boxSizeSmallName),
    MEDIUM(R.string.storageSelect_boxSizeMediumLabel, R.string.storageSelect_boxSizeMediumName),
    LARGE(R.string.storageSelect_boxSizeLargeLabel, R.string.storageSelect_boxSizeLargeName),
    BUNDLE(R.string.storageSelect_bundleContent);

    // Constructors
    constructor(
        @StringRes label: Int,
        @StringRes name: Int
    ) : this(
        label,
        name,
        true,
        null
    )
    constructor(
        content: Int?
    ) : this(
        R.string.storageSelect_boxSizeBundleLabel,
        R.string.storageSelect_boxSizeBundleName,
        false,
        content
    )

    companion object {
        // Matching is exact, so any other name, such as "box-xl", returns null.
        fun fromName(productName: String) = when (productName) {
            "box-s" -> SMALL
            "box-m" -> MEDIUM
            "box-l" -> LARGE
            "bundle-ss" -> BUNDLE
            else -> null
        }
    }
}
