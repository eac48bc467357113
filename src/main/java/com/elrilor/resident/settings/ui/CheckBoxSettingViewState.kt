/*
 * Holds one checkbox row's label resource and its checked state.
 */
package com.elrilor.resident.settings.ui

import com.elrilor.resident.core.ui.StringResource

data class CheckBoxSettingViewState(
    val isChecked: Boolean,
    val name: StringResource
)
