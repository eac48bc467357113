/*
 * Backs the profile tab. It exposes the active user as a StateFlow and turns each tap into a
 * navigation event, an external link or a view message. Navigation and messages go through the
 * injected NavigationStream and ViewMessenger by delegation, so launchNavigation, navigateAsRoot
 * and send act on those streams. Building links are read fresh from UserDataRepo on every tap
 * rather than from userData.
 */
package com.elrilor.resident.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.auth.domain.LogoutUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.StringResourceViewMessage
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.core.ui.navigateAsRoot
import com.elrilor.resident.core.utils.ExternalLinkNavigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The profile tab: the active user (name, image, warehouse address and user code) and the links
 * to edit the account, change the password or the address, reopen the tutorial, read the
 * building's terms and privacy policy, ask support, and log out.
 */
class ProfileViewModel(
    userDataUseCase: UserDataUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val externalLinkNavigator: ExternalLinkNavigator,
    private val userDataRepo: UserDataRepo,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
) : ViewModel(), NavigationStream by navigationStream, ViewMessenger by viewMessenger {

    interface Factory {
        fun create(): ProfileViewModel
    }

    /** Null until the active user is read, and again after logout. */
    val userData: StateFlow<UserData?> = userDataUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onEditProfile() = launchNavigation(ProfileNavigation.ProfileEdit.route)

    fun onEditPassword() = launchNavigation(ProfileNavigation.PasswordChange.route)

    /** Address setup outside the first-run flow. */
    fun onChangeAddress() = launchNavigation("auth/addressSetup/false")

    fun onOpenTutorial() = launchNavigation("tutorial/overview")

    /** The support chat answers the frequently asked questions. */
    fun onFaq() = launchNavigation("support")

    /**
     * Each link is picked by a selector on Building, so another building link needs only a new
     * selector.
     */
    fun onTermsAndConditions() = openBuildingLink { it.residentTermsAndConditionsUrl }

    fun onPrivacyPolicy() = openBuildingLink { it.residentPrivacyPolicyUrl }

    fun onLogout() {
        // The logout use case is awaited before navigating, so auth opens only after it returns.
        // Both steps run in viewModelScope and stop if the model is cleared.
        viewModelScope.launch {
            logoutUseCase(Unit)
            navigateAsRoot("auth")
        }
    }

    /** Opens a link of the user's building; a failed lookup or a missing link shows an error. */
    private fun openBuildingLink(link: (Building) -> String?) {
        viewModelScope.launch {
            // A non-Success result and a building whose link is null both end as a null url. An
            // error result never runs link at all.
            val url = (userDataRepo.getBuilding() as? Result.Success)?.data?.let(link)
            // An empty or whitespace-only link is also treated as missing.
            if (url.isNullOrBlank()) {
                send(StringResourceViewMessage(message = StringResource.SingleString(R.string.generic_errorMessage)))
            } else {
                externalLinkNavigator.open(url)
            }
        }
    }
}
