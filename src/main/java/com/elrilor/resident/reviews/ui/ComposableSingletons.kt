/*
 * Holds one composable lambda, stored once in this object, that draws a row inside a BoxScope. The
 * row shows a 48dp logo image on the theme surface colour with 8dp inset, then a centred label.
 * The label joins two string resources, with only the second one bold.
 */
package com.elrilor.resident.reviews.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R

object ComposableSingletons {

  /**
   * The BoxScope receiver means callers can only invoke this inside a Box content block. The Row's
   * Top alignment applies to the image, while the text overrides it for itself.
   */
  val lambda1: @Composable BoxScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      // Google logo
      Image(
        painter = painterResource(R.drawable.ic_google),
        contentDescription = "",
        modifier = Modifier
          .size(48.dp)
          .background(
            MaterialTheme.colors.surface
          )
          .padding(8.dp)
      )

      // The 16dp horizontal padding separates the label from the logo. The RowScope
      // align(CenterVertically) modifier centres the text against the 48dp image.
      Text(
        text = buildAnnotatedString {
          append(stringResource(R.string.reviewPromo_ReviewButton))
          // Only text appended inside withStyle gets the bold span. The first resource keeps the
          // plain body1 style at 15sp.
          withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(stringResource(R.string.reviewPromo_Google)) }
        },
        modifier = Modifier
          .padding(horizontal = 16.dp)
          .align(Alignment.CenterVertically),
        style = MaterialTheme.typography.body1.copy(fontSize = 15.sp),
        textAlign = TextAlign.Center
      )
    }
  }
}
