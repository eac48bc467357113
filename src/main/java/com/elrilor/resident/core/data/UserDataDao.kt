/*
 * Observes one user record as a Flow and inserts user records.
 */
package com.elrilor.resident.core.data

import kotlinx.coroutines.flow.Flow

interface UserDataDao {
    fun getUser(userId: Long): Flow<UserDataEntity?>

    suspend fun insertUser(user: UserDataEntity)
}
