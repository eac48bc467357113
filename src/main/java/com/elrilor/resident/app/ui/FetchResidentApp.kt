/*
 * Wires app-level view models to one shared navController and the shell's chrome. The bottom bar,
 * support button, support call, global navigation and storage promo view models are built from the
 * Dagger component by componentFactory, and each navigation stream is attached to navController
 * through ViewNavigator. Each route change is pushed to the bottom bar and support view models and
 * sets the window's keyboard mode. Deep links are collected for as long as the shell is composed.
 * Tab taps and the tab-like deep links both go through navigateViaNavBar, so they leave the back
 * stack in the same shape.
 */
package com.elrilor.resident.app.ui

import android.net.Uri
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.elrilor.resident.R
import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent
import com.elrilor.resident.auth.ui.AddressSetupScreen
import com.elrilor.resident.auth.ui.AuthNavigation
import com.elrilor.resident.auth.ui.BoolArgument
import com.elrilor.resident.auth.ui.ForcePasswordResetScreen
import com.elrilor.resident.auth.ui.ForgotPasswordScreen
import com.elrilor.resident.auth.ui.LoginScreen
import com.elrilor.resident.auth.ui.NullableStringArgument
import com.elrilor.resident.auth.ui.NullableStringArgument2
import com.elrilor.resident.auth.ui.RegistrationScreen
import com.elrilor.resident.auth.ui.ResetPasswordScreen
import com.elrilor.resident.auth.ui.StringArgument
import com.elrilor.resident.auth.ui.StringArgument2
import com.elrilor.resident.auth.ui.StringArgument3
import com.elrilor.resident.auth.ui.VerificationScreen
import com.elrilor.resident.autoscheduling.ui.AutoScheduling
import com.elrilor.resident.autoscheduling.ui.AutoSchedulingViewModel
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.domain.DeeplinkEvent
import com.elrilor.resident.core.domain.DeeplinkHandler
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.ViewNavigator
import com.elrilor.resident.core.ui.launchRootNavigation
import com.elrilor.resident.csat.ui.ResidentCsatDetailViewModel
import com.elrilor.resident.csat.ui.ResidentCsatModalContent
import com.elrilor.resident.intro.ui.IntroView
import com.elrilor.resident.intro.ui.IntroViewModel
import com.elrilor.resident.profile.ui.PasswordChangeRoute
import com.elrilor.resident.profile.ui.ProfileEditRoute
import com.elrilor.resident.profile.ui.ProfileNavigation
import com.elrilor.resident.profile.ui.ProfileRoute
import com.elrilor.resident.scheduling.ui.DeliverySchedulingView
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewModel
import com.elrilor.resident.scheduling.ui.modals.OversizeConfirmationContent
import com.elrilor.resident.storage.ui.StorageContainerDetailsView
import com.elrilor.resident.storage.ui.StorageGraphCartViewRoute
import com.elrilor.resident.storage.ui.StorageGraphCouponRoute
import com.elrilor.resident.storage.ui.StorageGraphOrderCompleteRoute
import com.elrilor.resident.storage.ui.StorageGraphOverviewRoute
import com.elrilor.resident.storage.ui.StorageGraphSelectRoute
import com.elrilor.resident.storage.ui.StorageNavigation
import com.elrilor.resident.storage.ui.StoragePromoSheet
import com.elrilor.resident.storage.ui.StoragePromoViewModel
import com.elrilor.resident.storage.ui.storageGraphSelectionArgument
import com.elrilor.resident.support.ui.AdaView
import com.elrilor.resident.support.ui.AdaViewModel
import com.elrilor.resident.support.ui.SupportCallCollapsedView
import com.elrilor.resident.support.ui.SupportCallView
import com.elrilor.resident.support.ui.SupportCallViewModel
import com.elrilor.resident.support.ui.SupportViewModel
import com.elrilor.resident.warehouse_change.ui.WarehouseChangeDetailViewModel
import com.elrilor.resident.warehouse_change.ui.WarehouseChangeMainContent
import com.elrilor.resident.warehouse_pickup.ui.ServiceDelayModalContent

/** Login takes optional e-mail and password, filled in by a login deep link. */
private const val LOGIN_ROUTE = "auth/login?email={email}&password={password}"

