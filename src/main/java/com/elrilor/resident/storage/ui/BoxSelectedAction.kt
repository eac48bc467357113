/*
 * Click handler for one box price, shaped as a plain () -> Unit. It first writes the price into
 * the shared selection state, then logs a storage_box_selected Firebase event carrying the box
 * name and the current user id.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf

import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.domain.sanitizeForFirebase
import com.elrilor.resident.storage.domain.Price

class BoxSelectedAction(
    private val product: Price.BoxPrice,
    private val selectedBox: MutableState<Price.BoxPrice>,
) : () -> Unit {
    override fun invoke() {
        selectedBox.value = product
        val bundle = bundleOf(
            "box" to product.productName.sanitizeForFirebase()
        ).also { it.putString("userId", AnalyticsUtil.userId) }
        AnalyticsUtil.firebaseAnalytics.logEvent("storage_box_selected", bundle)
    }
}
