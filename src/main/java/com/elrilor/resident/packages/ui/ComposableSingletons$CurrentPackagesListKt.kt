package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.staticText
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every lambda here captures nothing, so one shared instance serves every caller instead of a new
 * one per call.
 */
internal object `ComposableSingletons$CurrentPackagesListKt` {
    // Trailing space at the end of the package list
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.height(200.dp))
    }

    /**
     * Tinted onPrimary, so it expects a primary-coloured background; the history header text
     * doubles as its accessibility description.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_history_indicator),
            contentDescription = stringResource(R.string.packageHistory_header),
            tint = MaterialTheme.colors.onPrimary
        )
    }

    // Sample current package item with three packages
    val lambda_3: @Composable () -> Unit = {
        CurrentPackagesItem(
            CurrentPackageItemState(
                representativePackageId = 1235,
                statusVisualizerViewModel = MutableStateFlow(
                    StatusVisualizerViewState(
                        2,
                        true,
                        false,
                        false,
                        false,
                        false,
                        staticText("Not Scheduled"),
                        staticText("Schedule It Now"),
                        StringResource.NoValue,
                        StringResource.NoValue,
                        false
                    )
                ),
                residentialUserCode = "AVA123",
                packageGroup = PackageGroupViewState(
                    listOf(
                        PackageCardViewState("Amazon", null, "Amazon", "123971293719237"),
                        PackageCardViewState("Target", null, "UPS", "1293719230-119a"),
                        PackageCardViewState("Amazon", null, "Amazon", "162318361")
                    )
                ),
                schedulingButtonTextRes = staticText("Schedule"),
                oversize = false
            ),
            {},
            {},
            {},
            {},
            null
        )
    }
}
