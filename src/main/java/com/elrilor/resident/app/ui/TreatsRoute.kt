/*
 * Serves as a navigation destination that gets a TreatsViewModel and renders TreatsView with it,
 * passed as treatsViewModel. An inline ViewModelProvider.Factory fetches TreatsViewModel.Factory
 * from GlobalScope.value.factoryProvider24 and calls its create(). Since viewModel() keeps the
 * instance in the current ViewModelStoreOwner, create runs only when none is stored yet. The
 * NavBackStackEntry argument goes unread.
 */
package com.elrilor.resident.app.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.treats.ui.TreatsView
import com.elrilor.resident.treats.ui.TreatsViewModel

internal val TreatsRoute: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: TreatsViewModel = viewModel<TreatsViewModel>(factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the provider returns anything other than TreatsViewModel.Factory, this cast throws
        // ClassCastException.
        val factory: TreatsViewModel.Factory = GlobalScope.value.factoryProvider24.get() as TreatsViewModel.Factory
        // The cast to T is unchecked because of erasure, but modelClass is TreatsViewModel here,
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
    TreatsView(treatsViewModel = viewModel)
  }
