/*
 * Room data access for the auth table, which holds stored authentication data: read one row, clear
 * the table, or insert with replacement.
 */
package com.elrilor.resident.auth.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SessionDao {

    @Query("SELECT * FROM auth LIMIT 1")
    suspend fun getStoredAuthData(): AuthenticationDataEntity?

    @Query("DELETE FROM auth")
    suspend fun deleteAuthData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthData(authDataEntity: AuthenticationDataEntity)
}
