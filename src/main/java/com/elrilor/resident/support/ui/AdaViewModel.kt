/*
 * Builds the Ada widget's state from user data and login state, and issues reset commands to the
 * view. On creation it consumes a stored reset flag and emits a true command, and any LoggedOut
 * login state also emits true. The combined flow turns user fields into meta fields, adds the auth
 * token when logged in and drops everything when logged out. It is exposed as a StateFlow that is
 * active only while collected. The view calls resetHistory after it resets so that false becomes
 * the replayed value.
 */
package com.elrilor.resident.support.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.auth.domain.GetLoginStateUseCase
import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.auth.domain.SessionRepo.State
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.support.domain.CheckAdaClearRequiredUseCase
import com.elrilor.resident.support.domain.OnAdaClearedUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AdaViewModel @AssistedInject constructor(
    userDataUseCase: UserDataUseCase,
    loginStateUseCase: GetLoginStateUseCase,
    checkAdaClearRequiredUseCase: CheckAdaClearRequiredUseCase,
    onAdaClearedUseCase: OnAdaClearedUseCase,
    @Assisted greeting: String,
) : ViewModel() {

    /**
     * A replay of 1 keeps the latest command, so a collector that subscribes later, such as the
     * view's LaunchedEffect, still receives it.
     */
    val _resetCommands = MutableSharedFlow<Boolean>(replay = 1)
    val resetCommands = _resetCommands.asSharedFlow()

    init {
        if (checkAdaClearRequiredUseCase.invoke()) {
            // The stored flag is cleared at once, so a view model created later reads false and
            // does not request another reset.
            onAdaClearedUseCase.invoke()
            viewModelScope.launch {
                _resetCommands.emit(true)
            }
        }
    }

    val state = userDataUseCase(Unit)
        .combine(
            loginStateUseCase(Unit).onEach {
                // This runs on each upstream login state, so every LoggedOut value emits a reset
                // before the combined state is built.
                if (it is SessionRepo.State.LoggedOut) _resetCommands.emit(true)
            },
        ) { userData, loginState ->
            val metaFields = userData?.run {
                // The userId is converted to text; if userData is null, orEmpty gives an empty
                // map.
                mapOf(
                    "first_name" to firstName,
                    "last_name" to lastName,
                    "user_shortcode" to "$userId",
                    "email" to email
                )
            }.orEmpty()
            // For example, LoggedIn with four user fields gives five entries, and a login attempt
            // in flight keeps the four. LoggedOut gives none, even when user data is present.
            when (loginState) {
                is State.LoggedIn -> metaFields + mapOf(
                    "access_token" to loginState.authenticationData.authToken.orEmpty()
                )
                is State.LoginAttemptInFlight,
                is State.PermanentPasswordRequired -> metaFields
                State.LoggedOut -> emptyMap()
            }.run {
                AdaViewState(
                    metaFields = this,
                    greetings = greeting
                )
            }

        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = AdaViewState(
                metaFields = emptyMap(),
                greetings = greeting
            )
        )

    /**
     * Sending false makes the replayed value stop telling a new collector to reset again.
     */
    fun resetHistory() {
        viewModelScope.launch {
            _resetCommands.emit(false)
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The greeting passed here becomes greetings in every state, the initial one included.
         */
        fun create(greeting: String): AdaViewModel
    }
}
