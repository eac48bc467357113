package com.elrilor.resident.app.di.provider;

import android.content.Context;

import androidx.room.Room;

import com.elrilor.resident.core.data.ResidentDb;

import dagger.internal.Factory;

/**
 * Builds ResidentDb with Room's builder, and every get call creates a new database instance with a
 * new configuration.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<ResidentDb> {
  public final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final ResidentDb get() {
    Context context = module.context;
    // A null context fails here, before any system service lookup or open helper creation.
    if (context == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    // "fetch-resident" is the database file name. Room's defaults give what this needs: the IO
    // executor for queries and transactions, write-ahead logging unless the device is low on RAM,
    // no queries on the main thread, and the auto migrations of ResidentDb_Impl (1 to 2, 2 to 3).
    // Room instantiates the implementation class ResidentDb_Impl by name.
    return Room.databaseBuilder(context, ResidentDb.class, "fetch-resident").build();
  }
}
