/*
 * Holds a required package id with an optional image URL, warehouse id and type code.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageLabelInfo(
    val fetchPackageId: Int, val imageUrl: String?,
    val warehouseId: Int?, val packageType: Int?
)
