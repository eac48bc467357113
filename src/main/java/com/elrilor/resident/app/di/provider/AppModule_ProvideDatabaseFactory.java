package com.elrilor.resident.app.di.provider;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.TransactionExecutor;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.elrilor.resident.core.data.ResidentDb;

import dagger.internal.Factory;

import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Builds ResidentDb without a builder, and every get call creates a new database instance with a
 * new configuration.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Context context = module.context;
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    // A null context fails here, before any system service lookup or open helper creation.
    if (context == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    Executor ioExecutor = ArchTaskExecutor.sIOThreadExecutor;
    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
    // Journal mode 3 enables write-ahead logging; low-RAM devices fall back to mode 2
    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
    int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
    // "fetch-resident" is the database file name, and the one IO executor serves as both query and
    // transaction executor.
    DatabaseConfiguration configuration = new DatabaseConfiguration(context, "fetch-resident", openHelperFactory,
        migrationContainer, journalMode, ioExecutor, ioExecutor);

    // Instantiate the Room-generated implementation class
    String packageName = ResidentDb.class.getPackage().getName();
    String canonicalName = ResidentDb.class.getCanonicalName();
    // For example, canonical name a.b.Outer.Inner in package a.b gives Outer_Inner_Impl, loaded as
    // a.b.Outer_Inner_Impl; ResidentDb gives ResidentDb_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // The class needs an accessible no-argument constructor, and each reflective failure is
      // rethrown unchecked.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
          ResidentDb.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("cannot find implementation for " + ResidentDb.class.getCanonicalName() + ". "
          + implName + " does not exist");
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot access the constructor" + ResidentDb.class.getCanonicalName());
    } catch (InstantiationException e) {
      throw new RuntimeException("Failed to create an instance of " + ResidentDb.class.getCanonicalName());
    }
    RoomDatabase database = (RoomDatabase) instance;
    // The open helper must be set before the unwrapOpenHelper checks further down.
    database.mOpenHelper = database.createOpenHelper(configuration);

    // Match every required auto migration spec against the configured ones
    Set requiredAutoMigrationSpecs = database.getRequiredAutoMigrationSpecs();
    // Each bit marks a configured spec that some required spec matched, so unmatched ones can be
    // rejected afterwards.
    BitSet usedSpecs = new BitSet();
    Iterator specIterator = requiredAutoMigrationSpecs.iterator();
    while (specIterator.hasNext()) {
      Class specClass = (Class) specIterator.next();
      int foundIndex = -1;
      // The scan runs from the end, so if several configured specs fit, the last one added wins.
      for (int index = configuration.autoMigrationSpecs.size() - 1; index >= 0; index--) {
        if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(index).getClass())) {
          usedSpecs.set(index);
          foundIndex = index;
          break;
        }
      }
      if (foundIndex < 0) {
        throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
            + ") is missing in the database configuration.");
      }
      database.mAutoMigrationSpecs.put(specClass,
          (AutoMigrationSpec) configuration.autoMigrationSpecs.get(foundIndex));
    }
    // Every configured spec must be claimed, and an empty configured list passes this check
    // trivially.
    for (int index = configuration.autoMigrationSpecs.size() - 1; index >= 0; index--) {
      if (!usedSpecs.get(index)) {
        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
      }
    }

    // Register auto migrations whose start version has no migration yet
    Iterator migrationIterator = database.getAutoMigrations().iterator();
    while (migrationIterator.hasNext()) {
      Migration migration = (Migration) migrationIterator.next();
      // A start version that already has any migration is skipped entirely, even if its end
      // version differs.
      if (!Collections.unmodifiableMap(configuration.migrationContainer.mMigrations)
          .containsKey(migration.startVersion)) {
        RoomDatabase.MigrationContainer container = configuration.migrationContainer;
        Objects.requireNonNull(container);
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        // Migrations are grouped by start version, then keyed by end version in a sorted map.
        TreeMap<Integer, Migration> targets = container.mMigrations.get(startVersion);
        if (targets == null) {
          targets = new TreeMap<>();
          container.mMigrations.put(startVersion, targets);
        }
        // An existing migration for the same versions is replaced
        Migration existing = targets.get(endVersion);
        if (existing != null) {
          existing.toString();
          migration.toString();
        }
        targets.put(endVersion, migration);
      }
    }

    // Only a copy helper somewhere in the helper chain receives the configuration.
    SQLiteCopyOpenHelper copyOpenHelper = database.unwrapOpenHelper(SQLiteCopyOpenHelper.class, database.mOpenHelper);
    if (copyOpenHelper != null) {
      copyOpenHelper.mDatabaseConfiguration = configuration;
    }
    if ((AutoClosingRoomOpenHelper) database.unwrapOpenHelper(AutoClosingRoomOpenHelper.class, database.mOpenHelper)
        != null) {
      Objects.requireNonNull(database.mInvalidationTracker);
      throw null;
    }
    // Write-ahead logging follows the journal mode chosen above, so low-RAM devices get it off.
    boolean writeAheadLoggingEnabled = configuration.journalMode == 3;
    database.mOpenHelper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
    database.mCallbacks = null;
    database.mQueryExecutor = configuration.queryExecutor;
    database.mTransactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
    // Queries on this database must run off the main thread.
    database.mAllowMainThreadQueries = false;

    // Match every required type converter against the configured ones
    Map requiredTypeConverters = database.getRequiredTypeConverters();
    BitSet usedConverters = new BitSet();
    // A DAO may require several converters, and each converter class resolves to one configured
    // instance.
    for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {
      Class daoClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        int foundIndex = -1;
        // As with specs, the last matching configured converter wins.
        for (int index = configuration.typeConverters.size() - 1; index >= 0; index--) {
          if (converterClass.isAssignableFrom(configuration.typeConverters.get(index).getClass())) {
            usedConverters.set(index);
            foundIndex = index;
            break;
          }
        }
        if (foundIndex < 0) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
              + daoClass.getCanonicalName() + " is missing in the database configuration.");
        }
        database.mTypeConverters.put(converterClass, configuration.typeConverters.get(foundIndex));
      }
    }
    // Any configured converter that no DAO required is an error.
    for (int index = configuration.typeConverters.size() - 1; index >= 0; index--) {
      if (!usedConverters.get(index)) {
        Object converter = configuration.typeConverters.get(index);
        throw new IllegalArgumentException("Unexpected type converter " + converter
            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    return (ResidentDb) database;
  }
}
