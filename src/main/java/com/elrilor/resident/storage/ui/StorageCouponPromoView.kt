/*
 * Renders a dismissible promo card for a storage coupon and logs one view event when the card
 * enters composition. Taps are passed up through three caller lambdas: the card surface calls
 * onClick, the claim button calls onClickClaim, and the corner close icon calls onClickDismiss.
 * The only field it reads from state is couponCode, which is shown in the primary colour after the
 * localized instruction. Title, subtitle, image, instruction and button are stacked in a centred
 * column, and the close button sits over the top-right corner of the same Box.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.Gray500

@Composable
fun StorageCouponPromoView(
    state: StoragePromoCardsViewState,
    onClick: () -> Unit,
    onClickClaim: () -> Unit,
    onClickDismiss: () -> Unit,
    logView: () -> Unit,
) {
    // Because the key is Unit, this runs once each time the card enters composition, not on
    // recomposition, so a new state does not log again. If the card leaves composition and comes
    // back, logView fires again.
    LaunchedEffect(Unit) {
        logView.invoke()
    }
    FetchCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 24.dp),
        backgroundColor = MaterialTheme.colors.surface,
        onClick = onClick,
    ) {
        // Each child sets its own align, so the TopStart default applies to neither. The Column is
        // centred and the close button is pinned to the top end.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The 48dp side padding keeps the text clear of the close button, which takes 8dp
            // padding plus 36dp size, or 44dp from the edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 48.dp, vertical = 16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.storagePromo_couponTitle),
                    style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.primary),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 2.dp)
                )

                Text(
                    text = stringResource(R.string.storagePromo_couponSubtitle),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 8.dp),
                )

                // The image is 85% of the column width, and aspectRatio(2f) makes its height half
                // that width. For a 300dp column that is 255dp by 127.5dp, with the padding taken
                // inside that box. A null contentDescription means screen readers skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_storage_promo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(.85f)
                        .aspectRatio(2f)
                        .padding(top = 2.dp, bottom = 4.dp)
                )

                // The code is appended straight after the instruction with no separator, so any
                // space between them must come from the string resource.
                val descriptionText = buildAnnotatedString {
                    append(stringResource(R.string.storagePromo_couponInstruction))
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        append(state.couponCode)
                    }
                }

                Text(
                    text = descriptionText,
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 8.dp),
                )

                // The primaryVariant background pairs with a surface-coloured label, so the text
                // contrasts with the button rather than with the card.
                Button(
                    onClick = onClickClaim,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant),
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .align(Alignment.CenterHorizontally),
                ) {
                    // Kotlin's uppercase() uses invariant-locale rules, so the case mapping does
                    // not follow the device language.
                    Text(
                        text = stringResource(R.string.storagePromo_cta).uppercase(),
                        style = MaterialTheme.typography.body1.copy(
                            color = MaterialTheme.colors.surface,
                            fontWeight = FontWeight.SemiBold
                        ),
                        modifier = Modifier.padding(
                            vertical = 8.dp,
                            horizontal = 20.dp
                        ),
                    )
                }
            }
            // It is declared after the Column, so it draws on top of it within the Box.
            CloseButton(
                onClick = onClickDismiss,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd),
                tint = Gray500,
                size = 36.dp
            )
        }
    }
}
