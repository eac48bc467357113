/*
 * Renders a resident's current-packages screen in Compose. CurrentPackagesList is the entry point.
 * It shows a spinner during the first load. After that it shows a pull-to-refresh area holding
 * either the empty view or a lazy list of package-group cards, plus an optional details dialog, an
 * optional warehouse-pickup view and an optional reminder. All data comes in through the state
 * object and all user actions go out through the callback parameters, which are wrapped in action
 * objects remembered per callback. Each list row binds its own index into its callbacks, and a row
 * builds its pickup QR bitmap from the theme colours.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.QRCodeGenerator
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableText
import com.elrilor.resident.core.ui.staticText
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Screen content used when there are no current packages: the shared header, the caller's promo
 * cards, then a centred icon with two lines of guidance.
 */
@Composable
fun CurrentPackagesEmpty(
    name: String,
    openHistory: () -> Unit,
    promoCards: @Composable () -> Unit
) {
    // The whole column scrolls, so the header, promos and message stay reachable when together
    // they are taller than the screen. It also gives the surrounding SwipeRefresh scrollable
    // content to pull on.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The empty view has no LazyColumn, so it draws the header itself to match the list
        // layout.
        CurrentPackagesHeader(name, openHistory)
        promoCards()
        // The 64dp vertical padding separates the message block from the promos above it.
        Column(
            modifier = Modifier
                .padding(vertical = 64.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.packageOverview_emptyMessage),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onPrimary.copy(alpha = 0.9f),
                style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Normal)
            )
            Text(
                text = stringResource(R.string.packageOverview_openHistoryInstructions),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onPrimary.copy(alpha = 0.9f),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Greeting line, screen title and a history button at the row's end, shared by the empty view and
 * the package list.
 */
@Composable
fun CurrentPackagesHeader(
    name: String,
    openHistory: () -> Unit
) {
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        Row {
            // weight(1f) lets the text column take all width left over after the icon button,
            // which keeps the button pinned to the right edge.
            Column(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .weight(1f)
            ) {
                // The name is formatted into the string before upper-casing, so it comes out upper
                // case too. An empty name leaves only the surrounding text of the resource.
                Text(
                    text = stringResource(R.string.packageOverview_greeting, name)
                        .toUpperCase(Locale.current),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.subtitle2.copy(fontSize = 15.sp)
                )
                // The title sits 8dp below the greeting and uses the theme's h4 style.
                Text(
                    text = stringResource(R.string.packageOverview_header),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h4
                )
            }
            // The wrapper is remembered and keyed on openHistory, so it is rebuilt only when that
            // callback changes.
            IconButton(onClick = remember(openHistory) { HeaderHistoryClickAction(openHistory) }) {
                // The icon reuses the history screen's header string as its accessibility
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_history_indicator),
                    contentDescription = stringResource(R.string.packageHistory_header),
                    tint = MaterialTheme.colors.onPrimary
                )
            }
        }
    }
}

/**
 * One card for a package group. From top to bottom it holds an optional oversize banner, the
 * delivery status visualizer, an optional pickup QR code, an optional scheduling button and the
 * packages in the group. Whether the QR code appears is decided by the caller through qrCode.
 */
@Composable
fun CurrentPackagesItem(
    viewModel: CurrentPackageItemState,
    openPackageDetails: (Int) -> Unit,
    openQrCode: () -> Unit,
    openWarehouseDetails: () -> Unit,
    schedulePackage: () -> Unit,
    qrCode: ImageBitmap?
) {
    // The arguments are the surface colour, the outer modifier (24dp gap below the card), the
    // inner modifier (16dp vertical padding) and 4dp, passed positionally to FetchCard.
    FetchCard(
        MaterialTheme.colors.surface,
        Modifier.padding(bottom = 24.dp),
        Modifier.padding(vertical = 16.dp),
        4.dp
    ) {
        Column {
            // The banner shows only when the item is flagged oversize; otherwise the card starts
            // directly with the status visualizer.
            if (viewModel.oversize) {
                Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_package),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .padding(end = 12.dp)
                    )
                    Text(
                        text = stringResource(R.string.oversizeInfoModal_title),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }

            // collectAsState subscribes to the item's status flow, so the visualizer recomposes
            // whenever a new status is emitted.
            DeliveryStatusVisualizer(
                viewModel.statusVisualizerViewModel.collectAsState().value,
                openWarehouseDetails
            )

            // A null bitmap hides the image entirely; tapping the code calls openQrCode.
            if (qrCode != null) {
                Image(
                    bitmap = qrCode,
                    contentDescription = stringResource(R.string.accessibilityDesc_PickupQR),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable { openQrCode() }
                )
            }

            // StringResource.NoValue marks "no scheduling action", and in that case the button is
            // left out instead of being shown with empty text.
            if (viewModel.schedulingButtonTextRes != StringResource.NoValue) {
                PillButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp, bottom = 24.dp),
                    onClick = schedulePackage
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_schedule_indicator),
                        contentDescription = "",
                        modifier = Modifier.padding(
                            start = 8.dp, top = 4.dp,
                            end = 4.dp, bottom = 4.dp
                        ),
                    )
                    // composableText can yield null, and the button then shows an empty label
                    // beside the icon.
                    Text(
                        text = composableText(viewModel.schedulingButtonTextRes) ?: "",
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }

            // openPackageDetails receives the package's index within this group. The wrapper is
            // remembered and keyed on that callback.
            PackageGroupView(viewModel.packageGroup, remember(openPackageDetails) { PackageDetailsAction(openPackageDetails) })
        }
    }
}

