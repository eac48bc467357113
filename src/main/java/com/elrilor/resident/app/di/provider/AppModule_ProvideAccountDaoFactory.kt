/*
 * Supplies the SessionDao exposed by the ResidentDb that dbProvider yields on each get() call. It
 * stops with an error rather than handing a null DAO to the code that injects it.
 */
package com.elrilor.resident.app.di.provider

import com.elrilor.resident.auth.data.SessionDao
import com.elrilor.resident.core.data.ResidentDb
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

/**
 * Returns the database's SessionDao.
 */
class AppModule_ProvideAccountDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<ResidentDb>
) : Factory<SessionDao> {
    override fun get(): SessionDao {
        val db: ResidentDb = this.dbProvider.get()
        val dao: SessionDao = db.accountDao()
        // Throws a NullPointerException with this message if accountDao() returned null, so no
        // injection site declared non-null ever receives null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
        return dao
    }

}
