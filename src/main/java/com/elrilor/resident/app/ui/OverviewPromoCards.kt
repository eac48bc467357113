/*
 * Composes the package overview's promo area as a column of cards, at most one of which is meant
 * to show at a time. Earlier cards take priority: the warehouse-change flag, then CSAT, then
 * review, then storage coupon, then treats carousel, and finally the returns button. Each gate
 * reads what the cards above it decided. Most view models are built through a factory that pulls
 * their own factory out of the global Dagger component, and navigation events from any view model
 * that is a NavigationStream are routed to a ViewNavigator. The treats rotation is a restartable
 * effect that calls back into the caller every 2.5 seconds.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.elrilor.resident.R
import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent
import com.elrilor.resident.banner.ui.BannerCarousel
import com.elrilor.resident.banner.ui.BannersViewState
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.Blue300
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.SlowAnimatedVerticalVisibility
import com.elrilor.resident.core.ui.ViewNavigator
import com.elrilor.resident.core.ui.copyToClipboard
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.csat.ui.CsatPromoViewState
import com.elrilor.resident.csat.ui.ResidentCsatPromo
import com.elrilor.resident.csat.ui.ResidentCsatPromoViewModel
import com.elrilor.resident.returns.domain.ReturnsInfo
import com.elrilor.resident.reviews.ui.ReviewPromo
import com.elrilor.resident.reviews.ui.ReviewPromoViewModel
import com.elrilor.resident.storage.ui.StorageCouponPromoView
import com.elrilor.resident.storage.ui.StoragePromoCardsViewModel
import com.elrilor.resident.treats.ui.TreatsPromoCarousel
import com.elrilor.resident.treats.ui.TreatsPromoViewState
import com.elrilor.resident.warehouse_change.ui.WarehouseChangePromo
import com.elrilor.resident.warehouse_change.ui.WarehouseChangePromoViewModel
import kotlinx.coroutines.delay

/**
 * Treats state and its callbacks are hoisted to the caller, while the banner, review, CSAT and
 * storage cards own their view models here.
 */
