/*
 * Renders a card body from two flags fixed at construction: allowed chooses between a toggle
 * button and an alert sign-up button, and enabled chooses the text and button label when allowed
 * is true. The toggle never changes any state itself; it reports the requested new value through
 * onClick, so the label only flips when the caller rebuilds this object with the new enabled flag.
 * The sign-up branch instead keeps its own remembered done and loading flags, which last only
 * while that branch stays in composition.
 */
package com.elrilor.resident.autoscheduling.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.PillButton
import kotlinx.coroutines.launch

// Card content: explains the leave-at-door setting and offers a toggle, or an alert sign-up when it is not available.
class EnableLeaveAtDoorCardContent(
    private val allowed: Boolean,
    private val enabled: Boolean,
    private val onClick: (Boolean) -> Unit,
) {

    /**
     * Called with the BoxScope of the card it fills, like a BoxScope content slot.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Horizontal padding only; the vertical spacing comes from the Column below.
        val modifier = Modifier
            .padding(top = 0.dp, bottom = 0.dp, start = 12.dp, end = 12.dp)
        Row(
            modifier = modifier
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.leaveAtDoor_header),
                    style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(
                            top = 0.dp,
                            bottom = 12.dp,
                            start = 0.dp,
                            end = 0.dp
                        )
                )
                // Both flags pick the text: allowed and enabled gives the disable text, allowed
                // and not enabled gives the enable text, and allowed false ignores enabled and
                // gives the unavailable explanation.
                Text(
                    text = if (allowed) {
                        if (enabled) {
                            stringResource(R.string.leaveAtDoor_disableText)
                        } else {
                            stringResource(R.string.leaveAtDoor_enableText)
                        }
                    } else {
                        stringResource(R.string.leaveAtDoor_unavailable_explanation)
                    },
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                )
                if (!allowed) {
                    // These flags exist only inside this branch, so if allowed turns true and then
                    // false again, they are created anew and the label goes back to the alert-me
                    // text.
                    val done = remember {
                        mutableStateOf(false)
                    }
                    val loading = remember {
                        mutableStateOf(false)
                    }
                    val scope = rememberCoroutineScope()
                    Box(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // The button is disabled whenever loading is true, and its label follows
                        // done, so one tap switches it from the alert-me text to the done text.
                        PillButton(modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(0.8f)
                            .align(Alignment.Center), text = stringResource(
                            if (done.value) {
                                R.string.leaveAtDoor_unavailable_done
                            } else {
                                R.string.leaveAtDoor_unavailable_alertMe
                            }
                        ), enabled = !loading.value, onClick = {
                            scope.launch {
                                // The three writes run in order inside one coroutine on the
                                // composition's scope; afterwards only done stays true, and it
                                // stays true for as long as this state is remembered.
                                loading.value = true
                                done.value = true
                                loading.value = false
                            }
                        })
                        // The spinner sits at the centre of the same Box and overlays the button.
                        if (loading.value) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }

                } else {
                    Box(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // The toggle button uses the same layout as the sign-up button but has no
                        // loading state of its own.
                        PillButton(modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(0.8f)
                            .align(Alignment.Center),
                            text = stringResource(
                                if (enabled) {
                                    // Here the label names the action the tap performs, so enabled
                                    // true shows the disable label.
                                    R.string.leaveAtDoor_buttonTextDisable
                                } else {
                                    R.string.leaveAtDoor_buttonTextEnable
                                }
                            ),
                            onClick = {
                                onClick.invoke(!enabled)
                            })
                    }
                }
            }
        }
    }
}
