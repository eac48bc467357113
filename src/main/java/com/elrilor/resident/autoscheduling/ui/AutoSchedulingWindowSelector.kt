/*
 * Draws one day group's window picker from an AutoSchedulingWindowState: an icon and a bold
 * header, then a radio group of its available windows. Selection is not held here. The caller's
 * state decides which radio is on, and both the row and its radio pass the tapped window to
 * selectOption. The marked row therefore changes only after the caller updates activeWindowId.
 */
package com.elrilor.resident.autoscheduling.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow

/**
 * One day group's picker: its icon and header, then one selectable row per available window. The
 * row whose id equals [AutoSchedulingWindowState.activeWindowId] is marked; a tap reports the
 * window through [selectOption].
 */
@Composable
fun AutoSchedulingWindowSelector(
    windowState: AutoSchedulingWindowState,
    selectOption: (AutoSchedulingWindow) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = windowState.iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp),
            )
            Text(
                text = stringResource(id = windowState.headerRes),
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
            )
        }
        // selectableGroup marks the rows as one radio group for accessibility services.
        Column(modifier = Modifier.selectableGroup().padding(top = 8.dp)) {
            windowState.availableWindows.forEach { window ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { selectOption(window) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = window.deliveryWindowId == windowState.activeWindowId,
                        onClick = { selectOption(window) },
                    )
                    Text(
                        text = if (window == AutoSchedulingWindow.NEXT_AVAILABLE) {
                            stringResource(id = R.string.autoScheduling_window_nextAvailable)
                        } else {
                            // Every other window fills the two format arguments with its startTime
                            // and endTime.
                            stringResource(id = R.string.packageDetails_deliveryWindow, window.startTime, window.endTime)
                        },
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}
