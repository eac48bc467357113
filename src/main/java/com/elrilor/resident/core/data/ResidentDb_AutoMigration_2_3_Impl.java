/*
 * Room schema step from version 2 to 3 that rebuilds the window table: it creates the new layout,
 * copies rows across, drops the old table and renames the copy into its place.
 */
package com.elrilor.resident.core.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates {@link ResidentDb} from version 2 to 3. Auto Migration is enabled.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResidentDb_AutoMigration_2_3_Impl extends Migration {
  public ResidentDb_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The new table makes deliveryWindowUniqueId the primary key, and both it and date are NOT
    // NULL. An old row that breaks either rule makes the copy below fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_window` (`date` TEXT NOT NULL, `deliveryWindowUniqueId` TEXT NOT NULL, `deliveryWindowId` INTEGER, `endTime` TEXT, `startTime` TEXT, `cutOffTime` TEXT, PRIMARY KEY(`deliveryWindowUniqueId`))");
    // Columns are listed by name, so the differing column order between the two tables does not
    // matter.
    db.execSQL("INSERT INTO `_new_window` (`date`,`deliveryWindowUniqueId`,`startTime`,`endTime`,`deliveryWindowId`,`cutOffTime`) SELECT `date`,`deliveryWindowUniqueId`,`startTime`,`endTime`,`deliveryWindowId`,`cutOffTime` FROM `window`");
    // This drop must follow the copy or the rows are lost, and it must come before the rename,
    // which would otherwise collide with the existing name.
    db.execSQL("DROP TABLE `window`");
    db.execSQL("ALTER TABLE `_new_window` RENAME TO `window`");
  }
}
