package com.elrilor.resident.packages.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.elrilor.resident.core.ui.QRCodeGenerator

class CurrentPackagesListItemContent(
    private val items: List<CurrentPackageItemState>,
    private val qrCodeGenerator: QRCodeGenerator,
    private val qrColor1: Int,
    private val qrColor2: Int,
    private val showDetails: (index: Int, historyIdx: Int) -> Unit,
    private val showPickupQrCode: () -> Unit,
    private val showWarehouseDetails: () -> Unit,
    private val clickScheduleAtIndex: (packageIdx: Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {

        // Throws if index is outside items.
        val item = items[index]

        // A pickup QR code is only shown while pickup is active for a user with a code
        val qrCodeBitmap = item.run {
            // Without a residential user code there is no QR bitmap, whatever the status.
            residentialUserCode?.let { residentialUserCode ->
                val statusViewState by item.statusVisualizerViewModel.collectAsState()
                // The status is collected as state, so the QR code appears or disappears as
                // pickupActive changes.
                if ((statusViewState as StatusVisualizerViewState).pickupActive) {
                    // The code is 200dp square in pixels for the current density; at density 2.625
                    // that is 525 by 525.
                    qrCodeGenerator.generateResidentUserIdCode(
                        residentialUserCode,
                        LocalDensity.current.run { 200.dp.toPx().toInt() },
                        LocalDensity.current.run { 200.dp.toPx().toInt() },
                        qrColor1,
                        qrColor2,
                    ).asImageBitmap()
                } else {
                    null
                }
            }
        }

        // The index is bound into these callbacks here, so CurrentPackagesItem only supplies
        // historyIdx.
        CurrentPackagesItem(
            item,
            { historyIdx -> showDetails(index, historyIdx) },
            showPickupQrCode,
            showWarehouseDetails,
            { clickScheduleAtIndex(index) },
            qrCodeBitmap,
        )
    }
}