@Composable
fun OverviewPromoCards(
    navController: NavController,
    returnsInfo: ReturnsInfo?,
    banners: BannersViewState?,
    treats: TreatsPromoViewState?,
    treatsShown: () -> Unit,
    treatsTapped: () -> Unit,
    hideTreats: () -> Unit,
    nextTreat: () -> Unit,
    treatsPageSelected: (Int) -> Unit,
    returnsSelected: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Banner promo
        val bannersVM = viewModel<WarehouseChangePromoViewModel>(factory = injectingFactory {
            (it.factoryProvider12.get() as WarehouseChangePromoViewModel.Factory).create()
        })
        (bannersVM as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
        // The review view model is created up front because its state feeds the gate for every
        // card below it.
        val reviewVM = viewModel<ReviewPromoViewModel>(factory = injectingFactory {
            (it.factoryProvider19.get() as ReviewPromoViewModel.Factory).create()
        })
        // The review promo is given no NavController
        (reviewVM as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, null!!) }
        // This flag suppresses the banner carousel, the CSAT card and the review card, and is
        // counted as a shown promo for the cards after that.
        val shouldShowBanner by bannersVM.shouldShow.collectAsState()
        // The carousel only appears when the flag is false and banners were supplied; its click
        // handler does nothing.
        if (!shouldShowBanner && banners != null) {
            BannerCarousel(banners) {}
        }

        // Composed unconditionally; its own view model decides whether anything is shown.
        WarehouseChangePromo(viewModel = bannersVM)

        // CSAT promo
        val csatVM = viewModel<ResidentCsatPromoViewModel>(factory = injectingFactory {
            (it.factoryProvider27.get() as ResidentCsatPromoViewModel.Factory).create()
        })
        (csatVM as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
        // While the flag is set the CSAT state is forced to null, so csatShown below is false. For
        // example, flag true gives null, then false.
        val csatState = if (shouldShowBanner) null else csatVM.state.collectAsState().value
        // A Vanishing state still counts as not shown, so lower cards can take its place as soon
        // as dismissal starts.
        val csatShown = csatState != null && csatState !is CsatPromoViewState.Vanishing
        // Dismiss first wraps the current state in Vanishing so the card starts hiding. Only an
        // explicit dismissal also cancels the pending auto-submit and records the dismissal.
        ResidentCsatPromo(csatVisible = csatShown, state = csatState,
            dismiss = { dismissed ->
                csatVM._state.value = CsatPromoViewState.Vanishing(csatVM._state.value)
                if (dismissed) {
                    // Cancelled before dismissCsatPromo so the auto-submit cannot fire after the
                    // user dismissed.
                    csatVM.csatAutoSubmitJob?.cancel()
                    csatVM.dismissCsatPromo()
                }
            },
            thumbsUp = { csatVM.csatThumbsUp() },
            thumbsDown = { csatVM.launchNavigation("csat/false") },
            addComment = {
                csatVM.csatAutoSubmitJob?.cancel()
                csatVM.launchNavigation("csat/true")
            },
        )

        // Review promo
        val promoState by reviewVM.state.collectAsState()
        // The state is non-null and shown, but the card still stays hidden while CSAT or the
        // warehouse flag is active.
        val promoShown = promoState != null &&
                promoState!!.shown &&
                !csatShown && !shouldShowBanner
        ReviewPromo(viewModel = reviewVM, hidden = !promoShown)

        // Each following promo only shows while none of the ones above it is showing
        var promoAlreadyShown = promoShown || csatShown || shouldShowBanner

        // Storage coupon promo
        if (!promoAlreadyShown) {
            // The storage view model is only requested once every card above it is hidden, so it
            // is not created while another promo is up.
            val storageCardsVM: StoragePromoCardsViewModel = viewModel(factory = injectingFactory {
                (it.factoryProvider36.get() as StoragePromoCardsViewModel.Factory).create()
            })
            (storageCardsVM as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
            val scState = storageCardsVM.state.collectAsState().value

            // Read during composition so the click lambda can use the context later, when it
            // cannot read composition locals.
            val context = LocalContext.current
            SlowAnimatedVerticalVisibility(scState.isCouponPromoVisible) {
                // Tapping the card copies couponCode to the clipboard. Claim and dismiss are
                // forwarded to the view model, and logView hands over a method reference.
                StorageCouponPromoView(
                    state = scState,
                    onClick = {
                        context.copyToClipboard(
                            label = "Acme Coupon",
                            text = scState.couponCode,
                        )
                    },
                    onClickClaim = {
                        storageCardsVM.onClickClaim()
                    },
                    onClickDismiss = {
                        storageCardsVM.onDismissedCouponPromo()
                    },
                    logView = storageCardsVM::onViewedCoupon,
                )
            }

            // A visible coupon blocks the treats carousel and the returns button below.
            if (scState.isCouponPromoVisible) {
                promoAlreadyShown = true
            }
        }

        // Treats promo carousel
        val treatsVisibility = treats != null &&
                treats.shown &&
                !promoAlreadyShown
        // Needs non-null, shown treats and no earlier card visible.
        if (treatsVisibility) {
            // Keyed on Unit, so treatsShown fires once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                treatsShown()
            }
            TreatsPromoRotation(
                state = treats,
                nextTreat = nextTreat
            )
            // Hides the returns button while treats are showing.
            promoAlreadyShown = true
        }
        // This sits outside the visibility check, so treats may be null here; logos then fall back
        // to an empty list and the index to null.
        SlowAnimatedVerticalVisibility(treatsVisibility) {
            TreatsPromoCarousel(
                logos = treats?.urls ?: emptyList(),
                currentDisplayedItemIndex = treats?.displayedItem,
                onLogoChanged = { treatsPageSelected(it) },
                onCloseButton = hideTreats,
                onSeeOffers = treatsTapped,
                modifier = Modifier.padding(vertical = 24.dp)
            )
        }

        // Returns button
        SlowAnimatedVerticalVisibility(returnsInfo?.enabled == true && !promoAlreadyShown) {
            // Shown only when returns are enabled and no promo above took the slot.
            ReturnsButton(returnsSelected)
        }
    }
}

// Builds view models from the app's Dagger component.
private fun injectingFactory(provide: (DaggerAppComponent) -> ViewModel) = object : ViewModelProvider.Factory {
    // modelClass is ignored, so each lambda must return the exact type requested, or the unchecked
    // cast fails where the result is used.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provide(GlobalScope.value) as T
}

/**
 * The ColumnScope receiver is needed for align, which centres the full-width, 16 dp padded pill in
 * the column; Blue300 is passed positionally as the button colour.
 */
@Composable
fun ColumnScope.ReturnsButton(onClick: () -> Unit) {
    PillButton(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(16.dp),
        text = stringResource(R.string.packageOverview_returnsInfoPrompt),
        Blue300,
        onClick = onClick,
    )
}

/**
 * Emits no UI. Each new state restarts the effect, which drops any pending delay, so nextTreat
 * fires 2500 ms after the latest state change.
 */
@Composable
fun TreatsPromoRotation(
    state: TreatsPromoViewState?,
    nextTreat: () -> Unit,
) {
    // If nextTreat yields a different state, the key changes and the wait starts again, giving a
    // treat every 2.5 s for as long as the card stays composed.
    LaunchedEffect(state) {
        startRotation(nextTreat)
    }
}

private suspend fun startRotation(nextTreat: () -> Unit) {
    // Cancellation during this delay, from a key change or leaving composition, skips the
    // nextTreat call.
    delay(2500)
    nextTreat()
}