/**
 * Top-level screen. state supplies items, greeting name and UI flags; the callbacks report user
 * actions. showDetails and clickScheduleAtIndex also receive the row index, which this function
 * fills in.
 */
@Composable
fun CurrentPackagesList(
    state: CurrentPackagesListState,
    hideDetails: () -> Unit,
    clickScheduleInDetailsWindow: () -> Unit,
    clickSupportInDetailsWindow: () -> Unit,
    refresh: () -> Unit,
    clickHistory: () -> Unit,
    showDetails: (spaceInListIndex: Int, packageInGroupIndex: Int) -> Unit,
    showPickupQrCode: () -> Unit,
    showWarehouseDetails: () -> Unit,
    clickScheduleAtIndex: (spaceInListIndex: Int) -> Unit,
    qrCodeGenerator: QRCodeGenerator,
    promoCards: @Composable () -> Unit,
    warehousePickupView: @Composable () -> Unit,
    autoSchedulingReminderView: @Composable () -> Unit
) {
    // Everything is wrapped in FetchTheme, so every MaterialTheme colour and style read below
    // comes from that theme.
    FetchTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primary)
                .testTag("current_packages_list"),
            contentAlignment = Alignment.TopStart
        ) {
            // During the first load only a centred spinner is shown; the dialog, the optional
            // views and the list are all skipped.
            if (state.initialLoad) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColorFor(MaterialTheme.colors.primary)
                )
            } else {
                val items = state.items

                // Colour values handed on as ARGB ints for QR code generation
                val primary = MaterialTheme.colors.primary.toArgb()
                // contentColorFor gives the colour meant to sit on primary. Both colours are
                // converted to ARGB ints here, outside the lazy list, and passed to every row's QR
                // generator.
                val onPrimary = MaterialTheme.colors
                    .contentColorFor(MaterialTheme.colors.primary)
                    .toArgb()

                // A non-null displayedDetails is what opens the details dialog. Its three actions
                // are each remembered against their own callback.
                val displayedDetails = state.mutableUi.displayedDetails
                if (displayedDetails != null) {
                    PackageDetailsDialog(
                        displayedDetails,
                        remember(hideDetails) { HideDetailsAction(hideDetails) },
                        remember(clickScheduleInDetailsWindow) { ClickScheduleInDetailsAction(clickScheduleInDetailsWindow) },
                        remember(clickSupportInDetailsWindow) { ClickSupportInDetailsAction(clickSupportInDetailsWindow) }
                    )
                }

                // The warehouse pickup view is composed only while the state flag is set,
                // independently of whether the list is empty.
                if (state.mutableUi.showWarehousePickup) {
                    warehousePickupView()
                }

                // The refresh indicator follows mutableUi.isRefreshing from the state, and a pull
                // gesture calls refresh through the remembered wrapper.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = state.mutableUi.isRefreshing),
                    onRefresh = remember(refresh) { RefreshAction(refresh) }
                ) {
                    // Both the empty view and the list sit inside SwipeRefresh, so pull-to-refresh
                    // works in either case. A missing greeting name becomes an empty string.
                    if (items.isEmpty()) {
                        CurrentPackagesEmpty(
                            name = state.greetingName ?: "",
                            openHistory = remember(clickHistory) { HistoryClickAction(clickHistory) },
                            promoCards = promoCards
                        )
                    } else {
                        // contentPadding keeps the cards 24dp from the sides, matching the empty
                        // view's horizontal padding, and adds 24dp at the bottom on top of the
                        // 16dp outer padding.
                        LazyColumn(
                            modifier = Modifier
                                .testTag("scrollable_current_packages_list")
                                .fillMaxSize()
                                .padding(bottom = 16.dp),
                            contentPadding =
                                PaddingValues(start = 24.dp, end = 24.dp, bottom = 24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The header and promos are list items, so they scroll away
                            // with the cards. The empty view draws the same header itself.
                            item {
                                // clickHistory is passed directly here; CurrentPackagesHeader
                                // wraps it in its own remembered action.
                                CurrentPackagesHeader(
                                    name = state.greetingName ?: "",
                                    openHistory = clickHistory
                                )
                            }

                            // Promo cards take one lazy item of their own, directly below the
                            // header.
                            item { promoCards() }

                            // Keys are built from the position, such as "spacing_item_2" for the
                            // third row, so a key follows the index rather than a particular
                            // package group. The content type comes from ItemKeyFunction over the
                            // same items.
                            items(
                                count = items.size,
                                key = { index -> "spacing_item_$index" },
                                contentType = ItemKeyFunction(items)
                            ) { index ->
                                val item = items[index]

                                // A pickup QR code is only shown while pickup is active for a user
                                // with a code. Without a residential user code there is no QR
                                // bitmap, whatever the status.
                                val qrCodeBitmap = item.residentialUserCode?.let { residentialUserCode ->
                                    val statusViewState by item.statusVisualizerViewModel.collectAsState()
                                    // Only pickupActive from the collected status decides whether
                                    // a bitmap is made. When it turns false, the row recomposes
                                    // with no QR code.
                                    if (statusViewState.pickupActive) {
                                        // The 200dp square is converted to whole pixels for the
                                        // current density; at density 2.0 this gives 400, used for
                                        // both width and height.
                                        val size = LocalDensity.current.run { 200.dp.toPx().toInt() }
                                        // The bitmap is regenerated only when the user code, the
                                        // pixel size or either colour changes, not on every
                                        // recomposition or status emission. The colours are passed
                                        // in the order onPrimary, then primary.
                                        remember(residentialUserCode, size, onPrimary, primary) {
                                            qrCodeGenerator.generateResidentUserIdCode(
                                                residentialUserCode,
                                                size,
                                                size,
                                                onPrimary,
                                                primary,
                                            ).asImageBitmap()
                                        }
                                    } else {
                                        // The row is inactive for pickup, so the card gets a null
                                        // bitmap and draws no QR image.
                                        null
                                    }
                                }

                                // The index is bound into these callbacks here, so
                                // CurrentPackagesItem only supplies the index within the group.
                                CurrentPackagesItem(
                                    viewModel = item,
                                    openPackageDetails = { packageInGroupIndex ->
                                        showDetails(index, packageInGroupIndex)
                                    },
                                    openQrCode = remember(showPickupQrCode) { OpenQrCodeAction(showPickupQrCode) },
                                    openWarehouseDetails = showWarehouseDetails,
                                    schedulePackage = { clickScheduleAtIndex(index) },
                                    qrCode = qrCodeBitmap
                                )
                            }

                            // Trailing space at the end of the package list
                            item { Box(Modifier.height(200.dp)) }
                        }
                    }
                    // The reminder is drawn over the list or the empty view, and only while the
                    // state asks for it.
                    if (state.mutableUi.showAutoSchedulingReminder) {
                        // The reminder is the last child inside SwipeRefresh, so it is composed
                        // after, and drawn above, the list or the empty view.
                        autoSchedulingReminderView()
                    }
                }
            }
        }
    }
}

// Sample current package item with three packages
@Preview
@Composable
private fun CurrentPackagesItemPreview() {
    // The preview passes a null qrCode, so no QR image appears even though a residential user code
    // is set, because QR bitmaps are only produced by CurrentPackagesList. The scheduling text is
    // not NoValue, so the button shows, and all four callbacks do nothing.
    CurrentPackagesItem(
        CurrentPackageItemState(
            representativePackageId = 1235,
            statusVisualizerViewModel = MutableStateFlow(
                StatusVisualizerViewState(
                    StatusFlowMode.DELIVERY,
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
