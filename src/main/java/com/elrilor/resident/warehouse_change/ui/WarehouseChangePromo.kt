/*
 * Shows a promo card only while the view model's shouldShow state is true: a two-part title, an
 * illustration, the shared address box, instructional text and a button. The composable reads all
 * of its state from WarehouseChangePromoViewModel and recomposes when shouldShow changes. The
 * button sends control back through the same view model, which starts navigation to the warehouse
 * change route.
 */
package com.elrilor.resident.warehouse_change.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.launchNavigation

@Composable
fun WarehouseChangePromo(viewModel: WarehouseChangePromoViewModel) {
  // Returning here emits nothing while the value is false, so the card takes no space. Collecting
  // also subscribes to the StateFlow, which keeps the use case flow running; its initial false
  // hides the card until the use case emits true.
  if (!viewModel.shouldShow.collectAsState().value) return

  FetchTheme {
    FetchCard(
      modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 24.dp),
      backgroundColor = Color.White,
      radius = 4.dp,
      contentModifier = Modifier.padding(16.dp)
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = buildAnnotatedString {
            // The two title parts are appended into one annotated string, so they render as a
            // single Text and only the second part gets the primary color.
            append(stringResource(id = R.string.warehouseChangePromo_titleA))
            withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
              append(stringResource(id = R.string.warehouseChangePromo_titleB))
            }
          },
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(vertical = 4.dp),
          style = MaterialTheme.typography.h6,
        )

        Image(
          painter = painterResource(id = R.drawable.ic_illustration_warehouse),
          contentDescription = stringResource(R.string.warehouseChangePromo_imageDesc),
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(vertical = 4.dp),
        )

        // The view model itself is passed because it implements WarehouseChangeAddressViewModel by
        // delegating to the shared components.
        WarehouseAddressBox(viewModel)

        Text(
          text = buildAnnotatedString {
            // The middle span, also used as the new-address label elsewhere, is colored so the
            // text points the user at that part of the flow.
            append(stringResource(id = R.string.warehouseChangePromo_instructionalA))

            withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
              append(stringResource(id = R.string.warehouseChange_newAddress))
            }

            append(stringResource(id = R.string.warehouseChangePromo_instructionalC))
          },
          modifier = Modifier.wrapContentHeight().padding(vertical = 12.dp).align(Alignment.CenterHorizontally)
            .fillMaxWidth(0.8f),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body1,
        )

        // The button and the instructional text both take 80% of the card width and are centered,
        // so their edges line up.
        PillButton(
          text = stringResource(R.string.warehouseChangePromo_button),
          modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(0.8f).padding(top = 4.dp, bottom = 8.dp),
          onClick = { viewModel.launchNavigation("warehouseChange?showCurrentAddressOnly=false") }
        )
      }
    }
  }
}
