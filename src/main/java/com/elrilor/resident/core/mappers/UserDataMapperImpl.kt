/*
 * Converts UserData to and from UserDataEntity by copying each field by name, including the nested
 * settings and the optional residential user. Going to the entity, timestamps become Instants
 * through toInstant and the warehouse ZoneId becomes its string id. Coming back, timestamps are
 * pinned to ZoneOffset.UTC and zone strings are parsed with ZoneId.of. Both directions build fresh
 * objects, so a caller may run them in either order.
 */
package com.elrilor.resident.core.mappers

import com.elrilor.resident.core.data.ResidentialUserEntity
import com.elrilor.resident.core.data.UserDataEntity
import com.elrilor.resident.core.data.UserSettingsEntity
import com.elrilor.resident.core.domain.ResidentialUser
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserSettings
import java.time.ZoneId
import java.time.ZoneOffset

class UserDataMapperImpl(
    private val userSettingsMapper: UserSettingsMapper,
    private val userResidentialUserMapper: ResidentialUserMapper
) : UserDataMapper {

    /**
     * settings is read without a safe call and so always yields a new UserSettingsEntity, while a
     * null residentialUser gives a null entity through ?.run.
     */
    override fun mapUserDataDomainToEntity(userData: UserData): UserDataEntity {
        return with(userData) {
            UserDataEntity(
                id = userId,
                email = email,
                phone = phone,
                firstName = firstName,
                lastName = lastName,
                profileImageUrl = profileImageUrl,
                supportId = supportId,
                phoneVerified = phoneVerified,
                emailVerified = emailVerified,
                settings = settings.run {
                    // Named arguments carry each setting across unchanged, including nulls, so an
                    // unset value stays unset in the entity.
                    UserSettingsEntity(
                        residentAutoScheduleWeekdays = residentAutoScheduleWeekdays,
                        residentAutoScheduleSaturdays = residentAutoScheduleSaturdays,
                        residentAutoScheduleSundays = residentAutoScheduleSundays,
                        residentGlobalNotificationsEmailEnabled = residentGlobalNotificationsEmailEnabled,
                        residentGlobalNotificationsPushEnabled = residentGlobalNotificationsPushEnabled,
                        residentGlobalNotificationsSMSEnabled = residentGlobalNotificationsSMSEnabled,
                    )
                },
                residentialUser = residentialUser?.run {
                    // toInstant drops the offset: 10:00+02:00 is stored as the Instant 08:00Z, and
                    // the reverse mapping returns it as 08:00+00:00, the same moment with a
                    // different offset. The warehouse zone keeps only its id, so "Europe/Paris"
                    // round-trips, but offset details beyond the id are not kept.
                    ResidentialUserEntity(
                        id = residentialUserId,
                        leaveLiabilityAccepted = leaveLiabilityAccepted?.toInstant(),
                        termsAccepted = termsAccepted?.toInstant(),
                        market = market,
                        buildingId = buildingId,
                        buildingUnitId = buildingUnitId,
                        packageDeliveryPreference = packageDeliveryPreference,
                        userCode = userCode,
                        warehouseId = warehouseId,
                        warehouseTimezone = warehouseTimezone?.id,
                        warehouseAddressLine1 = warehouseAddressLine1,
                        warehouseAddressCity = warehouseAddressCity,
                        warehouseAddressState = warehouseAddressState,
                        warehouseAddressPostalCode = warehouseAddressPostalCode,
                        buildingPackageDeliveryPolicy = buildingPackageDeliveryPolicy,
                    )
                }
            )
        }
    }

    /**
     * Fields are read through userDataEntity explicitly, so the with receiver does not change
     * which values are used.
     */
    override fun mapUserDataEntityToDomain(userDataEntity: UserDataEntity): UserData {
        return with(userDataEntity) {
            UserData(
                email = userDataEntity.email,
                phone = userDataEntity.phone,
                firstName = userDataEntity.firstName,
                lastName = userDataEntity.lastName,
                profileImageUrl = userDataEntity.profileImageUrl,
                userId = userDataEntity.id,
                supportId = userDataEntity.supportId,
                settings = userDataEntity.settings.run {
                    UserSettings(
                        residentAutoScheduleWeekdays = residentAutoScheduleWeekdays,
                        residentAutoScheduleSaturdays = residentAutoScheduleSaturdays,
                        residentAutoScheduleSundays = residentAutoScheduleSundays,
                        residentGlobalNotificationsEmailEnabled = residentGlobalNotificationsEmailEnabled,
                        residentGlobalNotificationsPushEnabled = residentGlobalNotificationsPushEnabled,
                        residentGlobalNotificationsSMSEnabled = residentGlobalNotificationsSMSEnabled,
                    )
                },
                phoneVerified = userDataEntity.phoneVerified,
                emailVerified = userDataEntity.emailVerified,
                residentialUser = if(userDataEntity.residentialUser == null) {
                    // A missing residential user maps to null rather than to an empty
                    // ResidentialUser.
                    null
                } else {
                    // The inner ?.run keeps the expression nullable-typed; after the null check
                    // above it is reached only with a non-null residentialUser.
                    userResidentialUserMapper.run {
                        userDataEntity.residentialUser?.run {
                            // ZoneId.of throws DateTimeException for a malformed or unknown stored
                            // zone string, so one bad warehouseTimezone makes the whole UserData
                            // mapping fail. A null zone string stays null.
                            ResidentialUser(
                                residentialUserId = id,
                                leaveLiabilityAccepted = leaveLiabilityAccepted?.atOffset(ZoneOffset.UTC),
                                termsAccepted = termsAccepted?.atOffset(ZoneOffset.UTC),
                                market = market,
                                buildingId = buildingId,
                                buildingUnitId = buildingUnitId,
                                packageDeliveryPreference = packageDeliveryPreference,
                                userCode = userCode,
                                warehouseId = warehouseId,
                                warehouseTimezone = warehouseTimezone?.let(ZoneId::of),
                                warehouseAddressLine1 = warehouseAddressLine1,
                                warehouseAddressCity = warehouseAddressCity,
                                warehouseAddressState = warehouseAddressState,
                                warehouseAddressPostalCode = warehouseAddressPostalCode,
                                buildingPackageDeliveryPolicy = buildingPackageDeliveryPolicy,
                            )
                        }
                    }
                },
            )
        }
    }
}
