/*
 * Shows a leave-at-door confirmation dialog and sends its yes or no answer to the agree or decline
 * callback. The user can also open a second, scrollable dialog that shows the waiver text. A
 * remembered flag links the two dialogs: the confirmation's viewWaiver callback sets it and the
 * waiver dialog's dismiss clears it. This lets the waiver text open over the confirmation without
 * closing it.
 */
package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.White
import com.elrilor.resident.core.ui.spannableStringToAnnotatedString
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState

@Composable
fun DeliverySchedulingLeaveAtDoorWaiverNewStyle(
    state: DeliverySchedulingViewState.LeaveAtDoorWaiver,
    agree: () -> Unit,
    decline: () -> Unit
) {
    // Kept across recompositions and starts false, so only the confirmation dialog shows at first.
    var isWaiverDialogShown by remember { mutableStateOf(false) }

    // Passing decline as the dismiss request means a back press or an outside tap counts the same
    // as answering no.
    Dialog(decline) {
        // True calls agree and false calls decline, and nothing here hides this dialog afterwards,
        // so the caller must remove it.
        OversizeNotHomeConfirmationContent(viewWaiver = { isWaiverDialogShown = true }) { answer ->
            if (answer)
                agree()
            else
                decline()
        }
    }

    // Composed after the first dialog, so it opens as a second window over it; clearing the flag
    // removes only this window.
    if (isWaiverDialogShown)
        WaiverDialogNewStyle(state.waiverText) { isWaiverDialogShown = false }
}

@Composable
fun WaiverDialogNewStyle(text: CharSequence, dismiss: () -> Unit) {
    Dialog(dismiss) {
        FetchCard(backgroundColor = White, modifier = Modifier.fillMaxSize()) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
            ) {
                // Scroll is applied before padding, so the padding moves with the text instead of
                // staying fixed.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(spannableStringToAnnotatedString(text))
                }
                // Declared after the Column in the same Box, so it draws over the text in the
                // top-right corner and stays in place while the text scrolls.
                IconButton(
                    onClick = dismiss,
                    modifier = Modifier.align(Alignment.TopEnd),
                    content = ComposableSingletonsDeliverySchedulingLeaveAtDoorWaiverNewStyleKt.lambda_1
                )
            }
        }
    }
}
