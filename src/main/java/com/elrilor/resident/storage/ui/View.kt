/*
 * Holds two Compose pieces for the storage screens. The first is a segmented selector: it lays
 * equal-width tabs over a rounded translucent backdrop with a gradient layer, then passes the
 * measured tab positions to a caller-supplied indicator. The second is a promo card that appears
 * only when a coupon is present. The card renders the discount according to the coupon's type,
 * logs an analytics event before calling onClose, and calls onGetStarted from its button. The
 * selector uses SubcomposeLayout so the tabs are measured before the indicator is composed with
 * their positions.
 */
package com.elrilor.resident.storage.ui

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.Blue100
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchTabPosition
import com.elrilor.resident.core.ui.Red500
import com.elrilor.resident.storage.domain.StorageCoupon
import java.text.DecimalFormat

@Composable
fun StorageBoxSizeSelector(
    indicator: @Composable (tabPositions: List<FetchTabPosition>) -> Unit,
    tabs: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Surface below uses matchParentSize, so the backdrop takes whatever size the
    // SubcomposeLayout gives this Box and never drives that size itself.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier
                .matchParentSize()
                .padding(vertical = 4.dp),
            shape = RoundedCornerShape(25.dp),
            color = Color.Transparent,
        ) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Gray.copy(alpha = 0.4f), RoundedCornerShape(25.dp))
            )
            // Ending at Offset(0, infinity) makes the gradient run top to bottom. The alpha rises
            // from 0.7 to fully opaque by the 0.06 stop, and everything below that stop stays
            // solid Blue100.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .background(
                    brush = Brush.linearGradient(
                        start = androidx.compose.ui.geometry.Offset.Zero,
                        end = androidx.compose.ui.geometry.Offset(0f, Float.POSITIVE_INFINITY),
                        colorStops = arrayOf(
                            0.00f to Blue100.copy(alpha = 0.7f),
                            0.03f to Blue100.copy(alpha = 0.8f),
                            0.06f to Blue100.copy(alpha = 1.0f)
                        )
                    ),
                    shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp, bottomStart = 4.dp, bottomEnd = 4.dp)
                )
            )
        }

        SubcomposeLayout(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
        ) { constraints: Constraints ->
            val layoutWidth = constraints.maxWidth
            val tabMeasurables = subcompose(StorageSelectTabSlots.Tabs, tabs)
            // Integer division splits the width evenly and drops the remainder, so 1000px across 3
            // tabs gives 333px each and leaves 1px unused at the end. The tabs slot must emit at
            // least one child, because the size is the divisor.
            val tabWidth = layoutWidth / tabMeasurables.size
            val tabPlaceables = tabMeasurables.map {
                // Setting minWidth and maxWidth to the same value forces every tab to exactly
                // tabWidth, while the incoming height constraints are kept.
                it.measure(
                    constraints.copy(
                        minWidth = tabWidth,
                        maxWidth = tabWidth,
                    )
                )
            }
            // The tallest tab sets the row height, and the surface and indicator below are both
            // fixed to it. The fallback 0 only applies when nothing was measured.
            val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

            // This slot is measured to the tab row's height and the full available width, so it
            // fills the area behind the tabs.
            val selectTabSurfacePlace = subcompose(StorageSelectTabSlots.Surface) {
                Box(Modifier.fillMaxSize())
            }.map { m ->
                // Measure the surface to the height of the tab row
                m.measure(constraints.copy(minHeight = layoutHeight, maxHeight = layoutHeight))
            }

            // Placement order is drawing order: the surface first, then the tabs, then the
            // indicator on top.
            layout(layoutWidth, layoutHeight) {
                selectTabSurfacePlace.forEach { it.place(0, 0) }

                // Placing tabs
                tabPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(index * tabWidth, 0)
                }

                // Pixel offsets are converted to dp for the indicator. For example, with tabWidth
                // 333px at density 2, the second tab gets left 166.5dp. Its width is the measured
                // width, which equals tabWidth because of the fixed constraints above.
                val tabPositions = tabPlaceables.mapIndexed { index, placeable ->
                    FetchTabPosition(
                        left = (index * tabWidth).toDp(),
                        width = placeable.width.toDp()
                    )
                }
                // The indicator is subcomposed inside the placement block because tabPositions
                // only exists after the tabs are measured. It is measured with a fixed height but
                // unbounded width and placed at the origin, so it must offset itself using the
                // positions it receives.
                subcompose(StorageSelectTabSlots.Indicator) {
                    indicator(tabPositions)
                }.forEach {
                    it.measure(Constraints.fixedHeight(layoutHeight)).placeRelative(0, 0)
                }
            }
        }
    }
}

