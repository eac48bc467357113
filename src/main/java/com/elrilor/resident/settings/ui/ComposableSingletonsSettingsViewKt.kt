/*
 * Holds reusable composable lambdas that show localized text. The first three take a RowScope
 * receiver, so they fit row-based slots such as button content, and show the confirm,
 * notification-settings and OK labels. The fourth shows the notification-settings error message.
 */
package com.elrilor.resident.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

internal object ComposableSingletonsSettingsViewKt {
  internal var lambda1: @Composable (RowScope.() -> Unit) = {
          Text(stringResource(R.string.generic_action_confirm))
  }

  internal var lambda2: @Composable (RowScope.() -> Unit) = {
          Text(stringResource(R.string.settings_error_appNotificationSettingsButton))
  }

  internal var lambda3: @Composable (RowScope.() -> Unit) = {
          Text(stringResource(android.R.string.ok))
  }

  internal var lambda4: @Composable (() -> Unit) = {
      Text(stringResource(R.string.settings_error_appNotificationSettings))
  }
}
