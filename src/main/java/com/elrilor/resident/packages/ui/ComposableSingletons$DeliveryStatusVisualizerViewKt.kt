package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

internal object `ComposableSingletons$DeliveryStatusVisualizerViewKt` {
    /**
     * Half-alpha primary keeps the info icon visually secondary; it is centred vertically in its
     * row with a 2dp gap before it.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.accessibilityDesc_Info),
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 2.dp),
            tint = MaterialTheme.colors.primary.copy(alpha = 0.5f)
        )
    }

    /**
     * Empty content, for a row slot that should show nothing.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {}
}
