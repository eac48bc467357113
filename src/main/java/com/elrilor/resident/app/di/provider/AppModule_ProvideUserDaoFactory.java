/*
 * Supplies the UserDataDao on every get() call by fetching the ResidentDb from its provider and
 * asking it for the DAO.
 */
package com.elrilor.resident.app.di.provider;

import com.elrilor.resident.core.data.ResidentDb;
import com.elrilor.resident.core.data.UserDataDao;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;

public final class AppModule_ProvideUserDaoFactory implements Factory {
    public final AppModule module;

    public final Provider<ResidentDb> dbProvider;

    public AppModule_ProvideUserDaoFactory(AppModule module, Provider<ResidentDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        ResidentDb db = dbProvider.get();
        UserDataDao dao = db.userDataDao();
        // A null DAO fails here with a NullPointerException carrying this message, so it is never
        // injected into dependents.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
