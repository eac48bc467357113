/*
 * Contract for two-way conversion between the UserData domain model and UserDataEntity.
 */
package com.elrilor.resident.core.mappers

import com.elrilor.resident.core.data.UserDataEntity
import com.elrilor.resident.core.domain.UserData

interface UserDataMapper {
    fun mapUserDataDomainToEntity(userData: UserData): UserDataEntity

    fun mapUserDataEntityToDomain(userDataEntity: UserDataEntity): UserData
}
