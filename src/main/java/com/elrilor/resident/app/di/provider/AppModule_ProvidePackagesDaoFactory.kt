/*
 * Supplies the PackagesDao exposed by the ResidentDb that dbProvider yields on each get() call.
 * The call fails if the database hands back null.
 */
package com.elrilor.resident.app.di.provider

import com.elrilor.resident.core.data.ResidentDb
import com.elrilor.resident.packages.data.PackagesDao
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvidePackagesDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<ResidentDb>
) : Factory<PackagesDao> {
    override fun get(): PackagesDao {
        val db: ResidentDb = this.dbProvider.get()
        val dao: PackagesDao = db.packagesDao()
        // Stops a null DAO here with this message, so code that injects PackagesDao never sees
        // null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
        return dao
    }
}
