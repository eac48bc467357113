/*
 * Renders a Compose settings screen: a colored title header, then either a list of checkbox cards
 * built from the view model's state or a loading spinner. SettingsView collects
 * SettingsViewModel.state and can show two dialogs. One shows error messages taken from the state.
 * The other appears when push notifications are blocked and can open the app's system details
 * page. A checkbox tap travels from SingleSettingCheckbox through SettingCheckboxList as an index
 * plus the requested value. SettingsView then maps that index to a CommunicationMethod entry and
 * either raises the push error flag or launches toggleSetting in the view model's scope.
 */
package com.elrilor.resident.settings.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.auth.data.CommunicationMethod
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchCheckbox
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableTextSafe
import kotlinx.coroutines.launch

@Composable
internal fun SettingsView(viewModel: SettingsViewModel) {
    FetchTheme {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RectangleShape)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Header band whose height follows its width through the 2.5 aspect ratio, so a
            // 400dp-wide screen gives a 160dp-tall band. The title sits at the bottom start and
            // fills the lower 65% of the space left after padding.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .background(MaterialTheme.colors.primary, RectangleShape)
                    .fillMaxWidth()
                    .aspectRatio(2.5f)
                    .padding(start = 24.dp, top = 48.dp, bottom = 24.dp)
            ) {
                Text(
                    stringResource(id = R.string.settings_screenTitle),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .fillMaxHeight(0.65f),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h4
                )
            }
            // collectAsState makes this composable recompose each time the view model's state flow
            // emits a new value.
            val viewState = viewModel.state.collectAsState().value
            // The dialog message is held locally, so dismissing the dialog clears only this value
            // and leaves the view model's error untouched. remember keeps it across
            // recompositions.
            val error = remember { mutableStateOf<StringResource?>(null) }
            error.value?.let { message ->
                AlertDialog(
                    onDismissRequest = { error.value = null },
                    confirmButton = {
                        TextButton(
                            content = { Text(text = stringResource(R.string.ok_text)) },
                            onClick = { error.value = null },
                        )
                    },
                    text = {
                        Text(
                            text = message.composableTextSafe(),
                            style = MaterialTheme.typography.subtitle1
                                .copy(color = contentColorFor(MaterialTheme.colors.surface))
                        )
                    }
                )
            }
            // The effect is keyed on the error id, so each distinct error copies its message into
            // the local state once. A dismissed error with the same id stays closed on later
            // recompositions, while an error with a new id reopens the dialog.
            viewState.error?.let {
                LaunchedEffect(key1 = it.id) {
                    error.value = it.message
                }
            }
            // Shown while the view model reports that push was requested without notification
            // permission. Dismissing by any path calls dismissPushError, which the dialog relies
            // on to clear the flag.
            if (viewState.pushSettingsError) {
                val context = LocalContext.current
                AlertDialog(
                    onDismissRequest = viewModel::dismissPushError,
                    confirmButton = {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        ) {
                            // The flag is cleared before leaving the app, so the dialog is not
                            // still showing on return. The intent opens this package's system
                            // app-details screen, where the user can allow notifications.
                            TextButton(
                                content = { Text(text = stringResource(R.string.ok_text)) },
                                onClick = {
                                    viewModel.dismissPushError()
                                    val intent = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    ).apply {
                                        data = Uri.parse("package:com.elrilor.resident")
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                        // context that may not be an Activity.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    context.startActivity(intent)
                                },
                            )
                            TextButton(
                                content = { Text(text = stringResource(R.string.error_alert_dismiss_text)) },
                                onClick = viewModel::dismissPushError,
                            )
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(R.string.settings_pushErrorMessage)
                        )
                    }
                )
            }
            // Cards appear only when loading has finished and settings exist. Otherwise the
            // spinner stays up, including when loading is done but settings is still null.
            if (!viewState.loading && viewState.settings != null) {
                // The card index is used as a position in CommunicationMethod.values(), so the
                // settings list order is expected to match the enum's declaration order. getOrNull
                // makes a tap on an index past the last enum entry do nothing.
                SettingCheckboxList(viewState.settings) { index, checked ->
                    CommunicationMethod.values().getOrNull(index)?.let { type ->
                        // Enabling push requires system notification permission; otherwise show the settings prompt
                        if (type == CommunicationMethod.PUSH && checked && !viewModel.notificationManager.areNotificationsEnabled()) {
                            // Writing the view model's push error flag directly brings up the
                            // permission dialog on the next recomposition. No toggle request is
                            // sent, so the card stays unchecked. Unchecking push, or any other
                            // method, goes straight to toggleSetting.
                            viewModel._pushError.value = true
                        } else {
                            // Launched in viewModelScope, so the toggle request keeps running even
                            // if this screen leaves composition before it finishes.
                            viewModel.viewModelScope.launch {
                                viewModel.toggleSetting(type, checked)
                            }
                        }
                    }
                }
            } else {
                // Placeholder area shown while loading or when settings are absent, with the
                // spinner centered inside it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * One tappable card holding a checkbox and a label. The card click and the checkbox both pass the
 * inverse of the current isChecked, not the checkbox's own reported value, so both paths ask for
 * the same change. The box only changes when the incoming state changes.
 */
@Composable
internal fun SingleSettingCheckbox(
    state: CheckBoxSettingViewState,
    toggle: (Boolean) -> Unit
) {
    FetchCard(
        backgroundColor = MaterialTheme.colors.onPrimary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentModifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        elevation = 4.dp,
        onClick = { toggle(!state.isChecked) },
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FetchCheckbox(
                value = state.isChecked,
                modifier = Modifier.padding(end = 16.dp),
                onCheckedChange = { toggle(!state.isChecked) }
            )
            Text(state.name.composableTextSafe())
        }
    }
}

/**
 * Shows the list's title and description, then one card per setting in list order. Each card's
 * request is forwarded as its zero-based index plus the requested value, which the caller maps to
 * a CommunicationMethod.
 */
@Composable
internal fun SettingCheckboxList(state: CheckBoxSettingListViewState, toggle: (Int, Boolean) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = state.title.composableTextSafe(),
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        Text(
            text = state.description.composableTextSafe(),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Light),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // The index is the position in state.settings, for example 0 for the first card. This is
        // the only link between a card and the method it controls.
        state.settings.forEachIndexed { index, checkBoxSettingViewState ->
            SingleSettingCheckbox(checkBoxSettingViewState) { toggle(index, it) }
        }
    }
}
