/*
 * Shows the user's storage subscriptions, grouped into titled sections, with a button to start a
 * new order and a way to request a return. The first overload observes the view model and shows a
 * spinner until the subscription map is loaded. It then hands the map and callbacks to the second
 * overload. Tapping a card's return button remembers that subscription's id and opens a bottom
 * sheet to choose SMS or email. The choice is written back to the view model as a return request,
 * and the next composition turns it into a send intent, starts it once and clears the request.
 */
package com.elrilor.resident.storage.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.storage.domain.Subscription
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun StorageOverviewView(
    messageHandler: suspend (ViewMessage) -> Unit,
    viewModel: StorageOverviewViewModel
) {
    // Delegated through collectAsState, so each new view state emission recomposes this function
    // with the latest values.
    val viewState by viewModel.viewState.collectAsState()
    // The view model's messages flow and the caller's suspend handler are passed on together,
    // keeping message delivery outside the screen's own layout.
    MessageHandler(viewModel.messages, messageHandler)
    viewState.storageSubscriptions.let { storageSubscriptions ->
        if (storageSubscriptions == null) {
            Box(modifier = Modifier.fillMaxSize().background(BackgroundBlue), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Resolves to the stateless overload, which only receives plain values and lambdas and
            // never touches the view model itself.
            StorageOverviewView(
                subscriptionMap = storageSubscriptions,
                returnRequest = viewState.requestReturnIntent,
                onStartNewOrder = { viewModel.launchNavigation("storage/shop/select") },
                onRequestReturn = { isSms, subscriptionId ->
                    val bodyText =
                        "User ID: ${viewModel.userData.value?.userId}\n" +
                                "Subscription ID: $subscriptionId\n" +
                                "Hi! I'd like to access my storage."
                    viewModel.requestReturnIntent.update {
                        // The sheet's SMS button passes true and its email button false, choosing
                        // which request type is stored.
                        if (isSms)
                            StorageOverviewViewState.ReturnRequestType.Sms(bodyText = bodyText)
                        else
                            StorageOverviewViewState.ReturnRequestType.Email(bodyText = bodyText)
                    }
                },
                onIntentHandled = {
                    viewModel.requestReturnIntent.update { null }
                }
            )
        }
    }
}

/**
 * Stateless screen body: all state arrives as parameters, apart from the sheet state, the
 * coroutine scope and the remembered subscription id.
 */
@Composable
fun StorageOverviewView(
    subscriptionMap: Map<String, List<Subscription>>,
    returnRequest: StorageOverviewViewState.ReturnRequestType?,
    onStartNewOrder: () -> Unit,
    onRequestReturn: (isSms: Boolean, subscriptionId: String) -> Unit,
    onIntentHandled: () -> Unit
) {
    // A constant key runs this analytics event once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(true) {
        val bundle = Bundle()
        bundle.putString("userId", AnalyticsUtil.userId)
        AnalyticsUtil.firebaseAnalytics.logEvent("view_storage_overview", bundle)
    }

    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Subscription picked for the return request, read by the chooser sheet buttons.
    val subscriptionId = remember { Ref.ObjectRef<String>() }

    // The safe cast yields null unless the request is an email request. At most one of this and
    // smsIntent is non-null for any given request.
    val emailIntent = (returnRequest as? StorageOverviewViewState.ReturnRequestType.Email)?.let {
        Intent(Intent.ACTION_SENDTO).apply {
            type = "text/html"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Resident Support - Request return")
            putExtra(Intent.EXTRA_TEXT, it.bodyText)
        }
    }
    val smsIntent = (returnRequest as? StorageOverviewViewState.ReturnRequestType.Sms)?.let {
            Intent(Intent.ACTION_SENDTO).apply {
            type = "text/html"
            data = Uri.parse("smsto:15555550100")
            putExtra("sms_body", it.bodyText)
        }
    }
    // Takes whichever intent was built. It stays null when there is no pending request.
    val intent = emailIntent ?: smsIntent

    val context = LocalContext.current
    // Runs during composition, so it depends on onIntentHandled resetting the request before the
    // next pass.
    if (intent != null) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this intent.
        }
        // Called whether or not an activity was found, so a failed launch still clears the
        // request.
        onIntentHandled()
    }

    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetContent = {
            Text(
                text = stringResource(R.string.storageOverview_returnRequestChooserTitle),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            Divider()
            TextButton(onClick = {
                scope.launch { modalSheetState.hide() }
                onRequestReturn(
                    true,
                    subscriptionId.element
                )
            }) {
                Text("SMS (quickest)")
            }
            Divider()
            TextButton(onClick = {
                scope.launch { modalSheetState.hide() }
                onRequestReturn(
                    false,
                    subscriptionId.element
                )
            }) {
                Text("Email")
            }
        },
        sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    ) {

        // A Box lets the order button sit over the scrolling column at the bottom edge. The
        // column's 54dp bottom padding leaves space at the end of the scroll.
        Box(modifier = Modifier
                .background(BackgroundBlue)
                .fillMaxSize()) {

            Column(modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 54.dp)
                    .verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(R.string.storageOverview_title),
                    modifier = Modifier.padding(top = 54.dp),
                    fontWeight = FontWeight.Black,
                    fontSize = 24.sp
                )
                Text(
                    text = stringResource(R.string.storageOverview_info),
                    modifier = Modifier.padding(top = 8.dp),
                    fontWeight = FontWeight.Bold,
                    color = Color.Gray
                )

                // Sections appear in the map's iteration order, each headed by its key and
                // followed by one card per subscription.
                subscriptionMap.forEach { (sectionName, subscriptions) ->
                    Text(
                        text = sectionName,
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        fontWeight = FontWeight.Bold,
                        color = Color.Gray
                    )

                    // Each card's callback stores its id for the sheet buttons, then opens the
                    // sheet. The id must be stored first, because the sheet buttons read it when
                    // tapped.
                    subscriptions.forEach { subscription ->
                        StorageSubscriptionView(
                            subscription = subscription,
                            onRequestReturn = {
                                subscriptionId.element = it
                                scope.launch { modalSheetState.show() }
                            }
                        )
                    }
                }

            }

            Button(
                onClick = onStartNewOrder,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(stringResource(R.string.storageOverview_ctaButtonTitle))
            }
        }
    }

}

/**
 * One card per subscription: a row with an icon and a quantity line for each item, then a
 * full-width button that reports the subscription's id.
 */
@Composable
fun StorageSubscriptionView(subscription: Subscription, onRequestReturn: (String) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
    ) {
        Column {
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start) {
                // Each item gets a fixed 116dp wide column in a single row, in list order.
                subscription.subscriptionItems.forEach { item ->
                    val size = item.storageBoxSize
                    val quantity = item.quantity
                    Column(
                        modifier = Modifier.width(116.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_storage_bin_thumbnail),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        // The format resource receives the quantity as text and the box size label
                        // in lowercase. For example, an item with quantity 3 passes "3" as the
                        // first argument.
                        Text(
                            text = stringResource(
                                R.string.storageOverview_subscriptionBoxDetail,
                                quantity.toString(),
                                stringResource(size.labelRes).lowercase()
                            ),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }

            Divider()

            // Only the id goes up. Showing the chooser is left to the caller's callback.
            TextButton(
                onClick = { onRequestReturn(subscription.id) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Request return") }
        }
    }
}