/**
 * The app shell: theme, snackbar messages, bottom bar, support button and call pill around the one
 * NavHost that holds every route. The first screen follows the restored session: login without
 * one, address setup for a session without an address, the packages overview otherwise.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FetchResidentApp(
    hasAuthData: Boolean,
    hasAddress: Boolean,
    lookup: RouteResizesForKeyboardLookup,
    deeplinkHandler: DeeplinkHandler,
) {
    // The support chooser dialog further down is outside the sheet layout but still inside the
    // theme, so it takes the same colors and type.
    FetchTheme {
        // This one controller is shared by every ViewNavigator, the nav bar, the deep link
        // collector and every route lambda, so all navigation in the app ends up on one back
        // stack.
        val navController = rememberNavController()
        // scaffoldState owns the snackbar host that messageHandler shows on. showSnackbar suspends
        // until the snackbar is gone, so a messageHandler call returns only after onAction or
        // onDismiss has run.
        val scaffoldState = rememberScaffoldState()
        // Shows a screen's message; the action runs when its label is tapped, onDismiss otherwise.
        val messageHandler: suspend (ViewMessage) -> Unit = { message ->
            val result = scaffoldState.snackbarHostState.showSnackbar(message.message, message.actionLabel)
            if (result == SnackbarResult.ActionPerformed) message.onAction() else message.onDismiss()
        }

        // These are created outside the NavHost, so they belong to the enclosing
        // ViewModelStoreOwner and not to any route, and they outlive navigation. viewModel() calls
        // the factory only when its store has no instance yet. If factoryProvider9 yields some
        // other factory type, the cast throws at that first creation.
        val bottomNavViewModel: BottomNavigationViewModel = viewModel(factory = componentFactory {
            (it.factoryProvider9.get() as BottomNavigationViewModel.Factory).create()
        })
        val supportViewModel: SupportViewModel = viewModel(factory = componentFactory {
            (it.factoryProvider10.get() as SupportViewModel.Factory).create()
        })
        // The NavHost's support call route and the collapsed call pill above it both use this same
        // instance, so both show one call state.
        val supportCallViewModel: SupportCallViewModel = viewModel(factory = componentFactory {
            (it.factoryProvider31.get() as SupportCallViewModel.Factory).create()
        })
        // Navigation events from the support call view model are applied to navController here, as
        // with every ViewNavigator below.
        ViewNavigator(supportCallViewModel.navigationEvents, navController)
        val globalNavigationViewModel: GlobalNavigationViewModel = viewModel(factory = componentFactory {
            (it.factoryProvider35.get() as GlobalNavigationViewModel.Factory).create()
        })
        // The storage coupon deep link navigates through this stream, once
        // GlobalNavigationViewModel has confirmed that the user has storage.
        ViewNavigator(globalNavigationViewModel.navigationEvents, navController)

        // currentBackStackEntryAsState recomposes the shell on every back stack change, and that
        // drives both the route effect and the nav bar's selection.
        val currentEntry by navController.currentBackStackEntryAsState()
        // This is the destination's route pattern, not the filled-in path. For example, after
        // navigate("scheduling/42") it is "scheduling/{packageId}", and that pattern is what
        // lookup and the view models receive. It is null until the graph has a destination.
        val currentRoute = currentEntry?.destination?.route
        // window is null when the composition's context is not an Activity. The soft input mode is
        // then never set, but the other route updates still run.
        val window = (LocalContext.current as? android.app.Activity)?.window
        // Keyed on the route, so this effect restarts on each change, including the first null
        // value before the graph is set.
        LaunchedEffect(currentRoute) {
            bottomNavViewModel.onRouteChanged(currentRoute)
            supportViewModel.onRouteChanged(currentRoute)
            // The mode is set again on every route, so a resize mode never carries over from the
            // previous screen. When lookup is true the layout shrinks above the keyboard, and when
            // it is false the window pans instead.
            window?.setSoftInputMode(
                if (lookup(currentRoute)) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }

        // Keyed on the handler, so collection lasts as long as the shell is composed and restarts
        // only if a different handler is passed in.
        LaunchedEffect(deeplinkHandler) {
            // Uri.encode escapes the values before they go into the query. For example, a password
            // containing '&' becomes %26 and can't split off a second argument. The route's
            // arguments are decoded again for the login screen.
            deeplinkHandler.events.collect { event ->
                when (event) {
                    is DeeplinkEvent.LoginEvent -> navController.navigate(
                        "auth/login?email=${Uri.encode(event.email)}&password=${Uri.encode(event.password)}"
                    )
                    // This branch does the same as a Treats tab tap: it switches the tab, then
                    // records the visit.
                    DeeplinkEvent.Treats -> {
                        navigateViaNavBar(navController, RootNavigation.Treats.ROUTE)
                        bottomNavViewModel.markScreenVisited()
                    }
                    // This opens the packages graph route. navigateViaNavBar pops back to the
                    // current list and does nothing if a screen of that graph is already showing.
                    DeeplinkEvent.MyPackages -> navigateViaNavBar(navController, RootNavigation.PackageOverview.route)
                    is DeeplinkEvent.StorageCouponEvent -> globalNavigationViewModel.onStorageCoupon(event.couponCode)
                }
            }
        }

        // A restored session without an address goes on to address setup, in place of login, once.
        var addressSetupOpened by rememberSaveable { mutableStateOf(false) }
        // LaunchedEffect(Unit) runs again each time the shell enters composition, for example
        // after the Activity is recreated. The saveable flag survives that recreation, so the
        // redirect still happens only once.
        LaunchedEffect(Unit) {
            if (hasAuthData && !hasAddress && !addressSetupOpened) {
                addressSetupOpened = true
                // "true" fills the initialSetup argument. Popping LOGIN_ROUTE inclusively removes
                // the login screen that the auth graph started on, so back from address setup does
                // not land on login.
                navController.navigate("auth/addressSetup/true") {
                    popUpTo(LOGIN_ROUTE) { inclusive = true }
                }
            }
        }

        // This state controls showBottomNav and the list of tabs. It also decides when the storage
        // promo may open.
        val bottomNavState by bottomNavViewModel.viewState.collectAsState()
        val supportButtonState by supportViewModel.buttonViewState.collectAsState()
        // This uses plain remember, not rememberSaveable, so an open chooser closes when the
        // Activity is recreated.
        var supportChooserShown by remember { mutableStateOf(false) }

        // The storage promo opens once, over the tab screens, for a user whose building has
        // storage and who has not seen it; it stays composed until its sheet is closed.
        val storagePromoViewModel: StoragePromoViewModel = viewModel(factory = componentFactory {
            (it.factoryProvider34.get() as StoragePromoViewModel.Factory).create()
        })
        // The promo's own navigation events go to the same navController as every other view
        // model's.
        ViewNavigator(storagePromoViewModel.navigationEvents, navController)
        val storagePromoState by storagePromoViewModel.viewState.collectAsState()
        // With skipHalfExpanded the sheet is either hidden or fully expanded, never half open.
        val storagePromoSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Saveable, so a promo already let in stays composed after recreation. Nothing in this
        // composable sets it back to false.
        var storagePromoShown by rememberSaveable { mutableStateOf(false) }
        // The promo is let in only when showPromo and showBottomNav are true at the same moment.
        // Either flag alone does nothing, so the promo waits until a tab screen is showing.
        LaunchedEffect(storagePromoState.showPromo, bottomNavState.showBottomNav) {
            if (storagePromoState.showPromo && bottomNavState.showBottomNav) storagePromoShown = true
        }

        ModalBottomSheetLayout(
            sheetState = storagePromoSheetState,
            sheetContent = {
                if (storagePromoShown) {
                    StoragePromoSheet(storagePromoViewModel) {
                        // Any value the promo asks for other than Hidden becomes show(), and with
                        // skipHalfExpanded that expands the sheet fully.
                        if (it == ModalBottomSheetValue.Hidden) storagePromoSheetState.hide() else storagePromoSheetState.show()
                    }
                } else {
                    // The sheet needs some content to measure while hidden.
                    Spacer(Modifier.height(1.dp))
                }
            },
        ) {
            // The Scaffold sits inside the sheet layout, so an open promo sheet covers the bottom
            // bar and the support button too.
            Scaffold(
                scaffoldState = scaffoldState,
                snackbarHost = { SnackbarHost(it) },
                bottomBar = {
                    if (bottomNavState.showBottomNav) {
                        BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
                            // The tabs come from view model state, so their number can change. An
                            // item counts as selected when any destination in the current
                            // hierarchy matches it. For example, a screen inside the Storage graph
                            // keeps the Storage tab highlighted.
                            bottomNavState.screens.forEach { screen ->
                                BottomNavigationItem(
                                    selected = currentEntry?.destination?.hierarchy?.any { it.route == screen.route } == true,
                                    onClick = {
                                        navigateViaNavBar(navController, screen.route)
                                        if (screen is RootNavigation.Treats) bottomNavViewModel.markScreenVisited()
                                    },
                                    icon = {
                                        Box {
                                            screen.icon(this)
                                            // The badge and the icon share one Box, so the badge
                                            // is drawn over the icon's top-end corner and does not
                                            // take extra room.
                                            Box(Modifier.align(Alignment.TopEnd)) { screen.badge(this) }
                                        }
                                    },
                                    // The caption style's 12sp, spaced 0.4sp, breaks "Scheduling" mid-word in a
                                    // fifth of a 411dp bar (less the item's 12dp padding on each side).
                                    label = { Text(stringResource(screen.labelRes), fontSize = 10.sp, letterSpacing = 0.sp) },
                                    selectedContentColor = MaterialTheme.colors.primary,
                                    unselectedContentColor = MaterialTheme.colors.onSurface,
                                )
                            }
                        }
                    }
                },
                floatingActionButton = {
                    if (supportButtonState.showButton) {
                        // Both button variants use this one click handler. Without the chooser, it
                        // goes straight to "support", which gets the route's empty default
                        // greeting.
                        val onClick = {
                            // Calling is offered only where the concierge feature enables it.
                            if (supportButtonState.canLaunchFetchSupport) supportChooserShown = true
                            else navController.navigate("support")
                        }
                        // Only the icon-only button carries a contentDescription. The extended
                        // button already shows the same text as its label.
                        if (supportButtonState.isExtended) {
                            ExtendedFloatingActionButton(
                                text = { Text(stringResource(R.string.support_chooserTitle)) },
                                icon = { Icon(Icons.Filled.Call, contentDescription = null) },
                                onClick = onClick,
                            )
                        } else {
                            FloatingActionButton(onClick = onClick) {
                                Icon(Icons.Filled.Call, contentDescription = stringResource(R.string.support_chooserTitle))
                            }
                        }
                    }
                },
            ) { innerPadding ->
                Column(Modifier.fillMaxSize()) {
                    // The call pill sits above the NavHost in the Column, so while it shows it
                    // pushes every route's content down.
                    SupportCallCollapsedView(supportCallViewModel, Modifier.fillMaxWidth())
                    // Only a session with an address starts on the packages overview. Every other
                    // case starts in "auth" at login, and the address-setup effect above then
                    // replaces login when a session exists without an address.
                    NavHost(
                        navController = navController,
                        startDestination = if (hasAuthData && hasAddress) RootNavigation.PackageOverview.route else "auth",
                        route = "root",
                        modifier = Modifier.padding(innerPadding),
                    ) {
                        // Each auth screen function returns a lambda that takes the back stack
                        // entry, which is why every one is called twice, as in
                        // LoginScreen(navController, messageHandler)(it).
                        navigation(startDestination = LOGIN_ROUTE, route = "auth") {
                            // Both query arguments are nullable, so the graph's own start
                            // navigation reaches login with them unset. Only the login deep link
                            // fills them.
                            composable(
                                LOGIN_ROUTE,
                                arguments = listOf(
                                    navArgument("email", NullableStringArgument),
                                    navArgument("password", NullableStringArgument2),
                                ),
                            ) { LoginScreen(navController, messageHandler)(it) }
                            composable(AuthNavigation.Registration.route) { RegistrationScreen(navController, messageHandler)(it) }
                            composable(AuthNavigation.Verification.route) { VerificationScreen(navController, messageHandler)(it) }
                            // initialSetup is a required path segment: the session redirect passes
                            // "true", and other callers pass their own value.
                            composable(
                                "auth/addressSetup/{initialSetup}",
                                arguments = listOf(navArgument("initialSetup", BoolArgument)),
                            ) { AddressSetupScreen(navController, messageHandler)(it) }
                            composable(AuthNavigation.ForgotPassword.route) { ForgotPasswordScreen(navController, messageHandler)(it) }
                            composable(
                                "auth/resetPassword/{email}",
                                arguments = listOf(navArgument("email", StringArgument)),
                            ) { ResetPasswordScreen(navController, messageHandler)(it) }
                            // Both segments are required, so a path with the email or the token
                            // missing does not match this route.
                            composable(
                                "auth/forceResetPassword/{email}/{token}",
                                arguments = listOf(navArgument("email", StringArgument2), navArgument("token", StringArgument3)),
                            ) { ForcePasswordResetScreen(navController, messageHandler)(it) }
                        }

                        // Current is the start destination, and it is also the entry that
                        // navigateViaNavBar pops back to on every tab switch.
                        navigation(
                            startDestination = OverviewNavigation.Current.route,
                            route = RootNavigation.PackageOverview.route,
                            builder = OverviewNavigationGraph(navController),
                        )

                        // The `!!` reads throw if the argument is missing. The route pattern
                        // requires the segment, so a matching path always has one.
                        composable(
                            "tutorial/{onDoneDestination}",
                            arguments = listOf(navArgument("onDoneDestination") { type = NavType.StringType }),
                        ) { entry ->
                            val onDoneDestination = entry.arguments!!.getString("onDoneDestination")!!
                            // A viewModel() call inside a route is scoped to that back stack
                            // entry. onDoneDestination is therefore read once per entry, and a new
                            // visit to the tutorial builds a new view model.
                            val viewModel: IntroViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider8.get() as IntroViewModel.Factory).create(onDoneDestination)
                            })
                            ViewNavigator(viewModel.navigationEvents, navController)
                            val state by viewModel.viewState.collectAsState()
                            // factory runs once, when it creates the IntroView with its done
                            // callback. update runs on every state change and pushes the latest
                            // viewState into the view.
                            AndroidView(
                                factory = { IntroView(it) { viewModel.launchRootNavigation(viewModel.onDoneDestination) } },
                                update = { it.viewState = state },
                            )
                        }

                        // This is a dialog destination, so the survey is drawn over the screen
                        // below, which stays on the back stack. Its ViewNavigator is how the
                        // survey closes or moves on.
                        dialog(
                            "csat/{commentsOnly}",
                            arguments = listOf(navArgument("commentsOnly") { type = NavType.BoolType }),
                        ) { entry ->
                            val commentsOnly = entry.arguments!!.getBoolean("commentsOnly")
                            val viewModel: ResidentCsatDetailViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider28.get() as ResidentCsatDetailViewModel.Factory).create(commentsOnly)
                            })
                            ViewNavigator(viewModel.navigationEvents, navController)
                            ResidentCsatModalContent(viewModel)
                        }

                        // showCurrentAddressOnly defaults to false, so plain "warehouseChange"
                        // matches and shows the full flow.
                        composable(
                            "warehouseChange?showCurrentAddressOnly={showCurrentAddressOnly}",
                            arguments = listOf(navArgument("showCurrentAddressOnly") {
                                type = NavType.BoolType
                                defaultValue = false
                            }),
                        ) { entry ->
                            val viewModel: WarehouseChangeDetailViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider13.get() as WarehouseChangeDetailViewModel.Factory).create()
                            })
                            ViewNavigator(viewModel.navigationEvents, navController)
                            WarehouseChangeMainContent(
                                viewModel,
                                // The screen is a route here, so hiding its sheet leaves the route.
                                setSheetState = { if (it == ModalBottomSheetValue.Hidden) navController.popBackStack() },
                                innerPaddingValues = innerPadding,
                                showCurrentAddressOnly = entry.arguments!!.getBoolean("showCurrentAddressOnly"),
                            )
                        }

                        // IntType means only a number matches this route. For example,
                        // "scheduling/42" gives packageId 42, and the factory receives it once for
                        // this entry.
                        composable(
                            "scheduling/{packageId}",
                            arguments = listOf(navArgument("packageId") { type = NavType.IntType }),
                        ) { entry ->
                            val packageId = entry.arguments!!.getInt("packageId")
                            val viewModel: DeliverySchedulingViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider23.get() as DeliverySchedulingViewModel.Factory).create(packageId)
                            })
                            (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
                            // A ViewNavigator is attached only if the view model implements
                            // NavigationStream. Otherwise the safe cast skips it, and the screen
                            // cannot navigate through events.
                            DeliverySchedulingView(viewModel)
                        }
                        // These two dialogs have no view model. Each one closes itself by popping
                        // its own entry from the back stack.
                        dialog("serviceDelay") { ServiceDelayModalContent { navController.popBackStack() } }
                        dialog("oversizeConfirmation") { OversizeConfirmationContent { navController.popBackStack() } }

                        // greeting defaults to "", so the plain "support" route from the support
                        // button and the chooser matches. orEmpty also covers an entry with no
                        // arguments bundle.
                        composable(
                            "support?greeting={greeting}",
                            arguments = listOf(navArgument("greeting") {
                                type = NavType.StringType
                                defaultValue = ""
                            }),
                        ) { entry ->
                            val greeting = entry.arguments?.getString("greeting").orEmpty()
                            val viewModel: AdaViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider37.get() as AdaViewModel.Factory).create(greeting)
                            })
                            AdaView(viewModel)
                        }
                        // This route reuses the shell's supportCallViewModel and not a per-entry
                        // one. Leaving it keeps the call state that the collapsed pill shows.
                        composable(RootNavigation.SupportCall.route) { SupportCallView(supportCallViewModel) }

                        composable(RootNavigation.AutoScheduling.route) {
                            val viewModel: AutoSchedulingViewModel = viewModel(factory = componentFactory {
                                (it.factoryProvider14.get() as AutoSchedulingViewModel.Factory).create()
                            })
                            (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
                            AutoScheduling(viewModel, messageHandler)
                        }

                        // The tab route is the graph's route. A screen inside it has that route as
                        // its parent, which is what navigateViaNavBar checks before it does
                        // nothing.
                        navigation(startDestination = StorageNavigation.Overview.route, route = RootNavigation.Storage.route) {
                            composable(StorageNavigation.Overview.route) { StorageGraphOverviewRoute(it, messageHandler, navController) }
                            // nullable is set after storageGraphSelectionArgument() configures the
                            // argument, so "storage/shop/select" with no selection also matches
                            // and gives null.
                            composable(
                                "storage/shop/select?selection={selection}",
                                arguments = listOf(navArgument("selection") {
                                    storageGraphSelectionArgument()
                                    nullable = true
                                }),
                            ) { StorageGraphSelectRoute(it, navController) }
                            composable(StorageNavigation.BinDetails.route) { StorageContainerDetailsView() }
                            composable(StorageNavigation.Cart.route) { StorageGraphCartViewRoute(it, messageHandler, navController) }
                            composable(StorageNavigation.OrderComplete.route) { StorageGraphOrderCompleteRoute(it, navController) }
                            composable(StorageNavigation.Coupon.route) { StorageGraphCouponRoute(it, navController) }
                        }

                        // The Treats, Settings and Profile tabs are plain top-level routes, so
                        // their own destination route is what the nav bar and navigateViaNavBar
                        // compare.
                        composable(RootNavigation.Treats.ROUTE) { TreatsRoute(it) }
                        composable(RootNavigation.Settings.route) { SettingsRoute(it) }
                        composable(RootNavigation.Profile.route) { ProfileRoute(navController, messageHandler)(it) }
                        composable(ProfileNavigation.ProfileEdit.route) { ProfileEditRoute(navController, messageHandler)(it) }
                        composable(ProfileNavigation.PasswordChange.route) { PasswordChangeRoute(messageHandler)(it) }
                    }
                }
            }
        }

        // The chooser is shown only when the support button's state allows calling. Each option
        // closes it before doing anything else, so it is never left open over the new screen.
        if (supportChooserShown) {
            AlertDialog(
                onDismissRequest = { supportChooserShown = false },
                title = SupportChooserTitle,
                buttons = {
                    Column(Modifier.fillMaxWidth()) {
                        // The call option opens the full call screen. It shares its view model
                        // with the collapsed pill.
                        TextButton(onClick = {
                            supportChooserShown = false
                            navController.navigate(RootNavigation.SupportCall.route)
                        }, content = SupportCallOption)
                        TextButton(onClick = {
                            supportChooserShown = false
                            navController.navigate("support")
                        }, content = SupportChatOption)
                        // Cancel only closes the dialog, with the same effect as tapping outside
                        // it.
                        TextButton(onClick = { supportChooserShown = false }, content = DialogCancelOption)
                    }
                },
            )
        }
    }
}

/**
 * A tab switch: keeps the packages list beneath, one copy of the tab on top, and does nothing when
 * the tab (or a screen of its graph) is already showing.
 */
private fun navigateViaNavBar(navController: NavHostController, route: String) {
    // Only the destination and its direct parent are compared. For example, on a storage screen
    // whose parent is the Storage graph route, tapping Storage returns early.
    val current = navController.currentDestination
    if (current?.route == route || current?.parent?.route == route) return
    navController.navigate(route) {
        // popUpTo without inclusive keeps Current and removes everything above it. For example,
        // Current → scheduling/5, then a Treats tap, leaves Current → Treats.
        popUpTo(OverviewNavigation.Current.route)
        // launchSingleTop stops a second copy being pushed when the target is already on top of
        // the back stack.
        launchSingleTop = true
    }
}

// Builds view models from the app's Dagger component.
private fun componentFactory(provide: (DaggerAppComponent) -> ViewModel) = object : ViewModelProvider.Factory {
    // modelClass is ignored, and the result is cast to T unchecked. GlobalScope.value is read only
    // when viewModel() needs a new instance, so the component must be set before the first
    // composition.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provide(GlobalScope.value) as T
}
