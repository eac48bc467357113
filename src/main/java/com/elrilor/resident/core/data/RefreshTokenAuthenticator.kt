/*
 * Answers OkHttp authentication challenges by running the refresh use case on the challenge's
 * route and failed response.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.auth.domain.RefreshNetworkAuthenticationUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Refreshes the network authentication when a response asks for authentication.
 */
class RefreshTokenAuthenticator(private val refreshNetworkAuthenticationUseCase: RefreshNetworkAuthenticationUseCase): Authenticator {

  /**
   * runBlocking holds OkHttp's calling thread until the suspend use case finishes; returning null
   * makes OkHttp give up.
   */
  override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
    refreshNetworkAuthenticationUseCase(RefreshNetworkAuthenticationUseCase.Params(route, response))
  }
}
