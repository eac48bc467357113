/*
 * OkHttp interceptor that passes each outgoing request to the authentication use case, blocking
 * the calling thread until it returns, then proceeds with the request it produced.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.auth.domain.AuthenticateApiRequestUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthProviderInterceptor(
    private val authenticateApiRequestUseCase: AuthenticateApiRequestUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val updatedRequest = runBlocking {
            authenticateApiRequestUseCase.invoke(chain.request())
        }
        return chain.proceed(updatedRequest)
    }

}
