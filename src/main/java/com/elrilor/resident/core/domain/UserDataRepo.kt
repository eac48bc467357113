/*
 * Keeps the signed-in user's profile, settings and residential details in a local database,
 * filling and changing them through the authenticated and unauthenticated APIs. load points
 * activeUserId at a user, fetches that user from the server, writes the row through the DAO and
 * passes the user's features to the feature flag repo. activeUserFlow watches whichever row
 * activeUserId names and, on each emission, refreshes cachedUser and the auto-schedule flag. The
 * remote update methods call the API first, then copy cachedUser with the new values and reinsert
 * it, so the flow re-emits and the cache catches up. cachedUser changes only when activeUserFlow
 * is collected or setActiveUser is called, so every method that reads it depends on one of those
 * having run.
 */
package com.elrilor.resident.core.domain

import androidx.core.text.HtmlCompat
import com.elrilor.resident.auth.data.AcceptLeaveLiability
import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.auth.data.ProfileImageData
import com.elrilor.resident.auth.data.UpdateImageResponse
import com.elrilor.resident.auth.data.UserAttribute
import com.elrilor.resident.auth.data.UserProfileData
import com.elrilor.resident.auth.data.VerifyUserAttributeBody
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.data.ResidentialUserEntity
import com.elrilor.resident.core.data.Settings
import com.elrilor.resident.core.data.UnauthenticatedApi
import com.elrilor.resident.core.data.UpdateResidentialUserBody
import com.elrilor.resident.core.data.UserDataDao
import com.elrilor.resident.core.data.UserDataDto
import com.elrilor.resident.core.data.UserDataEntity
import com.elrilor.resident.core.data.UserSettingsDto
import com.elrilor.resident.core.data.UserSettingsEntity
import com.elrilor.resident.core.mappers.UserDataMapper
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import timber.log.Timber

/**
 * The cache, flags and settings live in instance fields, so callers see the same cached user only
 * when they share one instance.
 */
