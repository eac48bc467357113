package com.elrilor.resident.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors

/**
 * The icon is placed before the text because a Row measures children in order, so the fillMaxWidth
 * text only gets the width left after the 25 dp icon.
 */
private val editProfileTakePictureButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = FetchColors.onSurface
    )
    Text(
        text = "Take a picture",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = FetchColors.onSurface
    )
}

/**
 * This uses the same layout as the take-picture content. The icon has no description because the
 * text beside it names the action for screen readers.
 */
private val editProfilePickPictureButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_gallery),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = FetchColors.onSurface
    )
    Text(
        text = "Pick a picture",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = FetchColors.onSurface
    )
}

/**
 * Prompts are resolved from resources at composition, so they follow the current locale.
 */
private val editProfileFirstNamePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_firstName))
}

private val editProfileLastNamePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_lastName))
}

private val editProfilePhonePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_phone))
}

private val editProfileEmailPrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_email))
}
