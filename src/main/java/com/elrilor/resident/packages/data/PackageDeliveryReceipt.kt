/*
 * Pairs a package id with an image string, serialized through a generated Moshi adapter.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageDeliveryReceipt(val fetchPackageId: Int, val image: String)
