/*
 * Serves as a navigation destination that gets a SettingsViewModel and renders SettingsView with
 * it. The ViewModel comes from an inline ViewModelProvider.Factory, which fetches
 * SettingsViewModel.Factory from GlobalScope.value.factoryProvider22 and calls its create(). The
 * viewModel() helper keeps the instance in the current ViewModelStoreOwner, so create runs only
 * when none is stored yet. The NavBackStackEntry argument is not read in the body.
 */
package com.elrilor.resident.app.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.settings.ui.SettingsView
import com.elrilor.resident.settings.ui.SettingsViewModel

internal val SettingsRoute: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: SettingsViewModel = viewModel<SettingsViewModel>(factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the provider returns anything other than SettingsViewModel.Factory, this cast throws
        // ClassCastException.
        val factory: SettingsViewModel.Factory = GlobalScope.value.factoryProvider22.get() as SettingsViewModel.Factory
        // The cast to T is unchecked because of erasure, but here modelClass is SettingsViewModel,
        // so T is that type.
        @Suppress("UNCHECKED_CAST")
        return (factory.create() as T)
      }
    })
    if(viewModel is NavigationStream) {
      viewModel.navigationEvents
      // No navigation controller is passed to this route.
      throw NullPointerException()
    }
    SettingsView(viewModel = viewModel)
  }
