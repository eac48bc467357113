/*
 * Adds the session's auth token as the Authorization header to an outgoing OkHttp request;
 * dagger's Lazy defers getting the session repository until the first request.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request

class AuthenticateApiRequestUseCase(
    private val accountRepo: Lazy<SessionRepo>,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Request, Request>(dispatcher) {
    override suspend fun execute(parameters: Request): Request {
        // Without a token the request goes out unchanged; header() replaces any existing
        // Authorization value rather than adding a second one.
        val token = accountRepo.get().getAuthToken() ?: return parameters
        return parameters.newBuilder()
            .header("Authorization", token)
            .build()
    }
}