@Composable
fun StoragePromoCard(
    coupon: StorageCoupon?,
    onClose: () -> Unit,
    onGetStarted: () -> Unit,
) {
    // A null coupon renders nothing at all, not even the empty card.
    coupon?.let {
        Card(
            modifier = Modifier.padding(bottom = 16.dp),
            shape = RoundedCornerShape(12.dp),
        ) {
            // IntrinsicSize.Max lets this Box size its height to its tallest child, with the close
            // button overlaid at the top end.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                // The dismiss event, tagged with the current userId, is logged before onClose
                // runs, so it is recorded even if onClose removes the card.
                IconButton(onClick = {
                    AnalyticsUtil.firebaseAnalytics.logEvent(
                        "storage_promo_dismiss",
                        Bundle().apply { putString("userId", AnalyticsUtil.userId) })
                    onClose()
                }, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.storagePromo_springCleaning_title),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.storagePromo_springCleaning_subtitle),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        color = FetchColors.primary,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceAround,
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        Column(Modifier.padding(end = 24.dp), horizontalAlignment = Alignment.Start) {
                            Text(buildAnnotatedString {
                                // Only PercentOff and AmountOff produce discount text. Any other
                                // type leaves this line empty, while the "for life" caption below
                                // still shows.
                                when (it.type) {
                                    StorageCoupon.Type.PercentOff -> {
                                        withStyle(
                                            SpanStyle(
                                                fontSize = 70.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) {
                                            // discountFormatted is appended exactly as given,
                                            // followed by "% " and the localized off text, so it
                                            // should not already contain a percent sign.
                                            append(it.discountFormatted)
                                        }
                                        append("% " + stringResource(R.string.storagePromo_springCleaning_offText))
                                    }

                                    StorageCoupon.Type.AmountOff -> {
                                        append("$")
                                        withStyle(
                                            SpanStyle(
                                                fontSize = 60.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) {
                                            // The pattern groups thousands and keeps at most two
                                            // fraction digits, dropping trailing zeros. For
                                            // example, 1234.5 becomes "1,234.5" and 10.0 becomes
                                            // "10". The default locale's symbols are used.
                                            val df = DecimalFormat("#,###.##")
                                            append(df.format(it.discount))
                                        }
                                        append(" " + stringResource(R.string.storagePromo_springCleaning_offText))
                                    }

                                    else -> {}
                                }
                            })
                            Text(
                                stringResource(R.string.storagePromo_springCleaning_forLife),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = FetchColors.primary,
                            )
                        }
                        // The image is decorative and has no content description, so screen
                        // readers skip it.
                        Image(painterResource(id = R.drawable.storage_bin_stack), null)
                    }
                    Text(
                        buildAnnotatedString {
                            // The bold style pushed here covers all text appended until pop()
                            // below, which is the whole price line.
                            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                            // The index ranges are end-exclusive character offsets into the final
                            // formatted string: 10 until 16 spans six characters, the length of
                            // "$12.99", which gets struck through. They line up only if the
                            // localized template puts the first price at offset 10.
                            addStyle(
                                SpanStyle(textDecoration = TextDecoration.LineThrough),
                                10,
                                16
                            )
                            // 17 until 22 spans five characters, matching "$6.49", which is shown
                            // red at 18sp. This assumes one character of template text between the
                            // two prices.
                            addStyle(
                                SpanStyle(color = Red500, fontSize = 18.sp),
                                17,
                                22
                            )
                            // The prices are passed to the string resource as format arguments,
                            // with the dollar signs escaped, so the template decides where they
                            // appear.
                            append(stringResource(R.string.storagePromo_springCleaning_asLowAs, "\$12.99", "\$6.49"))
                            pop()
                        },
                        modifier = Modifier.padding(top = 16.dp)
                    )

                    // Unlike the close button, this button logs no analytics event and only
                    // delegates to onGetStarted.
                    Button(
                        onClick = { onGetStarted() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        Text(stringResource(R.string.storagePromo_springCleaning_getStarted))
                    }
                    Text(stringResource(R.string.storagePromo_springCleaning_limited))
                }
            }
        }
    }
}
