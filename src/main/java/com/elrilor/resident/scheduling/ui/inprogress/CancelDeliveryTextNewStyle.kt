/*
 * Shows the localized cancel-delivery string as plain Text, as a RowScope extension that can only
 * be called inside a Row.
 */
package com.elrilor.resident.scheduling.ui.inprogress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

@Composable
fun RowScope.CancelDeliveryTextNewStyle() = Text(text = stringResource(R.string.deliveryScheduling_action_cancelDelivery))
