/*
 * Draws a full-size card modal that reminds the user about auto scheduling and offers two exits,
 * both handed back to the caller. The close button calls dismiss and the primary pill button calls
 * navigateToScheduling. The composable keeps no state of its own, so whether the modal closes
 * after navigating depends on what the caller does in those lambdas.
 */
package com.elrilor.resident.autoscheduling.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.PillButton

@Composable
fun AutoSchedulingReminderModalContent(
    navigateToScheduling: () -> Unit,
    dismiss: () -> Unit,
) {
    FetchTheme {
        FetchCard(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = MaterialTheme.colors.surface,
        ) {
            // The column aligns children to the start by default. Each text and the button
            // override this with CenterHorizontally, so only the header box keeps start alignment.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The box takes its height from its tallest child, the padded image, so the close
                // button is layered over the image's top-end corner instead of taking a row of its
                // own.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CloseButton(
                        onClick = { dismiss() },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp),
                        size = 48.dp,
                    )
                    // A null content description marks the illustration as decorative, so
                    // accessibility services skip it and the header text carries the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.ic_courier_with_box_at_door),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp),
                    )
                }
                Text(
                    text = stringResource(id = R.string.autoScheduling_header),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp),
                )
                Text(
                    text = stringResource(id = R.string.autoScheduling_reminder_body),
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
                )
                // The contentPadding of 8dp horizontal and 12dp vertical sits inside the pill
                // around its label, while this outer padding spaces the button from its
                // neighbours. The gap under the body text is its own 24dp bottom padding plus 16dp
                // here, 40dp in all.
                PillButton(
                    onClick = { navigateToScheduling() },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp, bottom = 24.dp),
                    backgroundColor = MaterialTheme.colors.primary,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.autoScheduling_setUpAutoScheduling),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
        }
    }
}
