/*
 * Declares Retrofit suspend calls that post JSON bodies to account endpoints relative to the base
 * URL: registration, login returning session data, and requesting and confirming a password reset.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.auth.data.ForgotPasswordData
import com.elrilor.resident.auth.data.PasswordResetData
import com.elrilor.resident.auth.data.RegistrationData
import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.auth.data.SuccessfulRegistrationResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface UnauthenticatedApi {
    @POST("accounts")
    suspend fun registerSuspending(
        @Body registrationData: RegistrationData
    ): SuccessfulRegistrationResponse

    @POST("accounts/login")
    suspend fun login(@Body credentials: AuthCredentials): SessionData

    /**
     * No response body is expected, so success is simply the call returning; a non-2xx status
     * throws an HttpException instead.
     */
    @POST("accounts/forgotPassword")
    suspend fun forgotPassword(@Body forgotPasswordData: ForgotPasswordData)

    @POST("accounts/confirmForgotPassword")
    suspend fun confirmPasswordReset(@Body passwordResetData: PasswordResetData)

    /**
     * Takes a full URL that replaces the base URL and returns the raw body, which the caller must
     * read and close.
     */
    @GET
    suspend fun getLeaveAtDoorTermsSuspend(@Url leaveAtDoorTermsUrl: String): ResponseBody
}
