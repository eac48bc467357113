/*
 * Supplies the row content for a dialog's cancel choice: the localized dialog_cancel string,
 * centered in text that fills the whole row width.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elrilor.resident.R

/**
 * Because the lambda has a RowScope receiver, it can only be called where a RowScope is in scope,
 * such as inside a Row.
 */
internal val DialogCancelOption: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.dialog_cancel),
      modifier = Modifier.fillMaxWidth(1.0f),
      textAlign = TextAlign.Center
    )
  }
