/*
 * Renders the dialog body that asks a resident to confirm an oversize not-home choice. A
 * bold-highlighted message sits above a checkbox row, and the checkbox state is held locally. The
 * confirm button stays disabled until the box is ticked. Tapping the bold liability text calls
 * viewWaiver. The confirm button reports the checkbox state through dismiss, while closing the
 * dialog another way always reports false.
 */
package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent
import com.elrilor.resident.core.ui.GenericDialogTextBody
import com.elrilor.resident.core.ui.Gray700

@Composable
fun OversizeNotHomeConfirmationContent(
    viewWaiver: () -> Unit,
    dismiss: (Boolean) -> Unit,
) {
    // Starts unticked and survives recomposition; it drives the checkbox, enables the button and
    // supplies the value passed to dismiss on confirm.
    val termsAccepted = remember { mutableStateOf(false) }
    val title = stringResource(R.string.oversizeNotHomeConfirmationModal_title)
    val buttonText = stringResource(R.string.oversizeConfirmationModal_button)
    GenericDialogContent(
        title = title,
        message = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Joins three resource strings with single spaces, bolding only the middle one in
                // Gray700 on top of the body1 typography.
                val have = buildAnnotatedString {
                    append(stringResource(R.string.oversizeNotHomeConfirmation_body1))
                    append(" ")
                    val textStyle = MaterialTheme.typography.body1.copy(color = Gray700, fontWeight = FontWeight.Bold)
                    withStyle(style = textStyle.toSpanStyle()) {
                        append(stringResource(R.string.oversizeNotHomeConfirmation_body2))
                    }
                    append(" ")
                    append(stringResource(R.string.oversizeNotHomeConfirmation_body3))
                }
                GenericDialogTextBody(text = have)
                Spacer(Modifier.height(12.dp))
                // Centers the checkbox and liability text as one group within the left-aligned
                // column.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    // Writes straight into termsAccepted, so ticking recomposes the dialog and
                    // re-evaluates whether the button is enabled.
                    Checkbox(
                        checked = termsAccepted.value,
                        onCheckedChange = { termsAccepted.value = it },
                    )
                    // Kept in a variable so the click handler can locate where this text begins
                    // inside the built string.
                    val linkText = stringResource(R.string.oversizeNotHomeConfirmationLiability_body2)
                    val annotatedString = buildAnnotatedString {
                        append(stringResource(R.string.oversizeNotHomeConfirmationLiability_body1))
                        append(" ")
                        withStyle(
                            style = MaterialTheme.typography.body2.copy(
                                color = Gray700,
                                fontWeight = FontWeight.Bold
                            ).toSpanStyle()
                        ) {
                            append(linkText)
                        }
                    }
                    // The click offset is compared with the first index of linkText; for example,
                    // if body1 is 20 characters, the link starts at 21, so a tap at offset 25
                    // opens the waiver and a tap at 10 does nothing.
                    ClickableText(
                        text = annotatedString,
                        onClick = {
                            // A tap at or after the start of the link text opens the waiver
                            if (it >= annotatedString.indexOf(linkText)) {
                                viewWaiver()
                            }
                        }
                    )
                }
            }
        },
        buttonText = buttonText,
        isButtonEnabled = termsAccepted.value,
        onButtonClick = {
            dismiss.invoke(termsAccepted.value)
        },
        onDismiss = {
            dismiss.invoke(false)
        }
    )
}
