package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.elrilor.resident.core.ui.ViewResult

/**
 * Restarts AddressSetupDropdownMenu with the same arguments on recomposition.
 */
private class AddressSetupDropdownMenuRecompose(
    private val label: String,
    private val result: ViewResult<List<AddressSetupDropdownItem>>,
    private val onItemSelected: (Long?) -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Re-runs AddressSetupDropdownMenu with the captured arguments, passing changed with bit 0 set
     * and its other bits kept.
     */
    @Composable
    override operator fun invoke(p1: Composer?, p2: Int) {
        AddressSetupDropdownMenu(
            label = label,
            result = result,
            onItemSelected = onItemSelected,
            composer__ = p1,
            changed = changed or 0b1
        )
    }
}
