/*
 * Two icon composables for the support call controls, each drawing one drawable at 24dp; the
 * RowScope receiver means they can only be called inside a Row's content.
 */
package com.elrilor.resident.support.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

/**
 * Padding comes before size, so each icon takes 40dp of height: 8dp above, 24dp of icon and 8dp
 * below.
 */
@Composable
fun RowScope.SupportCallSpeakerIcon() {
    Icon(
        painterResource(
            R.drawable.ic_speaker,
        ),
        contentDescription = stringResource(R.string.accessibilityDesc_profile_editAccountInfo),
        modifier = Modifier
            .padding(vertical = 8.dp)
            .size(24.dp),
    )
}

/**
 * Mute icon, sized and padded the same as the speaker icon.
 */
@Composable
fun RowScope.SupportCallMuteIcon() {
    Icon(
        painterResource(
            R.drawable.ic_mute,
        ),
        contentDescription = stringResource(R.string.accessibilityDesc_profile_editAccountInfo),
        modifier = Modifier
            .padding(vertical = 8.dp)
            .size(24.dp),
    )
}
