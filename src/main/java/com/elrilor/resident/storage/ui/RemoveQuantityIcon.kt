/*
 * Draws the stepper's minus icon, tinted from the same quantity state that QuantityStepperContent
 * hands to the decrement action; reading quantity.value during composition redraws the tint on
 * each change.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

class RemoveQuantityIcon(private val quantity: MutableState<Int>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val minusIcon = Icons.Rounded.Remove
        val contentDescription = stringResource(id = R.string.accessibilityDesc_storageSelect_removeQuantity)
        // Dimmed when the quantity is already at its minimum
        val tint = if (quantity.value > 1) Color.Black else Color.Black.copy(alpha = 0.2f)
        // At quantity 2 the tint is solid black; at 1, the value QuantityDefault starts from, it
        // falls to 20% alpha.
        Icon(
            imageVector = minusIcon,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
