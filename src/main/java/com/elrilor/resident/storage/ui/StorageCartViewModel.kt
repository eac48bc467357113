/*
 * Keeps a cart of box prices and their quantities. It merges the cart with the price list, a
 * coupon, payment sheet data and a busy flag into one view state for the cart screen. The cart map
 * holds the data, and each change to it is copied into cartState as a fresh item list. A coupon
 * comes from a stored code, from the user's storage feature, or from a code the user tests.
 * Ordering sets the busy flag and posts the cart with the coupon code; onPaymentSheetClosed clears
 * the payment data and the flag afterwards.
 */
package com.elrilor.resident.storage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.app.ui.RootNavigation
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.NavigationTargetEvent
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.storage.domain.GetCouponCodeUseCase
import com.elrilor.resident.storage.domain.GetPricesUseCase
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase
import com.elrilor.resident.storage.domain.PostSubscriptionUseCase
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageCoupon
import com.elrilor.resident.storage.domain.StorageUserFeature
import com.elrilor.resident.storage.domain.StripeData
import com.elrilor.resident.storage.domain.TestCouponCodeUseCase

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StorageCartViewModel @AssistedInject constructor(
    getPricesUseCase: GetPricesUseCase,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
    getStorageFeatureUseCase: GetStorageFeatureUseCase,
    private val postSubscriptionUseCase: PostSubscriptionUseCase,
    private val getCouponCodeUseCase: GetCouponCodeUseCase,
    private val testCouponCodeUseCase: TestCouponCodeUseCase,
) : ViewModel(), ViewMessenger by viewMessenger, NavigationStream by navigationStream {

    @AssistedFactory
    interface Factory {
        fun create(): StorageCartViewModel
    }

    /**
     * coupon is Success(null) when no coupon applies, and Error after a typed code fails its test.
     */
    data class CartState(val coupon: Result<StorageCoupon?>, val items: List<StorageCartLineItemDetails>)

    /**
     * cartState holds only a snapshot of this map, so each change here must be followed by a
     * cartState update or the screen keeps the old items.
     */
    private val cart = mutableMapOf<Price.BoxPrice, Int>()
    /**
     * This must stay declared after cart, because its initial value calls cartAsItemDetails, which
     * reads cart during construction.
     */
    private val cartState = MutableStateFlow(
        CartState(
            coupon = Result.Success(null),
            items = cartAsItemDetails()
        )
    )
    private val stripeData = MutableStateFlow<StripeData?>(null)
    private val inProgress = MutableStateFlow(false)

    /**
     * Eager sharing starts collecting at creation, so getCoupons runs through onEach even before a
     * screen observes; the feature value itself is ignored in the lambda. Products keep only box
     * prices, sorted by ascending unit amount, or are empty while the price result carries no
     * data. Loading stays until all five flows have emitted.
     */
    val viewState = combine(
        getPricesUseCase(Unit),
        cartState,
        getStorageFeatureUseCase(Unit)
            .distinctUntilChanged()
            .onEach { getCoupons(it) },
        stripeData,
        inProgress,
    ) { result, cartState, _, stripe, inProgress ->
        StorageCartViewState.StorageCartContentViewState(
            products = result.data()
                ?.filterIsInstance<Price.BoxPrice>()
                ?.sortedBy { it.unitAmountDecimal } ?: emptyList(),
            cart = cartState.items,
            coupon = cartState.coupon,
            stripeData = stripe,
            inProgress = inProgress
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, StorageCartViewState.StorageCartLoading)

    /**
     * A stored coupon wins. Otherwise the feature's payment data gives a percent-off coupon only
     * when couponEnabled is true. If neither applies, the current coupon is left unchanged.
     * Because of distinctUntilChanged upstream, this runs again only when the feature changes.
     */
    private suspend fun getCoupons(it: StorageUserFeature?) {
        val coupon = getCouponCodeUseCase.invoke(Unit)
        if (coupon != null) {
            cartState.update { state ->
                state.copy(coupon = Result.Success(coupon))
            }
        } else if (it != null) {
            // Fall back to the coupon configured in the feature's payment data
            val paymentData = it.paymentData

            if (paymentData != null) {
                if (paymentData.couponEnabled) {
                    cartState.update { state ->
                        state.copy(
                            coupon = Result.Success(
                                StorageCoupon(
                                    discount = paymentData.couponPercentOff,
                                    type = StorageCoupon.Type.PercentOff,
                                    code = paymentData.couponId,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Lines come out in the map's iteration order, which for mutableMapOf is insertion order.
     */
    private fun cartAsItemDetails(): List<StorageCartLineItemDetails> =
        cart.map { StorageCartLineItemDetails(it.key, it.value) }

    fun handleError(e: Throwable) {
        when (e) {
            is IOException -> sendMessage(stringResMessage(R.string.error_connection))
            else -> sendMessage(stringResMessage(R.string.error_generic))
        }
    }

    /**
     * A negative quantity lowers the count, for example 2 in the cart plus -2 gives 0, so the line
     * is removed rather than kept at zero. A first add of zero or less adds nothing.
     */
    fun onAddToCart(size: Price.BoxPrice, quantity: Int) {
        val current = cart[size] ?: 0
        val updated = current + quantity
        if (updated < 1) {
            cart.remove(size)
        } else {
            cart[size] = updated
        }
        cartState.update { it.copy(items = cartAsItemDetails()) }
    }

    fun onRemoveFromCart(size: Price.BoxPrice) {
        cart.remove(size)
        cartState.update { it.copy(items = cartAsItemDetails()) }
    }

    /**
     * Typing a new code hides the error left by a failed attempt.
     */
    fun onCouponTextChanged() {
        cartState.update { if (it.coupon is Result.Error) it.copy(coupon = Result.Success(null)) else it }
    }

    /**
     * The busy flag is set before launching so the screen reacts at once. Success or Error then
     * replaces the coupon, and only Success navigates back.
     */
    fun onApplyCoupon(couponCode: String) {
        inProgress.value = true
        viewModelScope.launch {
            val coupon = testCouponCodeUseCase.invoke(couponCode)
            inProgress.value = false
            cartState.update { it.copy(coupon = coupon) }
            if (coupon is Result.Success) {
                popBackStack()
            }
        }
    }

    /**
     * The cart is copied as a Map<Price, Int> when the request is built. The coupon code is null
     * when there is no coupon or it is an Error. On success the busy flag stays true until
     * onPaymentSheetClosed.
     */
    fun onOrder() {
        inProgress.value = true
        viewModelScope.launch {
            val paymentResult = postSubscriptionUseCase.invoke(
                PostSubscriptionUseCase.Parameters(
                    cart.toMap<Price, Int>(),
                    cartState.value.coupon.data()?.code,
                ),
            )
            if (paymentResult is Result.Error) {
                inProgress.update { false }
                handleError(paymentResult.cause)
            } else if (paymentResult is Result.Success) {
                stripeData.update { paymentResult.data }
            }
        }
    }

    /**
     * The payment sheet has answered: the sheet data is spent and ordering is possible again.
     */
    fun onPaymentSheetClosed() {
        stripeData.update { null }
        inProgress.update { false }
    }

    /**
     * Navigates to the storage route and pops the back stack up to it, so this cart screen is not
     * left beneath it.
     */
    fun onSummaryShown() {
        viewModelScope.launch {
            sendNavigationEvent(
                NavigationTargetEvent(
                    route = RootNavigation.Storage.route,
                    navOptions = { popUpTo(RootNavigation.Storage.route) },
                ),
            )
        }
    }
}
