package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass

/**
 * One page of the resident's packages from fetchPackages/my. Fields in the order
 * PackagesHistoryPageJsonAdapter builds it.
 */
@JsonClass(generateAdapter = true)
data class PackagesHistoryPage(
    val content: List<FetchPackageDto>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
