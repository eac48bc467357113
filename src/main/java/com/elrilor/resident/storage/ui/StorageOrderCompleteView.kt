/*
 * Renders the screen shown after a storage order is placed. The view-model overload collects the
 * cart view state and chooses what to show: the content layout, a centered spinner while loading,
 * or nothing for any other state. It also starts a one-shot timer that calls back into the view
 * model. The content overload draws an image and a title on a blue background, then lists one row
 * per cart entry, each built by the item composable from the entry's box price and quantity.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.storage.domain.Price
import kotlinx.coroutines.delay

@Composable
fun StorageOrderCompleteItem(box: Price.BoxPrice, quantity: Int) {
    // Plural text is looked up through the Android Resources object taken from the current
    // context.
    val res = LocalContext.current.resources
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(id = R.drawable.ic_storage_bin_thumbnail), null, modifier = Modifier.size(32.dp))
        // The box type name is lowercased so it reads inside the sentence. The quantity picks the
        // plural form, then the quantity as text and this name fill the format arguments in that
        // order.
        val type = stringResource(id = box.boxType.nameRes).lowercase()
        Text(
            res.getQuantityString(R.plurals.storageOrderComplete_orderBoxDetail, quantity, quantity.toString(), type),
            modifier = Modifier.padding(start = 24.dp),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun StorageOrderCompleteView(viewModel: StorageCartViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    when (viewState) {
        is StorageCartViewState.StorageCartContentViewState -> {
            // The explicit cast is needed because viewState is a delegated property, so Kotlin
            // cannot smart cast it after the is check.
            StorageOrderCompleteView(viewState = (viewState as StorageCartViewState.StorageCartContentViewState))
        }
        StorageCartViewState.StorageCartLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        else -> {}
    }

    // After three seconds, report the summary as shown.
    LaunchedEffect(true) {
        // The key true never changes, so the effect starts once when the view enters composition.
        // If the view leaves composition before three seconds pass, the delay is cancelled and
        // onSummaryShown is not called.
        delay(3000)
        viewModel.onSummaryShown()
    }
}

@Composable
fun StorageOrderCompleteView(viewState: StorageCartViewState.StorageCartContentViewState) {
    Box(
        modifier = Modifier.background(BackgroundBlue, RectangleShape).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(bottom = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_guy_on_blue_circle), contentDescription = null)
            Text(
                stringResource(R.string.storageOrderComplete_title),
                modifier = Modifier.padding(top = 24.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Black
            )
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row is drawn per cart entry, in cart order. An empty cart shows only the
                // image and the title.
                viewState.cart.forEach {
                    StorageOrderCompleteItem(it.box, it.quantity)
                }
            }
        }
    }
}
