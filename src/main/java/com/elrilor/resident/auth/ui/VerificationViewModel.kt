/*
 * Tracks phone and email verification for the signed-in user and opens address setup once both are
 * confirmed. Login state from the use case supplies the user token to a shared mutable state.
 * verifyAttribute submits a code through the user data repo and updates that attribute's status.
 * viewState maps the state for the screen, and navigation and messages go through the injected
 * stream and messenger.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.auth.data.UserAttribute
import com.elrilor.resident.auth.domain.GetLoginStateUseCase
import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.auth.domain.VerificationStatus
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class VerificationViewModel(
	private val userDataRepo: UserDataRepo,
	getLoginStateUseCase: GetLoginStateUseCase,
	navigationStream: NavigationStream,
	viewMessenger: ViewMessenger
) : ViewModel(), ViewMessenger by viewMessenger, NavigationStream by navigationStream {

	interface Factory {
		fun create(): VerificationViewModel
	}

	internal data class ViewModelState(
		val userToken: String?,
		val phoneStatus: VerificationStatus,
		val emailStatus: VerificationStatus
	) {
		/**
		 * Computed at construction, but copy and attributeVerified build new instances, so each
		 * update recomputes it.
		 */
		val allVerified: Boolean = phoneStatus == VerificationStatus.Verified && emailStatus == VerificationStatus.Verified

		fun attributeVerified(attribute: UserAttribute) = when (attribute) {
			UserAttribute.Phone -> ViewModelState(userToken, VerificationStatus.Verified, emailStatus)
			UserAttribute.Email -> ViewModelState(userToken, phoneStatus, VerificationStatus.Verified)
		}
	}

	internal val viewModelState = MutableStateFlow(ViewModelState(null, VerificationStatus.Unverified, VerificationStatus.Unverified))

	fun verifyAttribute(attribute: UserAttribute, verificationCode: String, userToken: String) {
		// A blank code returns without touching state or the repo. The token used is the caller's
		// argument, not the one held in viewModelState.
		if (verificationCode.isBlank()) return

		viewModelScope.launch {
			// Marking the attribute Submitted first makes viewState report enabled as false until
			// the call ends.
			viewModelState.update {
				when (attribute) {
					UserAttribute.Phone -> it.copy(phoneStatus = VerificationStatus.Submitted)
					UserAttribute.Email -> it.copy(emailStatus = VerificationStatus.Submitted)
				}
			}
			try {
				userDataRepo.verifyAttribute(attribute, userToken, verificationCode)
				viewModelState.update {
					it.attributeVerified(attribute)
				}

				// Reads the state after the update, so whichever attribute succeeds second
				// triggers navigation. For example, phone Verified and then email Verified calls
				// complete.
				if (viewModelState.value.allVerified) {
					complete()
				}
			} catch (e: Exception) {
				Timber.e(e,"${attribute.name} verification failed")
				// HTTP errors set the attribute to Error without a message. Other exceptions show
				// a connection message and reset it to Unverified.
				if (e !is HttpException) sendMessage(stringResMessage(R.string.error_connection))
				viewModelState.update {
					when (e) {
						is HttpException -> when (attribute) {
							UserAttribute.Phone -> it.copy(phoneStatus = VerificationStatus.Error)
							UserAttribute.Email -> it.copy(emailStatus = VerificationStatus.Error)
						}
						else -> {
							when (attribute) {
								UserAttribute.Phone -> it.copy(phoneStatus = VerificationStatus.Unverified)
								UserAttribute.Email -> it.copy(emailStatus = VerificationStatus.Unverified)
							}
						}
					}
				}
			}
		}
	}

	fun complete() {
		// The route's last segment is the literal true.
		launchNavigation("auth/addressSetup/${true}")
	}

	/**
	 * The upstream map runs only while viewState has subscribers.
	 */
	val viewState = viewModelState
		.map {
			VerificationViewState(
				phoneStatus = it.phoneStatus,
				emailStatus = it.emailStatus,
				enabled = it.phoneStatus != VerificationStatus.Submitted
					&& it.emailStatus != VerificationStatus.Submitted
			)
		}.stateIn(
			viewModelScope,
			SharingStarted.WhileSubscribed(),
			VerificationViewState(
				phoneStatus = VerificationStatus.Unverified,
				emailStatus = VerificationStatus.Unverified,
				enabled = true
			)
		)

	init {
		viewModelScope.launch {
			// Any state other than LoggedIn sets the token to null. Both statuses are kept on
			// every emission.
			getLoginStateUseCase(Unit).map { loginState ->
				if (loginState is SessionRepo.State.LoggedIn) {
					loginState.authenticationData.userToken
				} else {
					null
				}
			}.collect { token ->
				viewModelState.update {
					ViewModelState(
						token,
						it.phoneStatus,
						it.emailStatus
					)
				}
			}
		}
	}
}
