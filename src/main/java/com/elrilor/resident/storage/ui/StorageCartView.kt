/*
 * Renders the storage checkout cart with Jetpack Compose and starts payment through the Stripe
 * payment sheet. The stateful StorageCartView collects the view model's state and messages, then
 * hands a content state to the stateless overload and wires each user action back to a view model
 * call. That overload draws one StorageCartItem row per cart entry, a promo code row and a
 * StorageCartSummary of monthly and due-today prices. A terms checkbox and an order button sit at
 * the bottom. When the state carries stripeData, the payment sheet is launched, and its result
 * flows back through onOrderResult to analytics, navigation or error handling.
 */
package com.elrilor.resident.storage.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.core.ui.Blue100
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.Red500
import com.elrilor.resident.core.ui.RoundCloseButton
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.core.ui.launchPopBackStack
import com.elrilor.resident.storage.domain.Price.BoxPrice
import com.elrilor.resident.storage.domain.StorageCoupon
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetContract
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.flow.update

/**
 * Draws one cart row: a thumbnail, the box name and a remove link on the left, and a quantity
 * stepper plus the monthly price on the right. The row holds no quantity state of its own. Edits
 * go out through onQuantityChange, so the number shown only changes when the caller recomposes the
 * row with a new quantity.
 */
@Composable
fun StorageCartItem(
    box: BoxPrice,
    quantity: Int,
    adjustingQuantity: Boolean,
    coupon: StorageCoupon?,
    onAdjustingQuantity: (BoxPrice) -> Unit,
    onQuantityChange: (BoxPrice, Int) -> Unit,
    onRemoveFromCart: (BoxPrice) -> Unit
) {
    // Each row draws its own divider above itself, so the list gets a line over every item; the
    // caller adds one more after the last row.
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_storage_bin_thumbnail),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                contentScale = ContentScale.Fit
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(box.boxType.nameRes),
                    modifier = Modifier.padding(start = 16.dp),
                    fontWeight = FontWeight.Bold
                )
                // The remove link is plain text made clickable, and it passes the whole BoxPrice
                // back so the caller can drop that box from the cart.
                Text(
                    text = stringResource(id = R.string.storageCart_removeItem),
                    color = FetchColors.primary,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable {
                            onRemoveFromCart(box)
                        },
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stepper has a minimum size of 56 by 32 dp. animateContentSize on the inner row
            // lets it grow smoothly when the number widens, for example from 9 to 10.
            Surface(
                modifier = Modifier
                    .sizeIn(minWidth = 56.dp, minHeight = 32.dp),
                shape = RoundedCornerShape(5.dp),
                color = Blue100
            ) {
                Row(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decrement is enabled only when the quantity is above 1, so a quantity of 1
                    // cannot be stepped down to 0 here; removing the item goes through the remove
                    // link. The dimmed tint uses the same condition as the enabled check.
                    Icon(
                        Icons.Rounded.Remove,
                        contentDescription = stringResource(R.string.accessibilityDesc_storageSelect_removeQuantity),
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable(enabled = quantity > 1, onClick = DecrementQuantityAction(quantity, onQuantityChange, box)),
                        tint = if (quantity > 1) Color.Black else Color.Black.copy(alpha = 0.2f)
                    )
                    // A remembered interaction source with a null indication makes the number
                    // tappable without a ripple; a tap reports the box through
                    // onAdjustingQuantity.
                    val source = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = source,
                                indication = null
                            ) {
                                onAdjustingQuantity(box)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = quantity.toString(),
                            modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.Center),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Increment is enabled only below 20, so at 20 the plus icon is dimmed and
                    // ignores taps. The tint check must stay in step with the enabled check, or
                    // the icon would look active while ignoring input.
                    Icon(
                        Icons.Rounded.Add,
                        contentDescription = stringResource(R.string.accessibilityDesc_storageSelect_addQuantity),
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable(enabled = quantity < 20, onClick = IncrementQuantityAction(quantity, onQuantityChange, box)),
                        tint = if (quantity < 20) Color.Black else Color.Black.copy(alpha = 0.2f)
                    )
                }
            }
            // Without a coupon, the row shows the unit price times the quantity. For example, 12.5
            // times 3 formats with the #,##0.00 pattern as 37.50 in a locale that uses a dot as
            // its decimal separator.
            if (coupon == null) {
                Text(
                    text = stringResource(id = R.string.storage_costPerMonth, DecimalFormat("#,##0.00").format(box.unitAmountDecimal * quantity)),
                    modifier = Modifier.padding(start = 16.dp),
                )
            } else {
                // With a coupon, the undiscounted line total is struck through and the result of
                // coupon.discountPrice on that same total is shown below it in red.
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.storage_costPerMonth, DecimalFormat("#,##0.00").format(box.unitAmountDecimal * quantity)),
                        modifier = Modifier.padding(start = 16.dp),
                        textDecoration = TextDecoration.LineThrough
                    )
                    Text(
                        text = stringResource(id = R.string.storage_costPerMonth, DecimalFormat("#,##0.00").format(coupon.discountPrice(box.unitAmountDecimal * quantity))),
                        modifier = Modifier.padding(start = 16.dp),
                        color = Red500
                    )
                }
            }
        }
    }
}

