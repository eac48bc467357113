package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.ViewResult

/**
 * Restarts AddressSetupDropdownMenu with the same arguments on recomposition.
 */
private class AddressSetupDropdownMenuRecompose(
    private val label: String,
    private val result: ViewResult<List<AddressSetupDropdownItem>>,
    private val onItemSelected: (Long?) -> Unit,
    private val changed: Int
) {
    /**
     * Re-runs AddressSetupDropdownMenu with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        AddressSetupDropdownMenu(
            label = label,
            result = result,
            onSelected = onItemSelected
        )
    }
}
