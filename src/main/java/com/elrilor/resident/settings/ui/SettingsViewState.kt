/*
 * Holds one snapshot of the settings screen; the view model leaves settings null only while
 * loading.
 */
package com.elrilor.resident.settings.ui

import com.elrilor.resident.core.ui.StringResourceViewMessage

data class SettingsViewState(
    val loading: Boolean,
    val settings: CheckBoxSettingListViewState?,
    val error: StringResourceViewMessage?,
    val pushSettingsError: Boolean,
)
