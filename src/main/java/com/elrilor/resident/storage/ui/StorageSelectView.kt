/*
 * Renders the storage shop screen, where the user picks a box size, sees its monthly price and any
 * coupon, and adds it to the cart or goes to the cart, details or support screens. The view-model
 * overload collects the cart view state. It shows a spinner while loading and hands content state
 * to the stateless overload, wiring callbacks to navigation and analytics. Inside, a tab row, a
 * horizontal pager and a shared selectedProduct state stay in step: a tab tap sets the product,
 * which scrolls the pager, and a pager swipe sets the product back. The price panel, quantity and
 * bottom action row all read that one selected product.
 */
package com.elrilor.resident.storage.ui

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BadgedBox
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.core.ui.Blue100
import com.elrilor.resident.core.ui.Blue900
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.Red500
import com.elrilor.resident.core.ui.fetchPagerTabIndicatorOffset
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Stateful entry point that maps view state to UI and turns each callback into a navigation route,
 * so the stateless overload below never touches the view-model.
 */
@Composable
fun StorageSelectView(viewModel: StorageCartViewModel, size: StorageBoxSize? = null) {
    // collectAsState recomposes this when on each new view state; any state other than loading or
    // content falls to the empty else branch and draws nothing.
    when (val viewState = viewModel.viewState.collectAsState().value) {
        is StorageCartViewState.StorageCartLoading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        is StorageCartViewState.StorageCartContentViewState -> {
            // Calls the stateless overload; size is passed through so a caller can open the screen
            // on a given box type.
            StorageSelectView(
                viewState,
                onAddToCart = viewModel::onAddToCart,
                onViewCart = {
                    viewModel.launchNavigation(StorageNavigation.Cart.route)
                },
                onViewDetails = { route ->
                    val bundle = Bundle().apply {
                        // Each analytics event in this file carries the same single userId
                        // parameter.
                        putString("userId", AnalyticsUtil.userId)
                    }
                    AnalyticsUtil.firebaseAnalytics.logEvent("view_storage_details", bundle)
                    viewModel.launchNavigation(route ?: StorageNavigation.BinDetails.route)
                },
                onViewCTA = { greeting ->
                    val bundle = Bundle().apply {
                        // The greeting is appended to the support route as is, with no encoding; a
                        // blank greeting gives the bare "support" route.
                        putString("userId", AnalyticsUtil.userId)
                    }
                    AnalyticsUtil.firebaseAnalytics.logEvent("storage_order_quote", bundle)
                    viewModel.launchNavigation(
                        if (greeting.isBlank()) "support"
                        else "support?greeting=$greeting"
                    )
                },
                size
            )
        }
        else -> {
        }
    }
}

