/*
 * Lays out a quantity stepper as one row: minus button, current number, plus button. Every action
 * and icon here shares one MutableState, so a click on either button changes the value that the
 * text and both tints read, and Compose recomposes the row.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class QuantityStepperContent(private val quantity: MutableState<Int>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = DecrementQuantityAction(quantity),
                content = RemoveQuantityIcon(quantity)
            )

            Text(
                text = quantity.value.toString(),
                modifier = Modifier.padding(horizontal = 8.dp),
                fontWeight = FontWeight.Bold
            )

            // IncrementQuantity stops at 20, the same bound at which AddQuantityIcon dims, so the
            // plus button looks inactive exactly when clicks stop changing the value, though it
            // stays clickable.
            IconButton(
                onClick = IncrementQuantity(quantity),
                content = AddQuantityIcon(quantity)
            )
        }
    }
}