/**
 * Shows the price breakdown: the monthly total, an optional coupon line, the drop-off and pick-up
 * charge, and the amount due today. totalCostPerMonth is the cart total before any discount.
 * monthlyCoupon drives the monthly rows while coupon drives the coupon line and the due-today
 * figure, and the two are computed independently.
 */
@Composable
fun StorageCartSummary(totalCostPerMonth: Double, transitCharge: Int, monthlyCoupon: StorageCoupon?, coupon: StorageCoupon?) {
    // One formatter is shared by every price in the summary, so all amounts follow the same
    // two-decimal grouping pattern.
    val format: NumberFormat = DecimalFormat("#,##0.00")
    Column(
        modifier = Modifier
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The is check smart-casts monthlyCoupon to non-null and its duration to Repeating, which
        // is what lets the next line read months. A repeating coupon splits the monthly figure
        // into a discounted rate for the limited months and the full rate afterwards.
        if (monthlyCoupon?.duration is StorageCoupon.Duration.Repeating) {
            val months = monthlyCoupon.duration.months
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // months is passed twice, once to pick the plural form and once as the format
                // argument, so a value of 3 selects the plural wording and inserts 3.
                Text(text = pluralStringResource(R.plurals.storageCart_discountedMonths, months, months))
                Text(text = stringResource(id = R.string.storage_costPerMonth, format.format(monthlyCoupon.discountPrice(totalCostPerMonth))))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = stringResource(id = R.string.storageCart_monthlyTotalLimited))
                // Shows the undiscounted total, the rate that applies once the discounted months
                // end.
                Text(text = stringResource(id = R.string.storage_costPerMonth, format.format(totalCostPerMonth)))
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = stringResource(id = R.string.storageCart_monthlyTotal))
                // Reached when monthlyCoupon is null or its duration is not Repeating. A
                // non-repeating coupon discounts the single monthly total; without a coupon, the
                // plain total is shown.
                Text(text = stringResource(id = R.string.storage_costPerMonth, format.format(monthlyCoupon?.let { it.discountPrice(totalCostPerMonth) } ?: totalCostPerMonth)))
            }
        }
        if (coupon != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A coupon that has a name shows that name; otherwise the coupon's string resource
                // is filled in with its formatted discount.
                Text(text = coupon.name ?: stringResource(id = coupon.couponStringRes, coupon.discountFormatted))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = null,
                        tint = FetchColors.primary
                    )
                    Text(text = stringResource(id = R.string.storageCart_couponApplied), modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(id = R.string.storageCart_dropOffPickUp))
            // The transit charge is an Int and is printed as whole dollars without the shared
            // formatter, so 15 shows as $15 rather than $15.00.
            Text(text = "$" + transitCharge)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(id = R.string.storageCart_dueToday), fontWeight = FontWeight.Bold)
            // Due today is the monthly total plus the transit charge, reduced by the coupon if
            // there is one. PercentOff multiplies that sum by discount and subtracts the product:
            // 40.0 plus 0 with a discount of 0.25 gives 40 minus 10, shown as 30.00. AmountOff
            // subtracts discount as a fixed amount and clamps at zero, so 40.0 with a discount of
            // 50 gives 0.00 instead of a negative price.
            val finalPrice: Double = coupon?.let {
                when (coupon.type) {
                    StorageCoupon.Type.PercentOff -> {
                        val price = totalCostPerMonth + transitCharge
                        price - (price * coupon.discount)
                    }
                    StorageCoupon.Type.AmountOff -> {
                        (totalCostPerMonth + transitCharge - coupon.discount).coerceAtLeast(0.0)
                    }
                }
            } ?: (totalCostPerMonth + transitCharge)
            Text(text = "$" + format.format(finalPrice), fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Stateful entry point. It subscribes to the view model's state and message flows and maps each
 * action of the stateless overload to a view model call.
 */
@Composable
fun StorageCartView(
    messageHandler: suspend (ViewMessage) -> Unit,
    viewModel: StorageCartViewModel
) {
    // Forwards the view model's one-off messages to the supplied messageHandler.
    MessageHandler(viewModel.messages, messageHandler)

    // A content state renders the cart, a loading state renders a centered spinner, and any other
    // state renders nothing.
    when (val viewState = viewModel.viewState.collectAsState().value) {
        is StorageCartViewState.StorageCartContentViewState ->
            StorageCartView(
                viewState = viewState,
                onClose = viewModel::launchPopBackStack,
                onQuantityChange = { box, quantity -> viewModel.onAddToCart(box, quantity) },
                onRemoveFromCart = viewModel::onRemoveFromCart,
                onOrder = viewModel::onOrder,
                onOrderResult = { result ->
                    viewModel.onPaymentSheetClosed()
                    when (result) {
                        is PaymentSheetResult.Completed -> {
                            // This runs after onPaymentSheetClosed, which is called before the
                            // branch for every result, including Canceled. On success it logs
                            // storage_order_complete with result success and the user id, then
                            // navigates to the order complete route.
                            bundleOf("result" to "success")
                                .apply { putString("userId", AnalyticsUtil.userId) }
                                .apply { AnalyticsUtil.firebaseAnalytics.logEvent("storage_order_complete", this) }

                            viewModel.launchNavigation(StorageNavigation.OrderComplete.route)
                        }
                        is PaymentSheetResult.Canceled -> Unit
                        is PaymentSheetResult.Failed -> {
                            // On failure it logs the same storage_order_complete event with result
                            // failure, then passes the Stripe error to handleError. A canceled
                            // sheet only closes and logs nothing.
                            bundleOf("result" to "failure")
                                .apply { putString("userId", AnalyticsUtil.userId) }
                                .apply { AnalyticsUtil.firebaseAnalytics.logEvent("storage_order_complete", this) }

                            viewModel.handleError(result.error)
                        }
                    }
                },
                onAddPromoCode = {
                    viewModel.launchNavigation(StorageNavigation.Coupon.route)
                }
            )
        is StorageCartViewState.StorageCartLoading ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
        else -> {}
    }
}

/**
 * Stateless cart screen driven entirely by viewState and callbacks. It logs a cart view and
 * launches the payment sheet whenever stripeData is present. It lays out a scrolling list of
 * items, the promo row and the summary, with a fixed footer holding the terms checkbox and the
 * order button.
 */
@Composable
fun StorageCartView(
    viewState: StorageCartViewState.StorageCartContentViewState,
    onClose: () -> Unit,
    onQuantityChange: (BoxPrice, Int) -> Unit,
    onRemoveFromCart: (BoxPrice) -> Unit,
    onOrder: () -> Unit,
    onOrderResult: (PaymentSheetResult) -> Unit,
    onAddPromoCode: () -> Unit
) {
    val colors = FetchColors
    // Keyed on the constant true, this effect runs once when the screen enters composition rather
    // than on every recomposition. It logs view_storage_cart with the item count converted to a
    // string.
    LaunchedEffect(true) {
        bundleOf("cart" to viewState.cartItemCount.toString())
            .apply { putString("userId", AnalyticsUtil.userId) }
            .apply { AnalyticsUtil.firebaseAnalytics.logEvent("view_storage_cart", this) }
    }
    // The launcher is registered on every composition, independent of stripeData, so it already
    // exists when payment data arrives; its results go straight to onOrderResult.
    val launcher = rememberLauncherForActivityResult(PaymentSheetContract(), onOrderResult)
    // The sheet is launched once for each new stripeData; onOrderResult sets stripeData back to null.
    viewState.stripeData?.let { stripeData ->
        val cs = LocalContext.current.getColorStateList(R.color.mtrl_btn_bg_color_selector_tunable_alpha)
        // isSetup selects setup intent arguments instead of payment intent arguments. Both
        // branches pass the same client secret and an identical configuration built from the
        // customer configuration and the color list read above.
        val stripeArg = if (stripeData.isSetup) PaymentSheetContract.Args.createSetupIntentArgs(
            stripeData.clientSecret,
            PaymentSheet.Configuration("Sample Storage Ltd.", stripeData.customerConfiguration, null, cs, null, false)
        ) else PaymentSheetContract.Args.createPaymentIntentArgs(
            stripeData.clientSecret,
            PaymentSheet.Configuration("Sample Storage Ltd.", stripeData.customerConfiguration, null, cs, null, false)
        )
        // launcher.launch runs inside an effect rather than directly in the composable body,
        // because composition can run many times and would otherwise open the sheet repeatedly.
        LaunchedEffect(stripeData) { launcher.launch(stripeArg) }
    }
    Box(
        modifier = Modifier
            .background(BackgroundBlue, RectangleShape)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The scrolling column holds the header, items, promo row and summary. The footer column
        // below is a sibling in the same Box, aligned to the bottom, so it does not scroll with
        // the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 48.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.storageCart_title),
                    fontWeight = FontWeight.Black,
                    fontSize = 24.sp
                )
                RoundCloseButton(onClose, Modifier.padding(end = 12.dp, bottom = 16.dp))
            }
            // The box whose quantity was last tapped is kept with plain remember, so it resets on
            // a configuration change; each row receives only whether it is that box.
            val adjustingQuantityBox = remember { mutableStateOf<BoxPrice?>(null) }
            // Each cart entry destructures into a box and its quantity. Every row gets the same
            // couponForMonthlyRate, so item prices reflect the monthly coupon, not the promo
            // coupon.
            viewState.cart.forEach { (box, quantity) ->
                StorageCartItem(
                    box = box,
                    quantity = quantity,
                    adjustingQuantity = adjustingQuantityBox.value == box,
                    coupon = viewState.couponForMonthlyRate,
                    onAdjustingQuantity = { adjustingQuantityBox.value = box },
                    onQuantityChange = onQuantityChange,
                    onRemoveFromCart = onRemoveFromCart
                )
            }
            // Closes the list with a divider under the last row, since each row only draws one
            // above itself.
            Divider()
            // The whole promo row is clickable and opens the coupon screen through onAddPromoCode.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAddPromoCode() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sale_tag),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(16.dp)
                )
                Text(
                    text = stringResource(id = R.string.storageCart_addPromoCode),
                    modifier = Modifier
                        .weight(1.0f)
                        .align(Alignment.CenterVertically)
                )
                // When a coupon has loaded, its code appears right-aligned. Both texts then have
                // weight 1 and split the free width evenly; without a coupon, the label takes all
                // of it.
                viewState.coupon.data()?.let { coupon ->
                    Text(
                        text = coupon.code,
                        modifier = Modifier
                            .weight(1.0f)
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp),
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.End
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_24_black),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 6.dp, end = 8.dp)
                )
            }
            // The transit charge is passed as 0 here, so due today equals the cart total after any
            // promo coupon. The monthly rows use couponForMonthlyRate, while the coupon line and
            // due-today use the promo coupon from viewState.coupon.
            StorageCartSummary(viewState.cartTotal, 0, viewState.couponForMonthlyRate, viewState.coupon.data())
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberSaveable keeps the terms choice across configuration changes and saved-state
            // restoration, and the order button stays disabled until it is true.
            val termsAcceptedState = rememberSaveable { mutableStateOf(false) }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only checking the box logs storage_terms_accepted; unchecking just updates the
                // state.
                Checkbox(
                    checked = termsAcceptedState.value,
                    onCheckedChange = {
                        termsAcceptedState.value = it
                        if (it) {
                            bundleOf()
                                .apply { putString("userId", AnalyticsUtil.userId) }
                                .apply { AnalyticsUtil.firebaseAnalytics.logEvent("storage_terms_accepted", this) }
                        }
                    },
                    colors = CheckboxDefaults.colors(colors.primary)
                )
                val uri = "https://docs.example/legal/Storage_Terms_of_Service.pdf"
                // Only the second string is wrapped in the terms annotation and colored, so taps
                // on the leading text find no annotation and do nothing. pop closes the annotation
                // opened by pushStringAnnotation.
                val annotatedLinkString: AnnotatedString = buildAnnotatedString {
                    val str = stringResource(id = R.string.storageCart_acceptTerms) + " "
                    append(str)
                    pushStringAnnotation(tag = "terms", annotation = uri)
                    withStyle(style = SpanStyle(color = colors.primary)) {
                        val str2 = stringResource(id = R.string.storageCart_acceptTermsAnnotated)
                        append(str2)
                    }
                    pop()
                }
                val uriHandler = LocalUriHandler.current
                // The tapped character offset is matched against the terms tag, and a hit opens
                // the annotated address through the platform URI handler.
                ClickableText(
                    text = annotatedLinkString,
                    onClick = { offset ->
                        annotatedLinkString.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()?.let { a ->
                            uriHandler.openUri(a.item)
                        }
                    }
                )
            }
            // The order tap is logged as storage_order_now before onOrder runs. The button is
            // enabled only when the terms are accepted and no order is in progress, which blocks a
            // second tap while the view model is still handling the first.
            Button(
                onClick = {
                    bundleOf()
                        .apply { putString("userId", AnalyticsUtil.userId) }
                        .apply { AnalyticsUtil.firebaseAnalytics.logEvent("storage_order_now", this) }
                    onOrder()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = termsAcceptedState.value && !viewState.inProgress
            ) {
                Text(text = stringResource(id = R.string.storageCart_orderNow))
            }
        }
    }
}
