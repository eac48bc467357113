/*
 * Keeps the app's authentication session: the login, registration, permanent-password and refresh
 * calls each pass their returned auth data to onNewAuthData. That method updates the in-memory
 * cache, persists the data through sessionDao when it converts to an entity, and then publishes a
 * matching State. restoreSession works differently: it seeds the cache from storage and starts a
 * refresh in the background. getAuthToken and refresh read only the cache, so one of these paths
 * must run first.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.auth.data.AuthenticationDataDto
import com.elrilor.resident.auth.data.RegistrationData
import com.elrilor.resident.auth.data.SessionDao
import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.auth.data.SetPermanentPasswordData
import com.elrilor.resident.auth.data.SuccessfulRegistrationResponse
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.data.UnauthenticatedApi
import com.elrilor.resident.core.domain.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class SessionRepo (
    private val api: UnauthenticatedApi,
    private val authenticatedApi: AuthenticatedApi,
    internal val sessionDao: SessionDao,
) {

    sealed class State {

        object LoggedOut : State()

        /**
         * Carries the state that was current when the attempt began, so observers can still see
         * whether a session existed.
         */
        data class LoginAttemptInFlight(
            val previousState: State,
        ) : State()

        data class LoggedIn(val authenticationData: AuthenticationData.Active) : State()

        data class PermanentPasswordRequired(val authenticationData: AuthenticationData.PermanentPasswordRequired) : State()
    }

    private val _state: MutableStateFlow<State> = MutableStateFlow(State.LoggedOut)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Source for getAuthToken and refresh. It is written by onNewAuthData and restoreSession and
     * cleared by logout, and holds either an Active or a PermanentPasswordRequired variant.
     */
    internal var cachedAuthData: AuthenticationData? = null

    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope for later
     * launches.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob())

    suspend fun forceResetPassword(
        data: SetPermanentPasswordData,
    ): Result<SessionData> {
        return try {
            val sessionData = authenticatedApi.setPermanentPassword(data)
            onNewAuthData(sessionData.authenticationData, sessionData.userData.userId)
            Result.Success(sessionData)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    }

    fun getAuthToken(): String? {
        // Only an Active session has an auth token, so this returns null when logged out or while
        // a permanent password is still required.
        return (cachedAuthData as? AuthenticationData.Active)?.authToken
    }

    suspend fun login(
        credentials: AuthCredentials,
    ): Result<SessionData> {
        // Nests the current state inside the in-flight marker, for example LoggedOut becomes
        // LoginAttemptInFlight(LoggedOut).
        _state.value = State.LoginAttemptInFlight(_state.value)
        val data = try {
            api.login(credentials)
        } catch (t: Throwable) {
            return Result.Error(t)
        } ?: return Result.Error(IllegalStateException("Unable to get data from login"))
        onNewAuthData(data.authenticationData, data.userData.userId)
        return Result.Success(data)
    }

    suspend fun logout() {
        // Clears the cache first, so getAuthToken returns null even while the stored data is still
        // being deleted.
        cachedAuthData = null
        sessionDao.deleteAuthData()
        _state.value = State.LoggedOut
    }

    private suspend fun onNewAuthData(data: AuthenticationDataDto, userId: Long) {
        cachedAuthData = data.toDomain(userId)
        // The DTO is only persisted when toEntity gives a non-null entity; the cache and state are
        // updated either way.
        data.toEntity(userId)?.let {
            sessionDao.insertAuthData(it)
        }
        // The state mirrors the DTO variant and stamps the given userId on it, since the DTO does
        // not carry it here.
        _state.value = when (data) {
            is AuthenticationDataDto.Active -> {
                State.LoggedIn(
                    AuthenticationData.Active(
                        authToken = data.authToken,
                        refreshToken = data.refreshToken,
                        userToken = data.userToken,
                        expiration = data.expiration,
                        userId = userId,
                    )
                )
            }
            is AuthenticationDataDto.PermanentPasswordRequired -> {
                State.PermanentPasswordRequired(
                    AuthenticationData.PermanentPasswordRequired(
                        sessionToken = data.sessionToken,
                        expiration = data.expiration,
                        userId = userId,
                    )
                )
            }
        }
    }

    suspend fun refresh(): Result<AuthenticationData> {
        // Fails without a network call unless the cache holds an Active session that has a refresh
        // token.
        val active = cachedAuthData as? AuthenticationData.Active ?: return Result.Error(IllegalStateException("Not logged in"))
        val refreshToken = active.refreshToken ?: return Result.Error(IllegalStateException("Unable to refresh session"))
        try {
            val data = authenticatedApi.refresh(refreshToken)
            // Keeps the userId from the cached session, because the refresh response is attached
            // to the existing user.
            onNewAuthData(data, active.userId)
            return Result.Success(data.toDomain(active.userId))
        } catch (t: Throwable) {
            return Result.Error(t)
        }
    }

    suspend fun register(
        data: RegistrationData,
    ): Result<SuccessfulRegistrationResponse> {
        return try {
            val response = api.registerSuspending(data)
            onNewAuthData(response.auth, response.user.userId)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    }

    // Loads the stored session and refreshes it in the background.
    suspend fun restoreSession(): Result<AuthenticationData.Active> = run {
        // Stored data is always rebuilt as Active. The state flow is not changed here; it only
        // moves to LoggedIn or PermanentPasswordRequired if the background refresh succeeds.
        val authData = sessionDao.getStoredAuthData()?.let {
            val active = AuthenticationData.Active(
                authToken = it.authToken,
                refreshToken = it.refreshToken,
                userToken = it.userToken,
                expiration = it.expiration,
                userId = it.userId,
            )
            cachedAuthData = active
            // The refresh runs after the cache is set, since refresh reads cachedAuthData. Its
            // Result is discarded, and the catch only logs throwables that escape refresh.
            backgroundScope.launch {
                try {
                    refresh()
                } catch (t: Throwable) {
                    Timber.d(t)
                }
            }
            // The let block yields the session, so authData is null exactly when nothing was
            // stored.
            active
        }
        if (authData == null) {
            Result.Error(IllegalStateException("No stored auth data"))
        } else {
            Result.Success(authData)
        }
    }
}
