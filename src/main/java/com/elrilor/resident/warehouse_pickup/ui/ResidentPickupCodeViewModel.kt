/*
 * Maps the user data flow into a pickup view state of image URL, full name and user code, skipping
 * emissions without a user code, and exposes it as a StateFlow collected only while subscribed.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.QRCodeGenerator

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ResidentPickupCodeViewModel(
    userDataUseCase: UserDataUseCase,
    private val qrCodeGenerator: QRCodeGenerator
) : ViewModel() {

    interface Factory {
        fun create(): ResidentPickupCodeViewModel
    }

    /**
     * Before any user with a non-null userCode arrives, collectors see the initial blank-name,
     * null-code state; the filter makes the !! below hold.
     */
    val state = userDataUseCase(Unit)
        .filter { it?.residentialUser?.userCode != null }
        .map {
            ResidentPickupCodeViewState(
                userImageUrl = it!!.profileImageUrl,
                username = it.fullName,
                userCode = it.residentialUser?.userCode
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ResidentPickupCodeViewState(
                userImageUrl = null,
                username = "",
                userCode = null
            )
        )

}
