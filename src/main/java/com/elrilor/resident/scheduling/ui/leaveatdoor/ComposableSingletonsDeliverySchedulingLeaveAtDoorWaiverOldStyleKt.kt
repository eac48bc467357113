package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

/**
 * Shared button contents for the old-style waiver: a decline and an accept label.
 */
object ComposableSingletonsDeliverySchedulingLeaveAtDoorWaiverOldStyleKt {

    // Decline button label.
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.deliveryScheduling_leaveAtDoor_waiverDeclineButton))
    }

    // Accept button label.
    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.deliveryScheduling_leaveAtDoor_waiverAcceptButton))
    }
}
