/*
 * Holds two composable lambdas for the treats promo carousel. The first is the row content of its
 * pill button: the treats icon, an 8 dp gap and the localized label. The second is a sample
 * TreatsPromoCarousel with one logo URL, null as its second argument and three empty callbacks.
 */
package com.elrilor.resident.treats.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

/**
 * Because both lambdas live in one object, each instance is created once and shared by every
 * caller.
 */
internal object ComposableSingletonsTreatsPromoCarouselKt {

    // Content of the promo pill button: treats icon, a gap and the label.
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_treats),
            null
        )
        Spacer(
            Modifier.width(8.dp)
        )
        Text(
            stringResource(R.string.treatsPromo_button)
        )
    }

    // Sample carousel with a single logo and no-op callbacks.
    var lambda2: @Composable () -> Unit = {
        TreatsPromoCarousel(
            listOf("https://upload.wikimedia.org/wikipedia/commons/b/bc/HelloFresh_Logo_2020.png"),
            null,
            {},
            {},
            {}
        )
    }
}
