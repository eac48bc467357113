/*
 * Room schema step that takes the database from version 1 to 2 by adding the auth and user tables.
 * It runs when a version-1 database is opened with version 2 as the target.
 */
package com.elrilor.resident.core.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates {@link ResidentDb} from version 1 to 2. Auto Migration is enabled.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResidentDb_AutoMigration_1_2_Impl extends Migration {
  public ResidentDb_AutoMigration_1_2_Impl() {
    // Start and end versions; Room selects this migration only for a version-1 database.
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS makes this a no-op when the table is already present. Only id, expiration and
    // userId are NOT NULL, so an auth row may have any of its three tokens missing.
    db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `authToken` TEXT, `refreshToken` TEXT, `userToken` TEXT, `expiration` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Only id, email, phone, names and lastUpdated are required. Every settings_ and resident_
    // column allows NULL, so a user row can exist with no settings or resident data at all.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profileImageUrl` TEXT, `supportId` INTEGER, `phoneVerified` INTEGER, `emailVerified` INTEGER, `lastUpdated` TEXT NOT NULL, `settings_residentAutoScheduleWeekdays` INTEGER, `settings_residentAutoScheduleSaturdays` INTEGER, `settings_residentAutoScheduleSundays` INTEGER, `settings_residentGlobalNotificationsEmailEnabled` INTEGER, `settings_residentGlobalNotificationsPushEnabled` INTEGER, `settings_residentGlobalNotificationsSMSEnabled` INTEGER, `resident_id` INTEGER, `resident_leaveLiabilityAccepted` TEXT, `resident_termsAccepted` TEXT, `resident_market` INTEGER, `resident_buildingId` INTEGER, `resident_buildingUnitId` INTEGER, `resident_packageDeliveryPreference` TEXT, `resident_userCode` TEXT, `resident_warehouseId` INTEGER, `resident_warehouseTimezone` TEXT, `resident_warehouseAddressLine1` TEXT, `resident_warehouseAddressCity` TEXT, `resident_warehouseAddressState` TEXT, `resident_warehouseAddressPostalCode` TEXT, `resident_buildingPackageDeliveryPolicy` TEXT, PRIMARY KEY(`id`))");
  }
}
