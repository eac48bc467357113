package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

internal object `ComposableSingletons$CurrentPackagesModalsKt` {
    /**
     * Button label for the confirm action; RowScope lets it sit in a button's content slot.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.generic_action_confirm))
    }

    /**
     * Body text of the update-needed prompt.
     */
    val lambda_2: @Composable () -> Unit = {
        Text(stringResource(R.string.autoScheduling_updateNeeded_text))
    }
}
