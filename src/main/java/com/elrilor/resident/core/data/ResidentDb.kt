/*
 * Abstract Room database exposing DAOs for user data, packages and sessions; accountDao returns
 * the session DAO.
 */
package com.elrilor.resident.core.data

import androidx.room.RoomDatabase
import com.elrilor.resident.auth.data.SessionDao
import com.elrilor.resident.packages.data.PackagesDao

abstract class ResidentDb : RoomDatabase() {

  abstract fun userDataDao(): UserDataDao

  abstract fun packagesDao(): PackagesDao

  abstract fun accountDao(): SessionDao
}
