/*
 * Stores and reads one user record in a SQLite `user` table through Room, flattening a
 * UserDataEntity and its nested settings and residential-user parts into one row of 31 columns.
 * The constructor builds an insertion adapter whose INSERT text and bind method must agree column
 * for column. insertUser runs that adapter inside a transaction on a coroutine. getUser returns a
 * Flow that re-runs a SELECT and rebuilds the entity from the first matching row. Booleans travel
 * as 1 or 0, Instants as text through one shared RoomConverters instance, and the two enums as
 * their constant names through four private switch helpers.
 */
package com.elrilor.resident.core.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy;
import com.elrilor.resident.packages.data.DeliveryPreference;

import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDataDao_Impl implements UserDataDao {
  // The database that every insert, transaction and query goes through; the insertion adapter is
  // bound to this same instance in the constructor.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertUser call.
  private final EntityInsertionAdapter<UserDataEntity> __insertionAdapterOfUserDataEntity;

  // One converter instance serves both the bind path and the read path, so Instant values written
  // with fromInstant are read back with toInstant of the same object.
  private final RoomConverters __roomConverters = new RoomConverters();

  // The field initialiser for __roomConverters runs before this body, so the anonymous adapter
  // created here can already use the converter and the enum helpers when bind is called.
  public UserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDataEntity = new EntityInsertionAdapter<UserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that breaks a uniqueness constraint overwrite the old row
        // instead of failing. The column order here fixes the placeholder numbers 1 to 31 used in
        // bind, so a new column needs a name here, one more ?, and a bind call at the matching
        // index.
        return "INSERT OR REPLACE INTO `user` (`id`,`email`,`phone`,`firstName`,`lastName`,`profileImageUrl`,`supportId`,`phoneVerified`,`emailVerified`,`lastUpdated`,`settings_residentAutoScheduleWeekdays`,`settings_residentAutoScheduleSaturdays`,`settings_residentAutoScheduleSundays`,`settings_residentGlobalNotificationsEmailEnabled`,`settings_residentGlobalNotificationsPushEnabled`,`settings_residentGlobalNotificationsSMSEnabled`,`resident_id`,`resident_leaveLiabilityAccepted`,`resident_termsAccepted`,`resident_market`,`resident_buildingId`,`resident_buildingUnitId`,`resident_packageDeliveryPreference`,`resident_userCode`,`resident_warehouseId`,`resident_warehouseTimezone`,`resident_warehouseAddressLine1`,`resident_warehouseAddressCity`,`resident_warehouseAddressState`,`resident_warehouseAddressPostalCode`,`resident_buildingPackageDeliveryPolicy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 31 placeholders by position: 1 to 10 come from top-level fields, 11 to 16 from
      // settings, and 17 to 31 from the residential user. Every index gets a value on every path,
      // including the branches where a nested object is null.
      @Override
      public void bind(SupportSQLiteStatement statement, UserDataEntity value) {
        // The id is bound without a null check.
        statement.bindLong(1, value.getId());
        // Nullable strings become SQL NULL rather than an empty string, and getUser turns NULL
        // back into null.
        if (value.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmail());
        }
        if (value.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhone());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLastName());
        }
        if (value.getProfileImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProfileImageUrl());
        }
        // supportId is a nullable Long, so a missing value is stored as NULL rather than 0.
        if (value.getSupportId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSupportId());
        }
        // Nullable Booleans are stored as 1 for true, 0 for false and NULL when unset. For
        // example, phoneVerified = TRUE binds 1 at index 8, and the read path turns any non-zero
        // integer back into true.
        final Integer _tmp;
        if (value.getPhoneVerified() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getEmailVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // lastUpdated is stored as the text that RoomConverters.fromInstant returns; a null result
        // from the converter is stored as NULL.
        final String _tmp_2 = __roomConverters.fromInstant(value.getLastUpdated());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // A null settings object goes to the else branch, which writes NULL into all six settings
        // columns.
        final UserSettingsEntity _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          // The auto-schedule values are nullable Integers bound as longs.
          if (_tmpSettings.getResidentAutoScheduleWeekdays() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpSettings.getResidentAutoScheduleWeekdays());
          }
          if (_tmpSettings.getResidentAutoScheduleSaturdays() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpSettings.getResidentAutoScheduleSaturdays());
          }
          if (_tmpSettings.getResidentAutoScheduleSundays() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpSettings.getResidentAutoScheduleSundays());
          }
          // The three notification flags use the same 1/0/NULL encoding as the verified flags.
          final Integer _tmp_3;
          if (_tmpSettings.getResidentGlobalNotificationsEmailEnabled() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSettings.getResidentGlobalNotificationsEmailEnabled() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpSettings.getResidentGlobalNotificationsPushEnabled() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSettings.getResidentGlobalNotificationsPushEnabled() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpSettings.getResidentGlobalNotificationsSMSEnabled() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpSettings.getResidentGlobalNotificationsSMSEnabled() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmp_5);
          }
        } else {
          // These NULLs make a missing settings object look the same as a settings object whose
          // six fields are null, and the read path cannot tell the two apart.
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // A non-null residential user always writes non-null values to resident_id,
        // resident_market, resident_buildingId, resident_buildingUnitId and resident_warehouseId,
        // because they are bound without null checks. Its 15 resident columns are therefore never
        // all NULL, so getUser rebuilds the object instead of returning null for it.
        final ResidentialUserEntity _tmpResidentialUser = value.getResidentialUser();
        if (_tmpResidentialUser != null) {
          statement.bindLong(17, _tmpResidentialUser.getId());
          // Both acceptance instants use the same Instant-to-text converter as lastUpdated, and a
          // null converter result is stored as NULL.
          final String _tmp_6 = __roomConverters.fromInstant(_tmpResidentialUser.getLeaveLiabilityAccepted());
          if (_tmp_6 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_6);
          }
          final String _tmp_7 = __roomConverters.fromInstant(_tmpResidentialUser.getTermsAccepted());
          if (_tmp_7 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_7);
          }
          statement.bindLong(20, _tmpResidentialUser.getMarket());
          statement.bindLong(21, _tmpResidentialUser.getBuildingId());
          statement.bindLong(22, _tmpResidentialUser.getBuildingUnitId());
          // The delivery preference is stored as its constant name, such as "DO_NOT_LEAVE",
          // through the private helper near the end of the class; a null preference is stored as
          // NULL.
          final DeliveryPreference _tmp_8 = _tmpResidentialUser.getPackageDeliveryPreference();
          if (_tmp_8 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, __DeliveryPreference_enumToString(_tmp_8));
          }
          if (_tmpResidentialUser.getUserCode() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpResidentialUser.getUserCode());
          }
          statement.bindLong(25, _tmpResidentialUser.getWarehouseId());
          if (_tmpResidentialUser.getWarehouseTimezone() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpResidentialUser.getWarehouseTimezone());
          }
          if (_tmpResidentialUser.getWarehouseAddressLine1() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpResidentialUser.getWarehouseAddressLine1());
          }
          if (_tmpResidentialUser.getWarehouseAddressCity() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpResidentialUser.getWarehouseAddressCity());
          }
          if (_tmpResidentialUser.getWarehouseAddressState() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpResidentialUser.getWarehouseAddressState());
          }
          if (_tmpResidentialUser.getWarehouseAddressPostalCode() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpResidentialUser.getWarehouseAddressPostalCode());
          }
          // The building delivery policy uses its own name mapping, separate from
          // DeliveryPreference; a null policy is stored as NULL.
          final BuildingDeliveryPolicy _tmp_9 = _tmpResidentialUser.getBuildingPackageDeliveryPolicy();
          if (_tmp_9 == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, __BuildingDeliveryPolicy_enumToString(_tmp_9));
          }
        } else {
          // Writing NULL into all 15 resident columns is the state that getUser reads back as "no
          // residential user".
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
      }
    };
  }

  // Suspending insert: the Continuation parameter is how a Kotlin suspend function looks from
  // Java. CoroutinesRoom.execute runs the callable and resumes the continuation with Unit, or with
  // the exception if the insert throws.
  @Override
  public Object insertUser(final UserDataEntity userDataEntity,
      final Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional for CoroutinesRoom, and the explicit begin
    // and end calls below still wrap the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after insert returns, so an exception from insert
        // skips it and endTransaction in finally rolls the write back. The finally block closes
        // the transaction on both paths.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDataEntity.insert(userDataEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Watches one user by id. The argument is bound once here, and the callable re-runs the query
  // each time createFlow sees the user table change, emitting a freshly built entity or null.
  @Override
  public Flow<UserDataEntity> getUser(final long id) {
    final String _sql = "SELECT * FROM user WHERE user.id = ?";
    // The query object is taken from Room's pool with one argument slot and stays held for the
    // life of the Flow; it is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false argument runs the query outside a transaction. The table-name array decides which
    // writes cause a new emission; an insertUser write to the user table is one of them.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user"}, new Callable<UserDataEntity>() {
      @Override
      public UserDataEntity call() throws Exception {
        // Each emission opens a new cursor and closes it in finally, so the cursor is released
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the mapping does not depend on the column order that
          // SELECT * returns; a column missing from the table makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
          final int _cursorIndexOfSupportId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportId");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSettingsResidentAutoScheduleWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentAutoScheduleWeekdays");
          final int _cursorIndexOfSettingsResidentAutoScheduleSaturdays = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentAutoScheduleSaturdays");
          final int _cursorIndexOfSettingsResidentAutoScheduleSundays = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentAutoScheduleSundays");
          final int _cursorIndexOfSettingsResidentGlobalNotificationsEmailEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentGlobalNotificationsEmailEnabled");
          final int _cursorIndexOfSettingsResidentGlobalNotificationsPushEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentGlobalNotificationsPushEnabled");
          final int _cursorIndexOfSettingsResidentGlobalNotificationsSMSEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_residentGlobalNotificationsSMSEnabled");
          final int _cursorIndexOfResidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_id");
          final int _cursorIndexOfResidentLeaveLiabilityAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_leaveLiabilityAccepted");
          final int _cursorIndexOfResidentTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_termsAccepted");
          final int _cursorIndexOfResidentMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_market");
          final int _cursorIndexOfResidentBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_buildingId");
          final int _cursorIndexOfResidentBuildingUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_buildingUnitId");
          final int _cursorIndexOfResidentPackageDeliveryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_packageDeliveryPreference");
          final int _cursorIndexOfResidentUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_userCode");
          final int _cursorIndexOfResidentWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseId");
          final int _cursorIndexOfResidentWarehouseTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseTimezone");
          final int _cursorIndexOfResidentWarehouseAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseAddressLine1");
          final int _cursorIndexOfResidentWarehouseAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseAddressCity");
          final int _cursorIndexOfResidentWarehouseAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseAddressState");
          final int _cursorIndexOfResidentWarehouseAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_warehouseAddressPostalCode");
          final int _cursorIndexOfResidentBuildingPackageDeliveryPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "resident_buildingPackageDeliveryPolicy");
          final UserDataEntity _result;
          // Only the first row is read. If no row has the id, the cursor is empty and the flow
          // emits null instead of failing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read with getLong without a null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            }
            final Long _tmpSupportId;
            if (_cursor.isNull(_cursorIndexOfSupportId)) {
              _tmpSupportId = null;
            } else {
              _tmpSupportId = _cursor.getLong(_cursorIndexOfSupportId);
            }
            // The stored integer is first read into a nullable Integer, so a NULL column stays
            // null instead of becoming false. A stored 0 reads as false and a stored 1 as true.
            final Boolean _tmpPhoneVerified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            if (_tmp == null) {
              _tmpPhoneVerified = null;
            } else {
              _tmpPhoneVerified = _tmp != 0;
            }
            final Boolean _tmpEmailVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_1 == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp_1 != 0;
            }
            final Instant _tmpLastUpdated;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            // The nullable text goes to RoomConverters.toInstant, which turns it back into an
            // Instant.
            _tmpLastUpdated = __roomConverters.toInstant(_tmp_2);
            final UserSettingsEntity _tmpSettings;
            // Settings follow the same rule. A settings object whose six fields are all null is
            // written as six NULLs, so it reads back as an empty settings object (settings is
            // non-null in UserDataEntity).
            if (!(_cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleWeekdays) && _cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleSaturdays) && _cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleSundays) && _cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsEmailEnabled) && _cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsPushEnabled) && _cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsSMSEnabled))) {
              final Integer _tmpResidentAutoScheduleWeekdays;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleWeekdays)) {
                _tmpResidentAutoScheduleWeekdays = null;
              } else {
                _tmpResidentAutoScheduleWeekdays = _cursor.getInt(_cursorIndexOfSettingsResidentAutoScheduleWeekdays);
              }
              final Integer _tmpResidentAutoScheduleSaturdays;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleSaturdays)) {
                _tmpResidentAutoScheduleSaturdays = null;
              } else {
                _tmpResidentAutoScheduleSaturdays = _cursor.getInt(_cursorIndexOfSettingsResidentAutoScheduleSaturdays);
              }
              final Integer _tmpResidentAutoScheduleSundays;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentAutoScheduleSundays)) {
                _tmpResidentAutoScheduleSundays = null;
              } else {
                _tmpResidentAutoScheduleSundays = _cursor.getInt(_cursorIndexOfSettingsResidentAutoScheduleSundays);
              }
              final Boolean _tmpResidentGlobalNotificationsEmailEnabled;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsEmailEnabled)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfSettingsResidentGlobalNotificationsEmailEnabled);
              }
              if (_tmp_3 == null) {
                _tmpResidentGlobalNotificationsEmailEnabled = null;
              } else {
                _tmpResidentGlobalNotificationsEmailEnabled = _tmp_3 != 0;
              }
              final Boolean _tmpResidentGlobalNotificationsPushEnabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsPushEnabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfSettingsResidentGlobalNotificationsPushEnabled);
              }
              if (_tmp_4 == null) {
                _tmpResidentGlobalNotificationsPushEnabled = null;
              } else {
                _tmpResidentGlobalNotificationsPushEnabled = _tmp_4 != 0;
              }
              final Boolean _tmpResidentGlobalNotificationsSMSEnabled;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSettingsResidentGlobalNotificationsSMSEnabled)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsResidentGlobalNotificationsSMSEnabled);
              }
              if (_tmp_5 == null) {
                _tmpResidentGlobalNotificationsSMSEnabled = null;
              } else {
                _tmpResidentGlobalNotificationsSMSEnabled = _tmp_5 != 0;
              }
              _tmpSettings = new UserSettingsEntity(_tmpResidentAutoScheduleWeekdays,_tmpResidentAutoScheduleSaturdays,_tmpResidentAutoScheduleSundays,_tmpResidentGlobalNotificationsEmailEnabled,_tmpResidentGlobalNotificationsPushEnabled,_tmpResidentGlobalNotificationsSMSEnabled);
            }  else  {
              _tmpSettings = new UserSettingsEntity(null, null, null, null, null, null);
            }
            final ResidentialUserEntity _tmpResidentialUser;
            // The residential user is rebuilt if at least one of its 15 columns is non-null. A row
            // whose resident columns are all NULL, as insert writes them when residentialUser is
            // null, gives null here.
            if (!(_cursor.isNull(_cursorIndexOfResidentId) && _cursor.isNull(_cursorIndexOfResidentLeaveLiabilityAccepted) && _cursor.isNull(_cursorIndexOfResidentTermsAccepted) && _cursor.isNull(_cursorIndexOfResidentMarket) && _cursor.isNull(_cursorIndexOfResidentBuildingId) && _cursor.isNull(_cursorIndexOfResidentBuildingUnitId) && _cursor.isNull(_cursorIndexOfResidentPackageDeliveryPreference) && _cursor.isNull(_cursorIndexOfResidentUserCode) && _cursor.isNull(_cursorIndexOfResidentWarehouseId) && _cursor.isNull(_cursorIndexOfResidentWarehouseTimezone) && _cursor.isNull(_cursorIndexOfResidentWarehouseAddressLine1) && _cursor.isNull(_cursorIndexOfResidentWarehouseAddressCity) && _cursor.isNull(_cursorIndexOfResidentWarehouseAddressState) && _cursor.isNull(_cursorIndexOfResidentWarehouseAddressPostalCode) && _cursor.isNull(_cursorIndexOfResidentBuildingPackageDeliveryPolicy))) {
              final int _tmpId_1;
              // resident_id, market, building, unit and warehouse ids are read without null
              // checks, because insert writes all of them whenever a residential user exists.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfResidentId);
              final Instant _tmpLeaveLiabilityAccepted;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfResidentLeaveLiabilityAccepted)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfResidentLeaveLiabilityAccepted);
              }
              _tmpLeaveLiabilityAccepted = __roomConverters.toInstant(_tmp_6);
              final Instant _tmpTermsAccepted;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfResidentTermsAccepted)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfResidentTermsAccepted);
              }
              _tmpTermsAccepted = __roomConverters.toInstant(_tmp_7);
              final long _tmpMarket;
              _tmpMarket = _cursor.getLong(_cursorIndexOfResidentMarket);
              final long _tmpBuildingId;
              _tmpBuildingId = _cursor.getLong(_cursorIndexOfResidentBuildingId);
              final long _tmpBuildingUnitId;
              _tmpBuildingUnitId = _cursor.getLong(_cursorIndexOfResidentBuildingUnitId);
              final DeliveryPreference _tmpPackageDeliveryPreference;
              final String _tmp_8;
              // The preference text goes straight to the converter without an isNull check. The
              // helper returns null for a null string and throws IllegalArgumentException for a
              // name it does not know, which fails this emission.
              _tmp_8 = _cursor.getString(_cursorIndexOfResidentPackageDeliveryPreference);
              _tmpPackageDeliveryPreference = __DeliveryPreference_stringToEnum(_tmp_8);
              final String _tmpUserCode;
              if (_cursor.isNull(_cursorIndexOfResidentUserCode)) {
                _tmpUserCode = null;
              } else {
                _tmpUserCode = _cursor.getString(_cursorIndexOfResidentUserCode);
              }
              final int _tmpWarehouseId;
              _tmpWarehouseId = _cursor.getInt(_cursorIndexOfResidentWarehouseId);
              final String _tmpWarehouseTimezone;
              if (_cursor.isNull(_cursorIndexOfResidentWarehouseTimezone)) {
                _tmpWarehouseTimezone = null;
              } else {
                _tmpWarehouseTimezone = _cursor.getString(_cursorIndexOfResidentWarehouseTimezone);
              }
              final String _tmpWarehouseAddressLine1;
              if (_cursor.isNull(_cursorIndexOfResidentWarehouseAddressLine1)) {
                _tmpWarehouseAddressLine1 = null;
              } else {
                _tmpWarehouseAddressLine1 = _cursor.getString(_cursorIndexOfResidentWarehouseAddressLine1);
              }
              final String _tmpWarehouseAddressCity;
              if (_cursor.isNull(_cursorIndexOfResidentWarehouseAddressCity)) {
                _tmpWarehouseAddressCity = null;
              } else {
                _tmpWarehouseAddressCity = _cursor.getString(_cursorIndexOfResidentWarehouseAddressCity);
              }
              final String _tmpWarehouseAddressState;
              if (_cursor.isNull(_cursorIndexOfResidentWarehouseAddressState)) {
                _tmpWarehouseAddressState = null;
              } else {
                _tmpWarehouseAddressState = _cursor.getString(_cursorIndexOfResidentWarehouseAddressState);
              }
              final String _tmpWarehouseAddressPostalCode;
              if (_cursor.isNull(_cursorIndexOfResidentWarehouseAddressPostalCode)) {
                _tmpWarehouseAddressPostalCode = null;
              } else {
                _tmpWarehouseAddressPostalCode = _cursor.getString(_cursorIndexOfResidentWarehouseAddressPostalCode);
              }
              final BuildingDeliveryPolicy _tmpBuildingPackageDeliveryPolicy;
              final String _tmp_9;
              // The building policy follows the same pattern: an unrecognised stored name throws,
              // while null maps to null.
              _tmp_9 = _cursor.getString(_cursorIndexOfResidentBuildingPackageDeliveryPolicy);
              _tmpBuildingPackageDeliveryPolicy = __BuildingDeliveryPolicy_stringToEnum(_tmp_9);
              _tmpResidentialUser = new ResidentialUserEntity(_tmpId_1,_tmpLeaveLiabilityAccepted,_tmpTermsAccepted,_tmpMarket,_tmpBuildingId,_tmpBuildingUnitId,_tmpPackageDeliveryPreference,_tmpUserCode,_tmpWarehouseId,_tmpWarehouseTimezone,_tmpWarehouseAddressLine1,_tmpWarehouseAddressCity,_tmpWarehouseAddressState,_tmpWarehouseAddressPostalCode,_tmpBuildingPackageDeliveryPolicy);
            }  else  {
              _tmpResidentialUser = null;
            }
            // The constructor's argument order differs from the column order: settings and
            // residentialUser come before lastUpdated.
            _result = new UserDataEntity(_tmpId,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpProfileImageUrl,_tmpSupportId,_tmpPhoneVerified,_tmpEmailVerified,_tmpSettings,_tmpResidentialUser,_tmpLastUpdated);
          } else {
            _result = null;
          }
          // null here is an ordinary emission for a missing user, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage collected and returns the query object acquired
      // above to Room's pool. Until then, every re-query reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reverses __DeliveryPreference_enumToString, so the stored text must match the written names
  // exactly, including case.
  private DeliveryPreference __DeliveryPreference_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    // A switch on a String compares with equals, so lowercase "leave" does not match "LEAVE" and
    // falls to default.
    switch (_value) {
      case "LEAVE": return DeliveryPreference.LEAVE;
      case "DO_NOT_LEAVE": return DeliveryPreference.DO_NOT_LEAVE;
      case "SPECIAL_DELIVERY": return DeliveryPreference.SPECIAL_DELIVERY;
      case "UNKNOWN": return DeliveryPreference.UNKNOWN;
      // Reaching default means the table holds a name that no constant maps to; the exception
      // propagates out of the query callable.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes each constant as its own name. If a constant is added to DeliveryPreference without a
  // case here, inserting that value reaches default and throws.
  private String __DeliveryPreference_enumToString(DeliveryPreference _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case LEAVE: return "LEAVE";
      case DO_NOT_LEAVE: return "DO_NOT_LEAVE";
      case SPECIAL_DELIVERY: return "SPECIAL_DELIVERY";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Accepts only three names. Unlike DeliveryPreference there is no UNKNOWN case, so any other
  // string throws.
  private BuildingDeliveryPolicy __BuildingDeliveryPolicy_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "LEAVE": return BuildingDeliveryPolicy.LEAVE;
      case "FETCH_DO_NOT_LEAVE": return BuildingDeliveryPolicy.FETCH_DO_NOT_LEAVE;
      case "BUILDING_DO_NOT_LEAVE": return BuildingDeliveryPolicy.BUILDING_DO_NOT_LEAVE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Mirror of the string-to-enum helper above. Both switches must list the same constants with the
  // same text for a value to round-trip; for example, BUILDING_DO_NOT_LEAVE is written and read as
  // "BUILDING_DO_NOT_LEAVE".
  private String __BuildingDeliveryPolicy_enumToString(BuildingDeliveryPolicy _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case LEAVE: return "LEAVE";
      case FETCH_DO_NOT_LEAVE: return "FETCH_DO_NOT_LEAVE";
      case BUILDING_DO_NOT_LEAVE: return "BUILDING_DO_NOT_LEAVE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
