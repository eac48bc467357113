/*
 * Signs the resident out, then makes the auth route the new navigation root.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.ui.navigateAsRoot
import kotlinx.coroutines.launch

fun AddressSetupViewModel.onLogout() {
    viewModelScope.launch {
        logoutUseCase(Unit)
        navigateAsRoot("auth")
    }
}
