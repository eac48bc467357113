/*
 * Renders a leave-at-door waiver as scrollable waiver text from the view state, followed by a row
 * holding a decline button and an agree button. Apart from scroll position it keeps no state, and
 * the buttons only call the callbacks the caller supplies, so the answer is handled outside this
 * function.
 */
package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elrilor.resident.core.ui.spannableStringToAnnotatedString
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState

@Composable
fun DeliverySchedulingLeaveAtDoorWaiverOldStyle(
    state: DeliverySchedulingViewState.LeaveAtDoorWaiver,
    agree: () -> Unit,
    decline: () -> Unit
) {
    // Scroll comes before padding, so the padding lies inside the scrollable area and moves with
    // the content when long waiver text overflows the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = spannableStringToAnnotatedString(state.waiverText)
        )

        // fillMaxWidth stretches the row across the column so that Arrangement.End can push the
        // buttons to the right edge; a row that only wraps its content would leave End with
        // nothing to arrange.
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Decline is placed before agree, so agree ends up rightmost in the row.
            TextButton(onClick = decline, content = ComposableSingletonsDeliverySchedulingLeaveAtDoorWaiverOldStyleKt.lambda_1)

            TextButton(onClick = agree, content = ComposableSingletonsDeliverySchedulingLeaveAtDoorWaiverOldStyleKt.lambda_2)
        }
    }
}
