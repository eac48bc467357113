/*
 * Renders the support chooser's title as the localized support_chooserTitle string, centered in
 * text that fills the available width.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elrilor.resident.R

/**
 * Unlike the option lambdas, it has no receiver scope, so it fits any plain composable slot.
 */
internal val SupportChooserTitle: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.support_chooserTitle),
      modifier = Modifier.fillMaxWidth(1.0f),
      textAlign = TextAlign.Center
    )
  }
