/*
 * Shows a full-screen card with a title, an illustration and a message from string resources, plus
 * a top-right close button and a full-width OK button. The layout is one top-aligned column whose
 * first child is a Box that overlays the close button on the title block. Both buttons invoke the
 * caller's dismiss callback, so the caller decides how the modal is hidden, and this composable
 * keeps no state of its own.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.PillButton

@Composable
fun ServiceDelayModalContent(dismiss: () -> Unit) {
    // MaterialTheme colors and typography used below are read inside this wrapper, so they reflect
    // whatever it provides.
    FetchTheme {
        FetchCard(MaterialTheme.colors.surface, Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box stacks its children, so the close button sits over the centered title block
                // instead of taking a row of its own.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), contentAlignment = Alignment.TopStart) {

                    // Aligned to the Box's top end with 12dp padding; it calls dismiss just as the
                    // OK button does.
                    CloseButton(
                        onClick = { dismiss() },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp),
                        size = 48.dp
                    )

                    Column(
                        modifier = Modifier
                            .padding(24.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // The title starts 48dp below the Box top: 24dp of column padding plus
                        // 24dp of its own top padding.
                        Text(
                            text = stringResource(id = R.string.warehousePickup_ServiceDelayTitle),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 24.dp),
                            style = MaterialTheme.typography.h4
                        )
                        // A null content description marks the illustration as decorative, so
                        // accessibility services skip it.
                        Image(
                            painter = painterResource(id = R.drawable.intro_screens_van_and_courier),
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 16.dp),
                            contentDescription = null
                        )
                    }
                }
                // This sits outside the Box, so it follows the whole title block, and its 32dp
                // side inset is wider than the button's 24dp.
                Text(
                    text = stringResource(id = R.string.warehousePickup_ServiceDelayMessage),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
                    style = MaterialTheme.typography.body1
                )
                // Fills the width minus 24dp on each side; dismiss is passed directly, with the
                // same effect as the close button's lambda.
                PillButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    onClick = dismiss,
                    backgroundColor = MaterialTheme.colors.primary,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    // Uses the platform's built-in OK string, so no app resource is needed.
                    Text(text = stringResource(id = android.R.string.ok))
                }
            }
        }
    }
}
