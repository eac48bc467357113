/*
 * Retrofit declaration of the backend endpoints for accounts, user profile and settings, markets
 * and buildings, warehouses, package history and delivery scheduling, ratings, payments and
 * uploads. Every method is a suspend function, so it must be called from a coroutine, and a
 * non-2xx response surfaces as a thrown HttpException rather than a returned value. Paths are
 * relative to the base URL the Retrofit instance is built with. A few methods pin an X-API-VERSION
 * header of 2 on their own, while the rest send no version header from here.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.auth.data.AcceptLeaveLiability
import com.elrilor.resident.auth.data.AcceptTerms
import com.elrilor.resident.auth.data.AuthenticationDataDto
import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.auth.data.BuildingStub
import com.elrilor.resident.auth.data.ChangePasswordData
import com.elrilor.resident.auth.data.Market
import com.elrilor.resident.auth.data.ProfileImageData
import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.auth.data.SetPermanentPasswordData
import com.elrilor.resident.auth.data.UpdateImageResponse
import com.elrilor.resident.auth.data.UserProfileData
import com.elrilor.resident.auth.data.VerifyUserAttributeBody
import com.elrilor.resident.csat.data.ResidentCsatResponseDTO
import com.elrilor.resident.csat.data.SubmitCsatDTO
import com.elrilor.resident.csat.data.SubmitCsatResponseDTO
import com.elrilor.resident.packages.data.PackageDeliveryReceipt
import com.elrilor.resident.packages.data.PackageLabelInfo
import com.elrilor.resident.packages.data.PackagesHistoryPage
import com.elrilor.resident.packages.data.SchedulePackageResponseDto
import com.elrilor.resident.packages.domain.WarehouseDeliveryWindows
import com.elrilor.resident.scheduling.data.CancelDeliveryRequestBody
import com.elrilor.resident.scheduling.data.SchedulePackageRequestBody
import com.elrilor.resident.storage.data.AllSubscriptionsDto
import com.elrilor.resident.storage.data.PostSubscriptionDto
import com.elrilor.resident.storage.data.PostSubscriptionIntentDto
import com.elrilor.resident.storage.data.PriceResponseDto
import com.elrilor.resident.storage.data.StorageCouponDto
import com.elrilor.resident.warehouse_pickup.data.WarehouseDTO
import java.time.OffsetDateTime
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticatedApi {

    /**
     * The refresh token travels in the Refresh header rather than the body, and the reply carries
     * new authentication data.
     */
    @POST("accounts/refresh")
    suspend fun refresh(@Header("Refresh") refreshToken: String): AuthenticationDataDto

    @GET("users/my")
    suspend fun getUserSuspend(): UserDataDto

    @PATCH("users/mySettings")
    suspend fun updateUserSettings(@Body patchedSettings: UserSettingsDto): UserSettingsDto

    @PUT("users/myProfileImage")
    suspend fun updateProfileImage(@Body imageData: ProfileImageData): UpdateImageResponse

    @POST("users/profile")
    suspend fun updateUserProfile(@Body userProfileData: UserProfileData): UserProfileData

    @GET("general/settings")
    suspend fun getAllSettingsSuspend(): Settings

    @GET("buildings/markets")
    suspend fun getMarkets(): List<Market>

    @GET("buildings/{buildingId}")
    suspend fun getBuildingSuspending(@Path("buildingId") buildingId: Long): Building

    @GET("buildings/byMarket/{marketId}")
    suspend fun getBuildings(@Path("marketId") marketId: Long): List<BuildingStub>

    /**
     * Uses POST on the same users/residential path that the two PATCH accept calls below use.
     */
    @POST("users/residential")
    suspend fun updateResidentialUserSuspending(@Body requestBody: UpdateResidentialUserBody): ResidentialUserDto

    /**
     * Declared without a return type, so success is signalled only by the absence of an exception.
     */
    @POST("accounts/verifyUserAttribute")
    suspend fun verifyUserAttributeSuspending(@Body requestBody: VerifyUserAttributeBody)

    /**
     * As with verifyUserAttributeSuspending, a normal return is the only success signal.
     */
    @POST("accounts/changePassword")
    suspend fun changePasswordSuspending(@Body changePasswordData: ChangePasswordData)

    @GET("warehouses/{warehouseId}")
    suspend fun getWarehouse(@Path("warehouseId") warehouseId: Long): WarehouseDTO

    /**
     * Paging goes in query parameters, so pageSize 20 with pageIndex 2 requests
     * pageSize=20&page=2.
     */
    @GET("fetchPackages/my")
    suspend fun myPackages(
        @Query("pageSize") pageSize: Int,
        @Query("page") pageIndex: Int
    ): PackagesHistoryPage

    @POST("fetchPackages/schedule-delivery")
    suspend fun schedulePackage(@Body requestBody: SchedulePackageRequestBody): SchedulePackageResponseDto

    /**
     * Returns nothing, so a cancel counts as done when the call completes without throwing.
     */
    @POST("fetchPackages/cancel-schedule-delivery")
    suspend fun cancelScheduledDelivery(@Body requestBody: CancelDeliveryRequestBody)

    /**
     * Version 2 of this endpoint; the OffsetDateTime becomes a query string through the instance's
     * string converter, falling back to toString, which gives ISO-8601 text.
     */
    @GET("fetchPackages/{packageId}/delivery-times")
    @Headers("X-API-VERSION: 2")
    suspend fun getPackageDeliveryTimes(
        @Path("packageId") packageId: Int,
        @Query("deliveryStartDate") date: OffsetDateTime
    ): List<WarehouseDeliveryWindows>

    /**
     * Returns the raw ResponseBody, so the caller has to parse it itself and close it to release
     * the connection.
     */
    @GET("fetchPackages/auto-schedule-options")
    suspend fun getAutoScheduleOptionsSuspend(): ResponseBody

    /**
     * The package ID goes in the path, and nothing is decoded from the response.
     */
    @POST("fetchPackages/{packageId}/pickup-requested")
    suspend fun requestPackagePickup(
        @Path("packageId") packageId: Int
    )

    @GET("fetchPackages/my/pendingRating")
    suspend fun getCsat(): ResidentCsatResponseDTO

    @POST("fetchPackages/my/rating")
    suspend fun submitCsat(@Body csatDTO: SubmitCsatDTO): SubmitCsatResponseDTO

    @GET("fetchPackages/{packageId}/label-image")
    suspend fun requestPackageLabelInfo(
        @Path("packageId") packageId: Int
    ): PackageLabelInfo

    @GET("fetchPackages/{packageId}/delivery-receipt")
    suspend fun requestDeliveryReceipt(
        @Path("packageId") packageId: Int
    ): PackageDeliveryReceipt

    /**
     * Pinned to version 2 of the prices endpoint.
     */
    @GET("payments/prices/my")
    @Headers("X-API-VERSION: 2")
    suspend fun getPrices(): PriceResponseDto

    @GET("payments/subscriptions/my")
    suspend fun getSubscriptions(): AllSubscriptionsDto

    /**
     * Annotation order is irrelevant here; this POST also sends version 2 and returns a payment
     * intent DTO.
     */
    @Headers("X-API-VERSION: 2")
    @POST("payments/subscriptions/my")
    suspend fun postSubscription(@Body postSubscriptionDto: PostSubscriptionDto): PostSubscriptionIntentDto

    /**
     * Retrofit URL-encodes the coupon string before placing it in the path.
     */
    @GET("payments/coupon/{couponId}")
    suspend fun validateCoupon(@Path("couponId") couponId: String): StorageCouponDto

    @POST("accounts/setPermanentPassword")
    suspend fun setPermanentPassword(@Body setPermanentPasswordData: SetPermanentPasswordData): SessionData

    /**
     * Both accept calls PATCH users/residential with different bodies; this one discards the
     * response, while the liability call decodes a ResidentialUserDto.
     */
    @PATCH("users/residential")
    suspend fun acceptTermsAndConditionsSuspend(@Body terms: AcceptTerms)

    @PATCH("users/residential")
    suspend fun acceptLeaveLiabilitySuspend(@Body leaveLiability: AcceptLeaveLiability): ResidentialUserDto

    /**
     * Only requests an upload link; the upload itself happens elsewhere.
     */
    @POST("general/direct_upload")
    suspend fun createUploadLink(@Body requestDTO: UploadLinkRequestDTO): UploadLinkResultDTO
}