class UserDataRepo @Inject constructor(
    private val authenticatedApi: AuthenticatedApi,
    private val unauthenticatedApi: UnauthenticatedApi,
    private val userDataDao: UserDataDao,
    private val prefManager: PrefManager,
    private val featureFlagRepo: FeatureFlagRepo,
    private val userDataMapper: UserDataMapper
) {
    /**
     * Holds the last user emitted by activeUserFlow or passed to setActiveUser, and is null until
     * then; many methods below return early or write nothing while it is null.
     */
    var cachedUser: UserData? = null
        private set
    /**
     * Becomes true when the user fetch in load throws and false when it returns a user; a null
     * response leaves it as it was.
     */
    var loadNeeded = false
        private set
    /**
     * True when any of the three auto-schedule values in the latest emitted user is -2. It is
     * recomputed only for non-null emissions, so a null emission keeps the previous value.
     */
    private val _autoScheduleUpdateNeeded = MutableStateFlow(false)
    val autoScheduleUpdateNeeded = _autoScheduleUpdateNeeded.asStateFlow()

    suspend fun getBuilding(): Result<Building> {
        // Without a cached residential user this returns an Error and makes no network call.
        val buildingId = cachedUser?.residentialUser?.buildingId
            ?: return Result.Error(IllegalStateException("building id was null"))

        return try {
            Result.Success(authenticatedApi.getBuildingSuspending(buildingId))
        } catch (e: Exception){
            Result.Error(e)
        }
    }

    /**
     * Writing a new id makes activeUserFlow drop its query on the old row and start watching the
     * new one.
     */
    var activeUserId = MutableStateFlow<Long?>(null)
        private set
    /**
     * The getter builds a new flow on each access. transformLatest cancels the inner DAO
     * collection whenever the id changes, so after a switch from 5 to 7 only row 7 is emitted. A
     * null id emits a single null and does not clear cachedUser.
     */
    val activeUserFlow: Flow<UserData?> get() = activeUserId.transformLatest { userId ->
        if(userId == null) emit(null)
        else userDataDao.getUser(userId).map {
            // The DAO emits null while no row exists for the id, and that null is passed on
            // unmapped.
            it?.run { userDataMapper.mapUserDataEntityToDomain(this) }
        }.onEach {
            // These side effects run for every collector on every emission, so the cache always
            // follows the newest row that any collector has seen.
            cachedUser = it
            if (it != null) {
                _autoScheduleUpdateNeeded.value =
                    it.settings.residentAutoScheduleWeekdays == -2 ||
                            it.settings.residentAutoScheduleSaturdays == -2 ||
                            it.settings.residentAutoScheduleSundays == -2
            }
        }.collect { emit(it) }
    }

    /**
     * Filled only by getStripeKey. getLeaveAtDoorWaiver fetches settings itself and never stores
     * them here.
     */
    private val _settings = MutableStateFlow<Settings?>(null)
    /**
     * Returns the stored key once settings have been fetched; otherwise it fetches and stores
     * them. Calls made before the first success each hit the network. Only HttpException is
     * logged, but every failure is returned as an Error.
     */
    suspend fun getStripeKey(): Result<String> {
        val s = _settings.value
        if (s != null) return Result.Success(s.stripePublicKey)

        return try {
            val settings = authenticatedApi.getAllSettingsSuspend()
            _settings.update { settings }
            Result.Success(settings.stripePublicKey)
        } catch (e: Throwable) {
            if (e is HttpException)
                Timber.e(e, "failed getting stripe key")
            Result.Error(e)
        }
    }

    suspend fun load(userId: Long?): Result<UserData> {
        // Set before the fetch so the flow starts showing the locally stored row at once. If the
        // fetch throws, the id stays at the requested value.
        activeUserId.value = userId
        val userData: UserDataDto? = try {
            authenticatedApi.getUserSuspend()
        }
        catch (e: Throwable) {
            loadNeeded = true
            return Result.Error(e)
        }
        if(userData != null) {
            loadNeeded = false
            // The DTO is copied field by field. The residential part is optional, its timestamps
            // are stored as Instant and the warehouse timezone is stored as its id.
            userDataDao.insertUser(
                UserDataEntity(
                    userData.userId,
                    userData.email,
                    userData.phone,
                    userData.firstName,
                    userData.lastName,
                    userData.profileImageUrl,
                    userData.supportId,
                    userData.phoneVerified,
                    userData.emailVerified,
                    UserSettingsEntity(
                        userData.settings.residentAutoScheduleWeekdays,
                        userData.settings.residentAutoScheduleSaturdays,
                        userData.settings.residentAutoScheduleSundays,
                        userData.settings.residentGlobalNotificationsEmailEnabled,
                        userData.settings.residentGlobalNotificationsPushEnabled,
                        userData.settings.residentGlobalNotificationsSMSEnabled
                    ),
                    userData.residentialUser?.let {
                        ResidentialUserEntity(
                            it.residentialUserId,
                            it.leaveLiabilityAccepted?.toInstant(),
                            it.termsAccepted?.toInstant(),
                            it.market,
                            it.buildingId,
                            it.buildingUnitId,
                            it.packageDeliveryPreference,
                            it.userCode,
                            it.warehouseId,
                            it.warehouseTimezone?.id,
                            it.warehouseAddressLine1,
                            it.warehouseAddressCity,
                            it.warehouseAddressState,
                            it.warehouseAddressPostalCode,
                            it.buildingPackageDeliveryPolicy
                        )
                    }
                )
            )
        }

        // This also runs when the response is null, and then it sets an empty feature list.
        featureFlagRepo.setUserFeatures(userData?.features?.featuresList ?: emptyList())

        // Replaces the requested id with the one the server returned, or null when there was no
        // user. For example, load(null) with a server user 42 leaves the flow watching row 42.
        activeUserId.value = userData?.userId
        return if(userData != null) Result.Success(userData.toDomain())
        else Result.Error(RuntimeException("Unable to load user data"))
    }

    suspend fun setActiveUser(residentialUser: UserData?) {
        cachedUser = residentialUser
        // A null user clears the id and leaves the database untouched.
        if(residentialUser == null) {
            activeUserId.value = null
            return
        }
        // The row is written before the id switches, so the flow's first read of the new id finds
        // it.
        userDataDao.insertUser(userDataMapper.mapUserDataDomainToEntity(residentialUser))
        activeUserId.value = residentialUser.userId
    }

    suspend fun getLeaveAtDoorWaiver(refreshWaiver: Boolean): LeaveAtDoorWaiverResult {
        // With no cached user, leaveLiabilityAccepted reads as null, so the waiver is fetched. It
        // is skipped only for an accepted waiver when no refresh is asked for.
        val allowedOperation =
            cachedUser?.residentialUser?.leaveLiabilityAccepted == null || refreshWaiver
        if (!allowedOperation) return LeaveAtDoorWaiverResult.WaiverAccepted

        val res = try {
            val allSettings = authenticatedApi.getAllSettingsSuspend()
            // Two steps: the settings supply the waiver URL, and the page is then fetched without
            // authentication.
            unauthenticatedApi.getLeaveAtDoorTermsSuspend(
                allSettings.leaveLiabilityWaiverUrl
            )
        } catch (e: Throwable) {
            return LeaveAtDoorWaiverResult.Error
        }

        var bodyStr: String? = null
        // A failure while reading the body is logged and leaves bodyStr null, which ends in Error
        // below.
        try {
            bodyStr = res.string()
        } catch (e: Exception){
            Timber.e(e)
        }
        return bodyStr?.run {
            try {
                // The raw HTML is saved before parsing, so a parse failure returns Error with the
                // text already stored.
                prefManager.leaveAtDoorWaiver = this
                LeaveAtDoorWaiverResult.WaiverNeeded(
                    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
            } catch (e: Throwable) {
                LeaveAtDoorWaiverResult.Error
            }
        } ?: LeaveAtDoorWaiverResult.Error
    }

    suspend fun getDeliveryPreference(): UserAndBuildingDeliveryInfo? {
        // Returns null without a cached residential user. Network failures below are not caught
        // and reach the caller.
        val residentialUser = cachedUser?.residentialUser ?: return null
        val buildingPolicy = residentialUser.buildingPackageDeliveryPolicy

        return if(buildingPolicy != null)
            UserAndBuildingDeliveryInfo(
                residentialUser.packageDeliveryPreference,
                buildingPolicy
            )
        else {
            val building = authenticatedApi.getBuildingSuspending(residentialUser.buildingId)
            // Storing the fetched policy lets later calls take the first branch without a network
            // request.
            updateBuildingDeliveryPolicy(building.packageDeliveryPolicy)
            UserAndBuildingDeliveryInfo(
                residentialUser.packageDeliveryPreference,
                building.packageDeliveryPolicy
            )
        }
    }

    suspend fun agreeLeaveAtDoor(): Result<Unit> {
        val user = try {
            // Acceptance is sent with the current time. A failure from the preference update below
            // is returned as an Error even though the acceptance was already stored locally.
            authenticatedApi.acceptLeaveLiabilitySuspend(
                AcceptLeaveLiability(OffsetDateTime.now())
            )
        } catch (e: Throwable){
            return Result.Error(e)
        }.toDomain()
        updateResidentialUserLocal(user)
        return when (val res = updateUserDeliveryPreference(DeliveryPreference.LEAVE)) {
            is Result.Error -> Result.Error(res.cause)
            is Result.Success -> Result.Success(Unit)
        }
    }

    suspend fun updateProfileData(profileData: UserProfileData): Result<UserProfileData> {
        // Succeeds without a request when there is no cached user or all four fields are
        // unchanged, and in that case it returns the input rather than server data.
        if(cachedUser == null || (cachedUser!!.firstName == profileData.firstName
            && cachedUser!!.lastName == profileData.lastName
            && cachedUser!!.phone == profileData.phone
            && cachedUser!!.email == profileData.email)
        ) return Result.Success(profileData)

        return try {
            val newProfileData = authenticatedApi.updateUserProfile(profileData)
            // The local copy takes the server's returned values, not the submitted ones.
            cachedUser?.copy(
                firstName = newProfileData.firstName,
                lastName = newProfileData.lastName,
                email = newProfileData.email,
                phone = newProfileData.phone,
                ).let { user ->
                    if(user != null) userDataDao.insertUser(
                        userDataMapper.mapUserDataDomainToEntity(user)
                    )
                }
            Result.Success(newProfileData)
        } catch (e: Throwable){
            Result.Error(e)
        }
    }

    suspend fun updateProfileImage(profileImageUrl: String): Result<UpdateImageResponse> {
        return try {
            val res = authenticatedApi.updateProfileImage(ProfileImageData(profileImageUrl))
            // Stores the URL that was passed in; nothing from the response is written locally.
            cachedUser?.copy(profileImageUrl = profileImageUrl)?.run {
                userDataDao.insertUser(userDataMapper.mapUserDataDomainToEntity(this))
            }
            Result.Success(res)
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    /** just calls [updateResidentialUserLocal] */
    suspend fun updateBuildingDeliveryPolicy(buildingPackageDeliveryPolicy: BuildingDeliveryPolicy) {
        // Does nothing without a cached residential user.
        val residentialUser = cachedUser?.residentialUser ?: return
        residentialUser.copy(
            buildingPackageDeliveryPolicy = buildingPackageDeliveryPolicy
        ).run {
            updateResidentialUserLocal(this)
        }
    }

    suspend fun updateUserDeliveryPreference(preference: DeliveryPreference):
            Result<ResidentialUser> {
        val residentialUser = cachedUser?.residentialUser ?: return Result.Error(
            IllegalStateException("Not logged in")
        )
        // An unchanged preference succeeds with no request.
        if(preference == residentialUser.packageDeliveryPreference) return Result.Success(residentialUser)

        val resUser = try {
            // The cached buildingUnitId is sent alongside the new preference.
            authenticatedApi.updateResidentialUserSuspending(
                UpdateResidentialUserBody(
                    packageDeliveryPreference = preference,
                    buildingUnitId = residentialUser.buildingUnitId
                )
            )
        } catch (e: Exception){
            return Result.Error(e)
        }.toDomain()
        updateResidentialUserLocal(resUser)

        return Result.Success(resUser)
    }

    suspend fun updateUserSettings(settings: UserSettings): Result<UserSettings> {

        return try {
            val setDto = UserSettingsDto(
                settings.residentAutoScheduleWeekdays,
                settings.residentAutoScheduleSaturdays,
                settings.residentAutoScheduleSundays,
                settings.residentGlobalNotificationsEmailEnabled,
                settings.residentGlobalNotificationsPushEnabled,
                settings.residentGlobalNotificationsSMSEnabled
            )
            val res = authenticatedApi.updateUserSettings(setDto)
            val finalSettings = UserSettings(
                res.residentAutoScheduleWeekdays,
                res.residentAutoScheduleSaturdays,
                res.residentAutoScheduleSundays,
                res.residentGlobalNotificationsEmailEnabled,
                res.residentGlobalNotificationsPushEnabled,
                res.residentGlobalNotificationsSMSEnabled
            )
            // The local copy is written from the settings passed in, while the returned value is
            // built from the server response.
            updateUserSettingsLocal(settings)
            Result.Success(finalSettings)
        } catch (e: Throwable){
            Result.Error(e)
        }
    }

    suspend fun updateUserSettingsLocal(settings: UserSettings) {
        // Does nothing when cachedUser is null; the whole settings object is replaced.
        cachedUser?.copy(
            settings = settings
        )?.run {
            userDataDao.insertUser(this.run {
                userDataMapper.mapUserDataDomainToEntity(this)
            })
        }
    }

    /** must pass a complete user because it isn't queried from the DB */
    suspend fun updateResidentialUserLocal(resUser: ResidentialUser) {
        // Replaces the entire residential part of the cached user, and does nothing when
        // cachedUser is null.
        cachedUser?.copy(
            residentialUser = resUser
        )?.run {
            userDataDao.insertUser(this.run {
                userDataMapper.mapUserDataDomainToEntity(this)
            })
        }
    }

    suspend fun verifyAttribute(attribute: UserAttribute, attributeValue: String, code: String) {

        // A failed verification throws to the caller, and nothing is written locally.
        authenticatedApi.verifyUserAttributeSuspending(
            VerifyUserAttributeBody(attribute, attributeValue, code)
        )

        // Only the flag for the verified attribute is set true on a copy of the cache. With no
        // cached user there is nothing to insert.
        when(attribute){
            UserAttribute.Email -> cachedUser?.copy(
                emailVerified = true
            )
            UserAttribute.Phone -> cachedUser?.copy(
                phoneVerified = true
            )
        }?.let { userDataDao.insertUser(it.run {userDataMapper.mapUserDataDomainToEntity(this)}) }
    }

}
