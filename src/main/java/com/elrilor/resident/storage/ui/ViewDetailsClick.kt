/*
 * Click handler that passes the selected box's details route to onViewDetails, reading the state
 * when clicked rather than when built.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import com.elrilor.resident.storage.domain.Price

class ViewDetailsClick(
    private val onViewDetails: (String?) -> Unit,
    private val selectedBox: MutableState<Price.BoxPrice>
) : () -> Unit {
    override fun invoke() {
        onViewDetails(selectedBox.value.options.detailsRoute)
    }
}
