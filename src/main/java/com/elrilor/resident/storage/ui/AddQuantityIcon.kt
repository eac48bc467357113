/*
 * Draws the stepper's plus icon, tinted from the same MutableState that IncrementQuantity raises;
 * reading quantity.value during composition makes Compose redraw the tint whenever the count
 * changes.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

class AddQuantityIcon(private val quantity: MutableState<Int>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val plusIcon = Icons.Rounded.Add
        val contentDescription = stringResource(id = R.string.accessibilityDesc_storageSelect_addQuantity)
        // Dimmed when the quantity is already at its maximum
        val tint = if (quantity.value < 20) Color.Black else Color.Black.copy(alpha = 0.2f)
        // At quantity 19 the tint is solid black; at 20, the cap IncrementQuantity enforces, it
        // falls to 20% alpha.
        Icon(
            imageVector = plusIcon,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
