/*
 * Shows a terms-and-conditions sheet that the user cannot dismiss, plus an error alert, both
 * driven by the view model's state flow. TermsAndConditionsModal collects that state and draws the
 * sheet only while state.show is true. It wires the inner view's callbacks to the view model:
 * closing passes the checkbox value to executeAcceptTermsUseCase, and link taps open the current
 * terms or privacy URL through linkNavigator. TermsAndConditionsView holds the checkbox state
 * itself and builds a four-part agreement sentence whose second and fourth parts act as links.
 */
package com.elrilor.resident.terms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.collectAsState
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.composableTextSafe

@Composable
fun TermsAndConditionsModal(
    viewModel: TermsAndConditionsViewModel,
) {
    // The by delegate reads the collected value, so each new emission recomposes the whole modal.
    val state by viewModel.state.collectAsState()

    // The error alert sits inside this check too, so an error is only shown while the sheet itself
    // is shown.
    if (state.show) {
        // The dismiss callback is empty and back-press and outside-tap dismissal are off, so only
        // a state change with show set to false removes the sheet. Turning off the platform
        // default width lets the content span the full screen width.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The card is aligned to the bottom of a full-size Box, so it sits as a bottom
                // sheet over the dialog area.
                FetchRoundTopCard(
                    MaterialTheme.colors.surface,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .clickable(enabled = false) { },
                    Modifier,
                    content = {
                        TermsAndConditionsView(
                            attemptClose = { showStudentDialog ->
                                viewModel.executeAcceptTermsUseCase(showStudentDialog)
                            },
                            onClickTerms = {
                                viewModel.state.value.termsUrl?.let {
                                    // The URL is read from state.value when the tap happens, not
                                    // from the state captured at composition, so the latest URL is
                                    // used. A null URL makes the tap do nothing.
                                    viewModel.linkNavigator.open(it)
                                }
                            },
                            onClickPrivacy = {
                                viewModel.state.value.privacyPolicyUrl?.let {
                                    viewModel.linkNavigator.open(it)
                                }
                            })
                    }
                )
            }
        }

        // The alert appears whenever the state carries a non-null string resource. Tapping outside
        // it and pressing OK both go through dismissError.
        state.stringResource?.let { stringRes ->
            AlertDialog(
                text = {
                    Text(
                        text = composableTextSafe(stringRes),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1.copy(
                            color = contentColorFor(
                                backgroundColor = MaterialTheme.colors.surface
                            )
                        )
                    )
                },
                onDismissRequest = {
                    viewModel.dismissError()
                },
                buttons = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(
                            onClick = { viewModel.dismissError() }
                        ) {
                            Text(text = stringResource(id = R.string.generic_action_ok))
                        }
                    }
                }
            )
        }
    }
}

/**
 * Closing is never blocked here when the box is unchecked. The checked value is handed to
 * attemptClose, and the caller decides what happens.
 */
@Composable
fun TermsAndConditionsView(
    attemptClose: (showStudentDialog: Boolean) -> Unit,
    onClickTerms: () -> Unit,
    onClickPrivacy: () -> Unit,
) {
    // remember keeps the value across recompositions but not after this view leaves composition.
    // If show turns false and then true again, the box starts unchecked.
    var checked by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(all = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.terms_titleText),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.h5
        )

        Text(
            text = stringResource(id = R.string.terms_instructionsText),
            modifier = Modifier.padding(bottom = 16.dp),
        )

        Row(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = { checked = it },
                modifier = Modifier.padding(end = 16.dp)
            )
            val first = stringResource(id = R.string.terms_checkboxActionText_1)
            val second = stringResource(id = R.string.terms_checkboxActionText_2)
            val third = stringResource(id = R.string.terms_checkboxActionText_3)
            val fourth = stringResource(id = R.string.terms_checkboxActionText_4)
            // The offsets mark where each appended part lands in newText. For example, with part
            // lengths 10, 5, 5 and 14, the terms link covers 10 until 15 and the privacy link
            // covers 20 until 34. Since until excludes the end, each range stops at the last
            // character of its part. If the string order below changes, these sums must change
            // with it.
            val termsStart = first.length
            val termsEnd = first.length + second.length
            val privacyStart = first.length + second.length + third.length
            val privacyEnd = first.length + second.length + third.length + fourth.length
            val newText = buildAnnotatedString {
                append(first)
                withStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(second)
                }
                append(third)
                withStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(fourth)
                }
            }
            // A tap at an offset in the first or third part matches neither range, so the when
            // does nothing.
            ClickableText(
                text = newText,
                onClick = { offset ->
                    when (offset) {
                        in termsStart until termsEnd -> {
                            onClickTerms()
                        }
                        in privacyStart until privacyEnd -> {
                            onClickPrivacy()
                        }
                    }
                }
            )
        }

        // The button always triggers attemptClose and passes the current checkbox value, whether
        // or not the box is checked.
        PillButton(
            text = stringResource(id = R.string.generic_action_close),
            onClick = {
                attemptClose(checked)
            }
        )

    }
}
