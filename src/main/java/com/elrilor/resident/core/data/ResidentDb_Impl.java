/*
 * Implements the ResidentDb schema on Room with four tables: window, package, user and auth.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates those tables
 * at schema version 3, and createInvalidationTracker watches the same four tables so observing
 * queries rerun after writes. getAutoMigrations supplies the 1→2 and 2→3 steps that bring older
 * files up to version 3. The three DAO accessors each build one instance lazily and pass it this
 * database object, and clearAllTables empties every table in one transaction. Table names, column
 * lists and the identity hash must stay in step across table creation, validation, dropping,
 * clearing and the tracker.
 */
package com.elrilor.resident.core.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elrilor.resident.auth.data.SessionDao;
import com.elrilor.resident.auth.data.SessionDao_Impl;
import com.elrilor.resident.packages.data.PackagesDao;
import com.elrilor.resident.packages.data.PackagesDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResidentDb_Impl extends ResidentDb {
  /**
   * Cached DAO, null until packagesDao() first runs; volatile so the unlocked fast-path read in
   * the accessor sees a fully constructed object published by another thread.
   */
  public volatile PackagesDao_Impl _packagesDao;

  /**
   * Cached DAO for userDataDao(), filled lazily under the same lock and volatile rule as
   * _packagesDao.
   */
  public volatile UserDataDao_Impl _userDataDao;

  /**
   * Cached DAO returned by accountDao(), filled lazily in the same way as the other two.
   */
  public volatile SessionDao_Impl _sessionDao;

  /**
   * Room calls this once while building the database; the helper it returns opens the file and
   * runs the delegate's create, migrate and validate callbacks.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version compared with the file's stored version,
    // and the identity hash passed after the delegate is checked against room_master_table when
    // the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds some tables without failing;
        // window rows are keyed by the text deliveryWindowUniqueId, not by the nullable numeric
        // deliveryWindowId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `window` (`date` TEXT NOT NULL, `deliveryWindowUniqueId` TEXT NOT NULL, `deliveryWindowId` INTEGER, `endTime` TEXT, `startTime` TEXT, `cutOffTime` TEXT, PRIMARY KEY(`deliveryWindowUniqueId`))");
        // Rows are keyed by fetchPackageId; deliveryWindowUniqueId and deliveryWindowId here are
        // plain nullable columns with no foreign key to window, so a package can name a window row
        // that does not exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`carrier` INTEGER NOT NULL, `carrierName` TEXT NOT NULL, `carrierTracking` TEXT, `carrierTrackingUrl` TEXT, `createdDate` TEXT NOT NULL, `primaryDate` TEXT NOT NULL, `fetchPackageId` INTEGER NOT NULL, `lastModifiedDate` TEXT NOT NULL, `packageDeliveryPreference` TEXT NOT NULL, `requestedDeliveryEndDate` TEXT, `requestedDeliveryStartDate` TEXT, `sender` TEXT, `senderLogoUrl` TEXT, `status` TEXT NOT NULL, `deliveryWindowUniqueId` TEXT, `deliveryWindowId` INTEGER, `fetchPackageType` TEXT, `residentDelivery` TEXT, `residentUser` TEXT, PRIMARY KEY(`fetchPackageId`))");
        // Only the first ten plain columns plus lastUpdated are NOT NULL; every settings_ and
        // resident_ prefixed column is nullable, so a user row can be stored with none of those
        // groups filled in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profileImageUrl` TEXT, `supportId` INTEGER, `phoneVerified` INTEGER, `emailVerified` INTEGER, `lastUpdated` TEXT NOT NULL, `settings_residentAutoScheduleWeekdays` INTEGER, `settings_residentAutoScheduleSaturdays` INTEGER, `settings_residentAutoScheduleSundays` INTEGER, `settings_residentGlobalNotificationsEmailEnabled` INTEGER, `settings_residentGlobalNotificationsPushEnabled` INTEGER, `settings_residentGlobalNotificationsSMSEnabled` INTEGER, `resident_id` INTEGER, `resident_leaveLiabilityAccepted` TEXT, `resident_termsAccepted` TEXT, `resident_market` INTEGER, `resident_buildingId` INTEGER, `resident_buildingUnitId` INTEGER, `resident_packageDeliveryPreference` TEXT, `resident_userCode` TEXT, `resident_warehouseId` INTEGER, `resident_warehouseTimezone` TEXT, `resident_warehouseAddressLine1` TEXT, `resident_warehouseAddressCity` TEXT, `resident_warehouseAddressState` TEXT, `resident_warehouseAddressPostalCode` TEXT, `resident_buildingPackageDeliveryPolicy` TEXT, PRIMARY KEY(`id`))");
        // The auth row has its own id key and a separate NOT NULL userId, with all three token
        // columns nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `authToken` TEXT, `refreshToken` TEXT, `userToken` TEXT, `expiration` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity, and Room reads it on later opens to detect
        // a schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single fixed slot for the hash; INSERT OR REPLACE overwrites it, and
        // its value must equal the hash string passed to RoomOpenHelper after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6e4d484a28db08931d1bae2b6a01234')");
      }

      // Used when Room falls back to destructive migration, for example when no migration path
      // reaches version 3; the tables are dropped and then recreated by createAllTables.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `window`");
        db.execSQL("DROP TABLE IF EXISTS `package`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `auth`");
        // mCallbacks is null when the builder registered no callbacks, so the check avoids
        // iterating a null list; callbacks are told only after all four tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file was freshly created, after createAllTables, so registered
      // callbacks can seed data into empty tables.
      @Override
      protected final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The open database feeds the invalidation tracker, which drives the observing queries.
        mDatabase = db;
        // The tracker needs the open database to install its tracking table and triggers;
        // mDatabase is set first and the callbacks run last, so they see a database whose change
        // tracking is already live.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      // Builds the expected shape of each table and compares it with what the file holds; the
      // first mismatch returns a failed result naming the entity, and RoomOpenHelper treats that
      // as a broken migration and stops the open.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWindow = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position and default
        // value; position 0 means not part of the key, and deliveryWindowUniqueId gets 1 as the
        // sole key column.
        _columnsWindow.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("deliveryWindowUniqueId", new TableInfo.Column("deliveryWindowUniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("deliveryWindowId", new TableInfo.Column("deliveryWindowId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("cutOffTime", new TableInfo.Column("cutOffTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file's window table must carry none of either
        // for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWindow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWindow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWindow = new TableInfo("window", _columnsWindow, _foreignKeysWindow, _indicesWindow);
        // TableInfo.read inspects the live table in the file, so this reflects what migrations
        // actually produced rather than what the entity declares.
        final TableInfo _existingWindow = TableInfo.read(db, "window");
        // A column with a different type, nullability or key position, or a missing or extra
        // column, makes equals false; the message holds both descriptions so the difference can be
        // read off.
        if (!_infoWindow.equals(_existingWindow)) {
          return new RoomOpenHelper.ValidationResult(false, "window(com.elrilor.resident.packages.data.DeliveryWindowEntity).\n"
                  + " Expected:\n" + _infoWindow + "\n"
                  + " Found:\n" + _existingWindow);
        }
        // Capacity 19 matches the 19 columns of the package CREATE statement; fetchPackageId is
        // the only column with key position 1.
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(19);
        _columnsPackage.put("carrier", new TableInfo.Column("carrier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("carrierName", new TableInfo.Column("carrierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("carrierTracking", new TableInfo.Column("carrierTracking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("carrierTrackingUrl", new TableInfo.Column("carrierTrackingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("primaryDate", new TableInfo.Column("primaryDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("fetchPackageId", new TableInfo.Column("fetchPackageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("packageDeliveryPreference", new TableInfo.Column("packageDeliveryPreference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("requestedDeliveryEndDate", new TableInfo.Column("requestedDeliveryEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("requestedDeliveryStartDate", new TableInfo.Column("requestedDeliveryStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("senderLogoUrl", new TableInfo.Column("senderLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("deliveryWindowUniqueId", new TableInfo.Column("deliveryWindowUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("deliveryWindowId", new TableInfo.Column("deliveryWindowId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("fetchPackageType", new TableInfo.Column("fetchPackageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("residentDelivery", new TableInfo.Column("residentDelivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("residentUser", new TableInfo.Column("residentUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(0);
        // Like window, package must have no foreign keys or indices in the file for validation to
        // pass.
        final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(db, "package");
        if (!_infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "package(com.elrilor.resident.packages.data.FetchPackageEntity).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        // Capacity 31 matches the user CREATE statement; a column added to one place but not the
        // other fails validation on every open.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(31);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("supportId", new TableInfo.Column("supportId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneVerified", new TableInfo.Column("phoneVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentAutoScheduleWeekdays", new TableInfo.Column("settings_residentAutoScheduleWeekdays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentAutoScheduleSaturdays", new TableInfo.Column("settings_residentAutoScheduleSaturdays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentAutoScheduleSundays", new TableInfo.Column("settings_residentAutoScheduleSundays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentGlobalNotificationsEmailEnabled", new TableInfo.Column("settings_residentGlobalNotificationsEmailEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentGlobalNotificationsPushEnabled", new TableInfo.Column("settings_residentGlobalNotificationsPushEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("settings_residentGlobalNotificationsSMSEnabled", new TableInfo.Column("settings_residentGlobalNotificationsSMSEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_id", new TableInfo.Column("resident_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_leaveLiabilityAccepted", new TableInfo.Column("resident_leaveLiabilityAccepted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_termsAccepted", new TableInfo.Column("resident_termsAccepted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_market", new TableInfo.Column("resident_market", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_buildingId", new TableInfo.Column("resident_buildingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_buildingUnitId", new TableInfo.Column("resident_buildingUnitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_packageDeliveryPreference", new TableInfo.Column("resident_packageDeliveryPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_userCode", new TableInfo.Column("resident_userCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseId", new TableInfo.Column("resident_warehouseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseTimezone", new TableInfo.Column("resident_warehouseTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseAddressLine1", new TableInfo.Column("resident_warehouseAddressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseAddressCity", new TableInfo.Column("resident_warehouseAddressCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseAddressState", new TableInfo.Column("resident_warehouseAddressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_warehouseAddressPostalCode", new TableInfo.Column("resident_warehouseAddressPostalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resident_buildingPackageDeliveryPolicy", new TableInfo.Column("resident_buildingPackageDeliveryPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        // The expected user table is compared with the file under the same rules as the tables
        // above.
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.elrilor.resident.core.data.UserDataEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Six columns, with id as key position 1; expiration and userId are the only NOT NULL
        // columns besides the key.
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(6);
        _columnsAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuth.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuth.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuth.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuth.put("expiration", new TableInfo.Column("expiration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuth.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(0);
        // Validation runs in the order window, package, user, auth, so a failure here means the
        // first three tables already matched.
        final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final TableInfo _existingAuth = TableInfo.read(db, "auth");
        if (!_infoAuth.equals(_existingAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "auth(com.elrilor.resident.auth.data.AuthenticationDataEntity).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        // Reached only when all four tables matched exactly; a null message goes with a passing
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6e4d484a28db08931d1bae2b6a01234");
    // Context and name come from the builder; the name is the file name, and a null name is passed
    // through unchanged to the helper configuration.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The helper configuration needs a context, so a missing one fails here before any factory is
    // called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory builds the helper; the file is not placed in the no-backup directory.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build());
  }

  /**
   * Lists the four tables whose writes notify observers; a table left out of this list would never
   * trigger observing queries to rerun.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "window","package","user","auth");
  }

  /**
   * Deletes every row but keeps the tables, their schema and room_master_table intact.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `window`");
      _db.execSQL("DELETE FROM `package`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `auth`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      // A full checkpoint copies write-ahead log pages into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one, for example when this is called from inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room checks this map when building the database; each DAO maps to an empty list because none
   * of them needs a type converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PackagesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * The returned set is empty, so the builder needs no auto-migration spec instances.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The spec map is unused since neither migration takes a spec; Room chains the steps by their
   * start and end versions, so a version-1 file goes 1→2 then 2→3.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[]{new ResidentDb_AutoMigration_1_2_Impl(),
        new ResidentDb_AutoMigration_2_3_Impl()});
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second null check
   * inside the lock stops two threads that both saw null from building two DAOs.
   */
  @Override
  public final PackagesDao packagesDao() {
    if (_packagesDao != null) {
      return _packagesDao;
    } else {
      synchronized(this) {
        if(_packagesDao == null) {
          _packagesDao = new PackagesDao_Impl(this);
        }
        return _packagesDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as packagesDao, guarded by the same monitor on this
   * database.
   */
  @Override
  public final UserDataDao userDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  /**
   * Returns the SessionDao implementation under the accessor name accountDao, using the same lazy
   * locking as the other DAO accessors.
   */
  @Override
  public final SessionDao accountDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }
}
