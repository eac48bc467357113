/*
 * Defines the storage feature's route strings and registers them as one nested navigation graph
 * whose start is the overview. Every shop screen except details goes through a route composable
 * that scopes the cart view model to the graph's entry. Those screens therefore share one
 * instance, while the overview gets its own. Only the overview and cart routes receive the message
 * handler.
 */
package com.elrilor.resident.storage.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.elrilor.resident.app.ui.Screen
import com.elrilor.resident.core.ui.ViewMessage

object StorageNavigation {
    // The storage graph's own route; the shop screens share the cart view model stored on its entry.
    const val GRAPH_ROUTE = "storage"

    object Overview : Screen("storage/overview")
    object Select : Screen("storage/shop/select")
    /**
     * The {selection} segment is filled by the caller, for example "storage/shop/select/" plus a
     * StorageBoxSize name; this is a separate destination from Select, which has no size.
     */
    object SelectSize : Screen("storage/shop/select/{selection}")
    object BinDetails : Screen("storage/shop/details")
    object Cart : Screen("storage/shop/cart")
    object OrderComplete : Screen("storage/shop/orderComplete")
    object Coupon : Screen("storage/shop/coupon")
}

/**
 * The storage graph (route "storage", starting at the overview), added to a NavHost in one call.
 */
fun NavGraphBuilder.storageGraph(
    navController: NavController,
    messageHandler: suspend (ViewMessage) -> Unit,
) {
    navigation(
        startDestination = StorageNavigation.Overview.route,
        route = StorageNavigation.GRAPH_ROUTE,
    ) {
        composable(StorageNavigation.Overview.route) {
            StorageGraphOverviewRoute(it, messageHandler, navController)
        }
        composable(StorageNavigation.Select.route) {
            StorageGraphCartRoute(it, navController)
        }
        composable(
            StorageNavigation.SelectSize.route,
            arguments = listOf(navArgument("selection", storageGraphSelectionArgument)),
        ) {
            StorageGraphSelectRoute(it, navController)
        }
        // Details gets no view model, navigation events or message handler.
        composable(StorageNavigation.BinDetails.route) {
            StorageContainerDetailsView()
        }
        composable(StorageNavigation.Cart.route) {
            StorageGraphCartViewRoute(it, messageHandler, navController)
        }
        composable(StorageNavigation.OrderComplete.route) {
            StorageGraphOrderCompleteRoute(it, navController)
        }
        composable(StorageNavigation.Coupon.route) {
            StorageGraphCouponRoute(it, navController)
        }
    }
}
