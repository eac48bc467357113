package com.elrilor.resident.auth.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class RefreshNetworkAuthenticationUseCase(
    private val sessionRepo: Lazy<SessionRepo>,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<RefreshNetworkAuthenticationUseCase.Params, Request?>(dispatcher) {

    //Only allow one refresh at a time; callers that waited reuse the token it produced
    private val mutex = Mutex()

    override suspend fun execute(params: Params): Request? {
        Timber.d("Refresh auth requested by server (403)")

        // Counts this response plus each priorResponse, e.g. the first 403 gives 1, a retried 403
        // gives 2, and a third gives 3, which stops retrying.
        val responseCount = generateSequence(params.response) { it.priorResponse }.count()
        // Give up after two retries, or if the failing request went to the refresh endpoint
        if (responseCount >= 3 || params.response.request.url.pathSegments.lastOrNull()?.equals("refresh") == true) return null

        val authRepo = sessionRepo.get()

        //Store the last session token, only if it doesn't match a later token
        //is it safe to initiate a refresh
        val lastSessionBearerToken = authRepo.getAuthToken() ?: return run {
            Timber.i("auth challenge failed: token was null")
            null
        }

        mutex.withLock {
            val newToken = authRepo.getAuthToken() ?: return run {
                Timber.e("auth challenge failed: newToken was null")
                null
            }
            // A different token means another caller refreshed while this one waited for the lock,
            // so the request is retried without a second refresh.
            if (newToken != lastSessionBearerToken) {
                Timber.i("auth challenge retry: token")
                return params.response.request.newBuilder()
                    .header("Authorization", newToken)
                    .build()
            }

            //If a refresh token wasn't provided, don't attempt to initiate a refresh
            val refreshToken =
                (authRepo.cachedAuthData as? AuthenticationData.Active)?.refreshToken ?: return run {
                    Timber.e("auth challenge failed: refresh was null")
                    null
                }
            //If the refresh token used last failed, don't attempt to initiate a refresh
            val lastRefreshToken = params.response.request.headers["Refresh"]
            if (refreshToken == lastRefreshToken) {
                Timber.e("auth challenge failed: refreshToken matched refresh header")
                return@execute null
            }

            //If the bearer token hasn't changed, or the refresh token is new, get a new bearer token
            val newAuthData = try {
                // On Error the cached and stored auth data are cleared, so later callers find no
                // refresh token and return null.
                when (val r = authRepo.refresh()) {
                    is Result.Error -> {
                        authRepo.cachedAuthData = null
                        authRepo.sessionDao.deleteAuthData()
                        null
                    }
                    is Result.Success -> r.data
                }
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
            Timber.i("auth challenge retry: newToken")
            // A failed refresh or a non-Active result returns null, and no retry request is built.
            val updatedToken = (newAuthData as? AuthenticationData.Active)?.authToken ?: return null

            return params.response.request.newBuilder()
                .header("Authorization", updatedToken)
                .build()
        }
    }

    data class Params(val route: Route?, val response: Response)
}
