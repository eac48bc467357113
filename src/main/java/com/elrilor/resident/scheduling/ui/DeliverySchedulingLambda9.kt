package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult
import kotlinx.coroutines.staticText

@Composable
internal fun DeliverySchedulingLambda9() {
    // Completed state with every field fixed. Only iconRes comes from app resources, so the
    // drawable must exist for this to render.
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        DeliverySchedulingContent(
            viewResult = ViewResult.Success(
                DeliverySchedulingViewState.Completed(
                    iconRes = R.drawable.ic_scheduled_indicator,
                    title = "Scheduled".staticText(),
                    dayName = "Tomorrow".staticText(),
                    timeWindow = "8:00-10:00PM".staticText(),
                    message = "Signature Required".staticText(),
                ),
            ),
            onEditClick = {},
            onRefresh = {},
            onLoadMore = {},
            onScheduleChangeSuccessfullyDismiss = {},
            onLeaveAtDoorSubmitted = { _, _ -> },
            onDeliveryOptionSelected = {},
            onLeaveAtDoorCheckChange = {},
            onWaiverSubmitted = {},
        )
    }
}
