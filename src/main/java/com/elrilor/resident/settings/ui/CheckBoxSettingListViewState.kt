/*
 * Holds a title, a description and a list of checkbox rows for display.
 */
package com.elrilor.resident.settings.ui

import com.elrilor.resident.core.ui.StringResource

data class CheckBoxSettingListViewState(
    val title: StringResource,
    val description: StringResource,
    val settings: List<CheckBoxSettingViewState>
)
