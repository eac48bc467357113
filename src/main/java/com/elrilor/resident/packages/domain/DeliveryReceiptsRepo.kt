/*
 * Fetches a package's receipt image URL through the authenticated API and keeps each non-null
 * result in memory, keyed by package id, for later calls.
 */
package com.elrilor.resident.packages.domain

import android.util.SparseArray
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.packages.data.PackageDeliveryReceipt

class DeliveryReceiptsRepo(
    val api: AuthenticatedApi
) {

    val receiptUrlsByPackageId = SparseArray<String>()

    suspend fun getPackageReceiptUrl(packageId: Int): String? {
        // Failed requests yield null and are not cached
        return receiptUrlsByPackageId.get(packageId) ?: runCatching {
            val receipt: PackageDeliveryReceipt? = api.requestDeliveryReceipt(packageId)
            receipt?.image
        }.getOrNull()?.also {
            // Only non-null URLs reach this point, so a package whose receipt or image is missing
            // is requested again on the next call.
            receiptUrlsByPackageId.put(packageId, it)
        }
    }

}