/**
 * Stateless screen body; all effects leave through the four callbacks, so it can be driven by any
 * content state.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun StorageSelectView(
    viewState: StorageCartViewState.StorageCartContentViewState,
    onAddToCart: (Price.BoxPrice, Int) -> Unit,
    onViewCart: () -> Unit,
    onViewDetails: (String?) -> Unit,
    onViewCTA: (String) -> Unit,
    size: StorageBoxSize? = null
) {
    // Without a matching default size, start on the second product (or the only one)
    val initialItem = viewState.products.indexOfFirst { it.boxType == size }
        .let { if (it < 0) 1.coerceAtMost(viewState.products.size - 1) else it }
    // An empty product list makes initialItem -1 (1.coerceAtMost(-1)), getOrNull returns null and
    // the screen emits nothing. Example: three products and no matching size gives index 1, the
    // second product.
    val product = viewState.products.getOrNull(initialItem) ?: return
    // Hoisted above the Box so both the scrolling column and the "How it works" button share one
    // scroll position.
    val scrollState = rememberScrollState()
    // The constant key runs this once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        AnalyticsUtil.firebaseAnalytics.logEvent(
            "view_storage_shop",
            Bundle().apply {
                putString("userId", AnalyticsUtil.userId)
            }
        )
    }
    Box(
        Modifier
            .background(BackgroundBlue)
            .fillMaxSize()
    ) {
        // Seeded once from the initial product; because remember has no key, a later product list
        // does not reset it, and all the panels below read this value.
        var selectedProduct by remember { mutableStateOf(product) }
        // The "what fits" text follows the selected box type and is looked up again on each
        // recomposition after a selection change.
        val fitsRes = getBinWhatFitsResource(selectedProduct.boxType)
        // Keyed on selectedProduct, so switching products brings the quantity back to 1;
        // rememberSaveable keeps it across configuration changes.
        var quantity by rememberSaveable(selectedProduct) { mutableStateOf(1) }
        Box(
            Modifier
                .verticalScroll(scrollState)
                .padding(bottom = 120.dp)
        ) {
            // The pager starts on the same index used to pick the initial product, so the tab
            // indicator and the image agree on first draw.
            val pagerState = rememberPagerState(initialItem)
            // Turns pagerState.currentPage into Compose state, so a swipe triggers the effect
            // below.
            val currentPage by snapshotFlow { pagerState.currentPage }.collectAsState(initialItem)
            // Product to pager: when a tab sets selectedProduct, animate to its index. indexOf
            // relies on the selected object equalling an element of products.
            LaunchedEffect(selectedProduct) {
                pagerState.animateScrollToPage(viewState.products.indexOf(selectedProduct))
            }
            // Pager to product: each settled page change writes the product at that page. Since
            // the pager has products.size pages, the index stays in range.
            LaunchedEffect(currentPage) {
                selectedProduct = viewState.products[currentPage]
            }
            // Filled by onGloballyPositioned on StorageInfoView, in root coordinates; it stays at
            // (0,0) until that view is laid out.
            var howItWorksOffset by remember { mutableStateOf(Offset(0f, 0f)) }
            // Scope tied to this composition, so a scroll animation started from a click is
            // cancelled if the screen leaves.
            val animScope = rememberCoroutineScope()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                TextButton(
                    onClick = {
                        animScope.launch {
                            // Scrolls by the pixel y of StorageInfoView in root coordinates,
                            // converted to Int.
                            scrollState.animateScrollTo(howItWorksOffset.y.toInt())
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 12.dp)
                ) {
                    Text("How it works")
                }
                Column(Modifier.padding(bottom = 12.dp)) {
                    Text(
                        stringResource(R.string.storageSelect_title),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center
                    )
                    // First lambda draws the sliding indicator pill and second lambda draws the
                    // tabs. fetchPagerTabIndicatorOffset moves the pill from pagerState, and the
                    // zIndex 0.1 vs 0.2 keeps the labels drawn above it.
                    StorageBoxSizeSelector(
                        { tabPositions ->
                            Surface(
                                modifier = Modifier
                                    .zIndex(0.1f)
                                    .fetchPagerTabIndicatorOffset(pagerState, tabPositions),
                                shape = RoundedCornerShape(25.dp),
                                color = MaterialTheme.colors.surface,
                                elevation = 4.dp
                            ) {
                            }
                        },
                        {
                            // One tab per product in list order, so tab index, pager page and
                            // product index all line up.
                            viewState.products.forEach { price ->
                                Surface(
                                    modifier = Modifier
                                        .zIndex(0.2f)
                                        .sizeIn(minWidth = 60.dp)
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // A tap only sets state; the LaunchedEffect on
                                            // selectedProduct then scrolls the pager. indication =
                                            // null turns off the ripple.
                                            selectedProduct = price
                                        },
                                    color = Color.Transparent,
                                ) {
                                    Text(stringResource(price.boxType.nameRes))
                                }
                            }
                        },
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                }
                // Each page shows the non-transparent bin image for that product's box type.
                HorizontalPager(viewState.products.size, Modifier.fillMaxWidth(), state = pagerState) { page ->
                    Image(
                        painterResource(getBinResource(false, viewState.products[page].boxType)),
                        contentDescription = null
                    )
                }
                Surface(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                    color = FetchColors.surface,
                    elevation = 4.dp
                ) {
                    Column {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Pattern gives two decimals with grouping, e.g. 1234.5 becomes
                            // "1,234.50"; the separators come from the default locale.
                            val df = DecimalFormat("#,##0.00")
                            Column(Modifier.padding(start = 16.dp, top = 24.dp)) {
                                Text(
                                    stringResource(selectedProduct.boxType.nameRes),
                                    fontWeight = FontWeight.Black,
                                    fontSize = 24.sp
                                )
                                // Products with hideAddToCart show only their name here, with no
                                // price, coupon label or quantity.
                                if (!selectedProduct.options.hideAddToCart) {
                                    // One coupon applies to the monthly rate of whichever product
                                    // is selected.
                                    val coupon = viewState.couponForMonthlyRate
                                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,) {
                                        // Shows the coupon's discountPrice of the unit amount when
                                        // a coupon exists, otherwise the plain unit amount.
                                        Text(
                                            stringResource(
                                                R.string.storage_costPerMonth,
                                                df.format(coupon?.discountPrice(selectedProduct.unitAmountDecimal) ?: selectedProduct.unitAmountDecimal)
                                            ),
                                            fontWeight = FontWeight.Bold,
                                            modifier = Modifier
                                                .align(Alignment.Bottom)
                                                .padding(end = 8.dp)
                                        )
                                        // Red label: the coupon's discount worded by its type, or
                                        // the limited-time pricing text when there is no coupon.
                                        Text(
                                            if (coupon != null) {
                                                // Exhaustive over the two coupon types; both format
                                                // the same discountFormatted value into different
                                                // strings.
                                                when (coupon.type) {
                                                    StorageCoupon.Type.PercentOff ->
                                                        stringResource(R.string.storageCoupon_percentOff, coupon.discountFormatted)
                                                    StorageCoupon.Type.AmountOff ->
                                                        stringResource(R.string.storageCoupon_amountOff, coupon.discountFormatted)
                                                }
                                            } else
                                                stringResource(R.string.storageSelect_limitedTimePricing),
                                            color = Red500,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    // With a coupon, the undiscounted price is shown again below,
                                    // struck through and at half alpha, next to the discounted
                                    // one.
                                    if (coupon != null)
                                        Row(verticalAlignment = Alignment.Top,) {
                                            Text(
                                                stringResource(
                                                    R.string.storage_costPerMonth,
                                                    df.format(selectedProduct.unitAmountDecimal)
                                                ),
                                                style = MaterialTheme.typography.body2.copy(
                                                    color = Blue900.copy(alpha = 0.5f),
                                                    fontWeight = FontWeight.Bold,
                                                    textDecoration = TextDecoration.LineThrough
                                                )
                                            )
                                        }
                                }
                            }
                            // The quantity badge uses the same hideAddToCart rule as the price, so
                            // both show or hide together.
                            if (!selectedProduct.options.hideAddToCart)
                                Surface(
                                    modifier = Modifier.padding(top = 24.dp, end = 16.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    color = Blue100
                                ) {
                                    // Read only here; it changes only by the reset on product
                                    // change and after each add to cart.
                                    Text(quantity.toString())
                                }
                        }
                        // Text picked by getBinWhatFitsResource for the selected box type.
                        Text(
                            stringResource(fitsRes),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                        )
                        Row(
                            modifier = Modifier.clickable {
                                // Passes the product's own details route, which may be null; the
                                // outer overload then falls back to the bin details route.
                                onViewDetails(selectedProduct.options.detailsRoute)
                            }
                        ) {
                            // The product may replace the link label with its own string resource,
                            // otherwise the default "view details" text is used.
                            Text(
                                stringResource(selectedProduct.options.detailsText ?: R.string.storageSelect_viewDetails),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 12.dp),
                                color = MaterialTheme.colors.primary,
                                fontWeight = FontWeight.Bold
                            )
                            Icon(
                                painterResource(R.drawable.ic_arrow_right_24_black),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(top = 4.dp),
                                tint = MaterialTheme.colors.primary
                            )
                        }
                        // Reports its root position on each layout pass, giving the "How it works"
                        // button its scroll target.
                        StorageInfoView(
                            Modifier.onGloballyPositioned { coordinates ->
                                howItWorksOffset = coordinates.positionInRoot()
                            },
                        )
                    }
                }
            }
        }
        // Aligned to the bottom of the outer Box, outside the scroll, so it floats over the
        // content; the 120.dp bottom padding on the scroll area keeps the last content clear of
        // it.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Saved state outside the product key, so the "item carted" event fires once per saved
            // screen state and not once per product.
            var firstItemCarted by rememberSaveable { mutableStateOf(false) }
            // Both add and view-cart buttons hide for products that cannot be carted; the CTA
            // button below has its own separate condition.
            if (!selectedProduct.options.hideAddToCart) {
                // Sends the selected product with the current quantity, then puts quantity back to
                // 1 for the next add.
                Button(
                    onClick = {
                        onAddToCart(selectedProduct, quantity)
                        quantity = 1
                        if (!firstItemCarted) {
                            firstItemCarted = true
                            AnalyticsUtil.firebaseAnalytics.logEvent(
                                "storage_item_carted",
                                Bundle().apply {
                                    putString("userId", AnalyticsUtil.userId)
                                }
                            )
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .shadow(4.dp, RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    Text("+")
                }
                // The badge is drawn only for a positive cart count, offset inward over the button
                // corner.
                BadgedBox(
                    badge = {
                        if (viewState.cartItemCount > 0) {
                            Surface(
                                modifier = Modifier
                                    .offset(
                                        x = (-6).dp,
                                        y = 6.dp
                                    )
                                    .sizeIn(minWidth = 20.dp, minHeight = 20.dp),
                                shape = CircleShape,
                                color = Color.Red,
                                elevation = 2.dp
                            ) {
                                Text(
                                    viewState.cartItemCount.toString(),
                                    fontSize = 9.sp,
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }
                ) {
                    // Elevation is zeroed and replaced by the shadow modifier; the button stays
                    // disabled unless the state says the cart can be opened.
                    Button(
                        onClick = onViewCart,
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .shadow(4.dp, RoundedCornerShape(10.dp)),
                        enabled = viewState.canAccessCart,
                        elevation = ButtonDefaults.elevation(
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp
                        ),
                        shape = RoundedCornerShape(10.dp),
                        border = BorderStroke(1.dp, Color.Gray.copy(alpha = 0.3f)),
                        colors = ButtonDefaults.outlinedButtonColors(),
                        contentPadding = PaddingValues(start = 24.dp, top = 16.dp, bottom = 16.dp, end = 24.dp)
                    ) {
                        Text("View cart")
                    }
                }
            }
            // Shown whenever the product defines CTAButton, alone or next to the cart buttons;
            // both use weight(1f) and share the row width.
            if (selectedProduct.options.CTAButton != null) {
                // Always passes the same fixed, non-blank greeting string, so the route used is
                // the support route with a greeting query.
                Button(
                    onClick = {
                        onViewCTA("63408bc3549182c7edfe7345")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .shadow(4.dp, RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.primaryVariant,
                        contentColor = Color.Black
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    Text("Continue")
                }
            }
        }
    }
}

/**
 * Maps a box size to its bin drawable; BUNDLE has one image and ignores isTransparent. This screen
 * only asks for the non-transparent images.
 */
internal fun getBinResource(isTransparent: Boolean, size: StorageBoxSize) = when (size) {
    StorageBoxSize.SMALL -> if (isTransparent) R.drawable.storage_bin_sm_transparent else R.drawable.storage_bin_sm
    StorageBoxSize.MEDIUM -> if (isTransparent) R.drawable.storage_bin_md_transparent else R.drawable.storage_bin_md
    StorageBoxSize.LARGE -> if (isTransparent) R.drawable.storage_bin_lg_transparent else R.drawable.storage_bin_lg
    StorageBoxSize.BUNDLE -> R.drawable.storage_bundle
}

/**
 * Maps each box size to the string that describes what fits in it; the when covers all four sizes,
 * so it returns a string resource for each one.
 */
@StringRes fun getBinWhatFitsResource(size: StorageBoxSize) = when (size) {
    StorageBoxSize.SMALL -> R.string.storageSelect_fitsSmall
    StorageBoxSize.MEDIUM -> R.string.storageSelect_fitsMedium
    StorageBoxSize.LARGE -> R.string.storageSelect_fitsLarge
    StorageBoxSize.BUNDLE -> R.string.storageSelect_fitsBundle
}
