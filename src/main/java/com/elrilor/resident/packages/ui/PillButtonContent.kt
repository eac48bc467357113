package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.composableText

/**
 * Row content for the scheduling pill: indicator icon, then the label from
 * schedulingButtonTextRes.
 */
class PillButtonContent(
    private val viewModel: CurrentPackageItemState,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        // Icon padding is 8dp at the start and 4dp toward the text, and the text adds 8dp at the
        // end, so both outer edges get 8dp.
        Icon(
            painter = painterResource(R.drawable.ic_schedule_indicator),
            contentDescription = "",
            modifier = Modifier.padding(
                start = 8.dp, top = 4.dp,
                end = 4.dp, bottom = 4.dp
            ),
        )
        // When composableText yields null, the pill keeps its icon but shows no label.
        Text(
            text = composableText(viewModel.schedulingButtonTextRes) ?: "",
            modifier = Modifier.padding(end = 8.dp),
        )
    }
}
