/*
 * Stores delivery packages in the `package` table and their delivery windows in the `window` table
 * of a Room database, and reads them back as package-plus-window pairs. Writes and deletes are
 * suspending calls routed through CoroutinesRoom.execute, and each one runs inside its own
 * explicit transaction. Reads return Flows that re-run whenever either table changes. Each read
 * loads package rows, gathers their deliveryWindowUniqueId keys, fetches the matching window rows
 * in a second query, and pairs them row by row. Instants are stored as text through the shared
 * RoomConverters instance, and the three enums are stored as their constant names.
 */
package com.elrilor.resident.packages.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrilor.resident.core.data.RoomConverters;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements PackagesDao against one RoomDatabase. Every method shares the fields below, so the
 * insertion adapters, the pooled delete statements and the converter all work on the same
 * connection pool and transaction machinery.
 */
public final class PackagesDao_Impl implements PackagesDao {
  /**
   * The database that every adapter, statement, transaction and Flow in this class is bound to.
   * Its invalidation tracking is what makes the Flows re-emit after writes made through the
   * methods here.
   */
  public final RoomDatabase __db;

  /**
   * Reusable insert statement for package rows. Its insert(list) call binds and executes one row
   * per entity, and each bound row replaces any existing row it conflicts with.
   */
  public final EntityInsertionAdapter<FetchPackageEntity> __insertionAdapterOfFetchPackageEntity;

  /**
   * Reusable insert statement for window rows. A conflicting row is skipped rather than replacing
   * the stored one.
   */
  public final EntityInsertionAdapter<DeliveryWindowEntity> __insertionAdapterOfDeliveryWindowEntity;

  /**
   * Pooled statement that deleteAllPackages acquires for each call and must release afterwards.
   * The SQL it runs is held by PackagesDao_Impl_DeleteAllPackages, not here.
   */
  public final PackagesDao_Impl_DeleteAllPackages __preparedStmtOfDeleteAllPackages;

  /**
   * Pooled statement used by deleteOlderDeliveryOptions, which binds exactly one parameter, the
   * converted date, at index 1 before executing it.
   */
  public final PackagesDao_Impl_DeleteOlderDeliveryOptions __preparedStmtOfDeleteOlderDeliveryOptions;

  /**
   * Single converter instance used both when binding Instants and when reading them. The text it
   * produces is what the date comparisons in the SQL below operate on, so the order of those texts
   * decides the outcome of every date filter.
   */
  public final RoomConverters __roomConverters = new RoomConverters();

  public PackagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO instance and tied to __db, so its compiled statement is
    // reused across putPackages calls.
    this.__insertionAdapterOfFetchPackageEntity = new EntityInsertionAdapter<FetchPackageEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders; the position of each column in this list is
        // the index bind must use. Adding or moving a column means changing both this list and
        // every index in bind. INSERT OR REPLACE removes any row that violates a unique or primary
        // key and then inserts the new one.
        return "INSERT OR REPLACE INTO `package` (`carrier`,`carrierName`,`carrierTracking`,`carrierTrackingUrl`,`createdDate`,`primaryDate`,`fetchPackageId`,`lastModifiedDate`,`packageDeliveryPreference`,`requestedDeliveryEndDate`,`requestedDeliveryStartDate`,`sender`,`senderLogoUrl`,`status`,`deliveryWindowUniqueId`,`deliveryWindowId`,`fetchPackageType`,`residentDelivery`,`residentUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FetchPackageEntity entity) {
        // Carrier is bound as a number with no null branch, in the same way as fetchPackageId at
        // index 7; the read paths below likewise read both with getInt and no null check.
        statement.bindLong(1, entity.getCarrier());
        if (entity.getCarrierName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCarrierName());
        }
        if (entity.getCarrierTracking() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCarrierTracking());
        }
        if (entity.getCarrierTrackingUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCarrierTrackingUrl());
        }
        // Each Instant is first turned into text by the converter. Whatever the converter returns
        // as null is stored as SQL NULL rather than as a string.
        final String _tmp = __roomConverters.fromInstant(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomConverters.fromInstant(entity.getPrimaryDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // Index 7 is fetchPackageId, following the column list in createQuery even though it sits
        // between the date columns.
        statement.bindLong(7, entity.getFetchPackageId());
        final String _tmp_2 = __roomConverters.fromInstant(entity.getLastModifiedDate());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3;
        // The enum-to-text helper switches on its argument, and a switch on a null enum throws
        // NullPointerException, so a null preference is turned into NULL here before the helper is
        // ever called.
        if (entity.getPackageDeliveryPreference() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __DeliveryPreference_enumToString(entity.getPackageDeliveryPreference());
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.fromInstant(entity.getRequestedDeliveryEndDate());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.fromInstant(entity.getRequestedDeliveryStartDate());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (entity.getSender() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSender());
        }
        if (entity.getSenderLogoUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSenderLogoUrl());
        }
        final String _tmp_6;
        // Same null guard for status. The text written here is the exact constant name, for
        // example "DELIVERED", which is what deleteOlderPackages and the read queries compare
        // against.
        if (entity.getStatus() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = __DeliveryStatus_enumToString(entity.getStatus());
        }
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
        if (entity.getDeliveryWindowUniqueId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeliveryWindowUniqueId());
        }
        // deliveryWindowId is a boxed Integer, so it needs its own null check before being widened
        // into bindLong.
        if (entity.getDeliveryWindowId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDeliveryWindowId());
        }
        final String _tmp_7;
        // Same null guard for the package type before the switch-based conversion.
        if (entity.getFetchPackageType() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = __PackageType_enumToString(entity.getFetchPackageType());
        }
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        // The notes object is flattened into the last two columns, residentDelivery at 18 and
        // residentUser at 19.
        final DeliveryNoteEntity _tmpNotes = entity.getNotes();
        if (_tmpNotes != null) {
          if (_tmpNotes.getResidentDelivery() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpNotes.getResidentDelivery());
          }
          if (_tmpNotes.getResidentUser() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpNotes.getResidentUser());
          }
        } else {
          // With no notes, both columns become NULL. The read side maps two NULLs back to a null
          // notes object, so a notes object whose fields are both null is also read back as null,
          // not as an empty object.
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // Window adapter, also built once and reused by every putOptions call.
    this.__insertionAdapterOfDeliveryWindowEntity = new EntityInsertionAdapter<DeliveryWindowEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a window that violates a unique or primary key is dropped and the
        // stored row keeps its old values. This differs from package inserts, which overwrite. The
        // drop does not abort the remaining rows in the batch.
        return "INSERT OR IGNORE INTO `window` (`date`,`deliveryWindowUniqueId`,`deliveryWindowId`,`endTime`,`startTime`,`cutOffTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryWindowEntity entity) {
        // Binding order here follows the six-column list above: date, unique id, id, end, start
        // and cut-off, with every Instant stored as converter text.
        final String _tmp = __roomConverters.fromInstant(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getDeliveryWindowUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeliveryWindowUniqueId());
        }
        if (entity.getDeliveryWindowId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDeliveryWindowId());
        }
        final String _tmp_1 = __roomConverters.fromInstant(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromInstant(entity.getStartTime());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromInstant(entity.getCutOffTime());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
      }
    };
    // Both delete statements are created once and then shared across calls through their
    // acquire/release pairs.
    this.__preparedStmtOfDeleteAllPackages = new PackagesDao_Impl_DeleteAllPackages(__db);
    this.__preparedStmtOfDeleteOlderDeliveryOptions = new PackagesDao_Impl_DeleteOlderDeliveryOptions(__db);
  }

  @Override
  public Object putPackages(final List<FetchPackageEntity> fetchPackages,
      final Continuation<? super Unit> $completion) {
    // CoroutinesRoom.execute with true runs the callable on Room's transaction dispatcher and
    // suspends the caller until it finishes. The Unit it returns becomes the suspend result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction makes the whole list commit together. If the third of three
        // inserts throws, the first two are rolled back as well.
        __db.beginTransaction();
        try {
          // The adapter iterates the list and executes one insert per entity. An empty list
          // executes nothing, but the transaction still opens and commits.
          __insertionAdapterOfFetchPackageEntity.insert(fetchPackages);
          // Marking success must happen before endTransaction. Without it, endTransaction rolls
          // back everything inserted in this call.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending in finally closes the transaction even when insert throws, so the exception
          // propagates only after the rollback.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object putOptions(final List<DeliveryWindowEntity> windowEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same all-or-nothing pattern as putPackages. Because the window inserts ignore conflicts,
        // a duplicate window does not count as a failure here.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryWindowEntity.insert(windowEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPackages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pooled statement is acquired before the transaction starts and handed back only in
        // the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackages.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count returned here is discarded; callers only learn whether the call
          // completed or threw.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, inside finally, so the pooled statement goes back
          // to its owner even when the delete throws.
          __preparedStmtOfDeleteAllPackages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object syncPackages(final Collection<Integer> __fetchPackageIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is assembled per call because the number of placeholders depends on the
        // collection. For ids {4, 9, 12} it becomes "DELETE FROM package WHERE fetchPackageId NOT
        // IN (?,?,?)".
        _stringBuilder.append("DELETE FROM package WHERE fetchPackageId NOT IN (");
        final int _inputSize = __fetchPackageIds.size();
        // An empty collection produces "NOT IN ()". SQLite accepts an empty list and treats NOT IN
        // () as true for every row, so every package is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Because the placeholder count varies, the statement is compiled fresh on each call
        // instead of coming from a pooled shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters are bound from index 1 in the collection's iteration order. A null element is
        // bound as NULL. Under SQL three-valued logic, a NOT IN list containing NULL yields NULL
        // for every row not matching another element, so no row at all is deleted.
        for (Integer _item : __fetchPackageIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after compiling and binding, so a failure in those steps
        // happens before any transaction is started.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderDeliveryOptions(final Instant date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired first, and then its single parameter is bound before the
        // transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderDeliveryOptions.acquire();
        int _argIndex = 1;
        // The date is bound in the same text form that the adapters write, which is the only way a
        // comparison in the statement's SQL can line up with the stored values. A null conversion
        // is bound as NULL.
        final String _tmp = __roomConverters.fromInstant(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The order here matches deleteAllPackages: the transaction ends first, then the
          // statement is released, both in finally so neither step is skipped on an error.
          __db.endTransaction();
          __preparedStmtOfDeleteOlderDeliveryOptions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderPackages(final Instant date, final String[] requiredStatusNames,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Deletes packages whose requested delivery end is earlier than the given date and whose
        // status is in the supplied list. With two statuses the SQL ends "< ? AND package.status
        // IN(?,?)", with the date at index 1 and the statuses at indexes 2 and 3.
        _stringBuilder.append("DELETE from package WHERE package.requestedDeliveryEndDate < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND package.status IN(");
        final int _inputSize = requiredStatusNames.length;
        // An empty status array yields "IN()", which SQLite evaluates as false for every row, so
        // nothing is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The comparison is between texts produced by the converter. If the date converts to null,
        // "< NULL" is NULL for every row and nothing is deleted.
        final String _tmp = __roomConverters.fromInstant(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Status parameters start at index 2 because index 1 is already taken by the date.
        _argIndex = 2;
        // Each name must be the exact enum constant name the enum helpers write, such as
        // "RECEIVED". Any other text, including a different letter case, matches no row.
        for (String _item : requiredStatusNames) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Fills the values of _map in place. Callers pass window unique ids as keys with null values,
   * and on return each key maps to its window row, or stays null when no row has that id. It runs
   * inside the caller's read transaction, so it sees the same data as the package query that
   * produced the keys.
   */
  public final void __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(final ArrayMap<String, DeliveryWindowEntity> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // No keys means no window is referenced, so the query is skipped entirely rather than issuing
    // an "IN ()" that would match nothing.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters in one statement, so a key set above Room's limit
    // is split into batches, each handled by a recursive call. With a limit of 999 and 2100 keys,
    // this gives batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split map
      ArrayMap<String, DeliveryWindowEntity> __tmpInnerMap = new ArrayMap<String, DeliveryWindowEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      // we knew the size of it in advance so just get the data, it should be there
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Keys are copied by position with null values; the recursive call is what replaces those
        // nulls with loaded windows.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // process batch
          __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(__tmpInnerMap);
          // putAll writes every batch key back into the outer map, filled or still null. The keys
          // are already present, so the outer map's size never changes during the loop, and the
          // __limit bound stays valid.
          _map.putAll((Map<? extends String, ? extends DeliveryWindowEntity>) __tmpInnerMap);
          // create new inner array map to process another
          __tmpInnerMap = new ArrayMap<String, DeliveryWindowEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // A nonzero counter means the final batch was smaller than the limit and has not yet been
      // queried. In the 2100-key example, this is the 102 keys left after two full batches.
      if (__tmpIndex > 0) {
        // process last batch
        __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(__tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends DeliveryWindowEntity>) __tmpInnerMap);
      }
      // done processing split map
      return;
    }
    // Single-batch path: one query with one placeholder per key. Three keys give "... WHERE
    // `deliveryWindowUniqueId` IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `date`,`deliveryWindowUniqueId`,`deliveryWindowId`,`endTime`,`startTime`,`cutOffTime` FROM `window` WHERE `deliveryWindowUniqueId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query is sized to exactly the key count, because this SQL has no other parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound from index 1 in the map's key order. The order does not affect the result,
    // since rows are matched back to keys by value.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name so the loop below can match each row to a map entry.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deliveryWindowUniqueId");
      // If the key column is absent, the method returns with every value still null, so callers
      // see packages with no window.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid only because the SELECT above names the six columns in exactly
      // this order. Reordering one requires reordering the other.
      final int _cursorIndexOfDate = 0;
      final int _cursorIndexOfDeliveryWindowUniqueId = 1;
      final int _cursorIndexOfDeliveryWindowId = 2;
      final int _cursorIndexOfEndTime = 3;
      final int _cursorIndexOfStartTime = 4;
      final int _cursorIndexOfCutOffTime = 5;
      while (_cursor.moveToNext()) {
        // A row whose unique id is NULL cannot match any key, so it is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only keys the caller asked for are filled. In the batched path, _map here is the inner
          // batch map, and the outer map receives these values through putAll.
          if (_map.containsKey(_tmpKey)) {
            final Instant _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            // Each stored text is turned back into an Instant by the same converter that wrote it;
            // a NULL column is passed to it as null.
            _tmpDate = __roomConverters.toInstant(_tmp);
            final String _tmpDeliveryWindowUniqueId;
            if (_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
              _tmpDeliveryWindowUniqueId = null;
            } else {
              _tmpDeliveryWindowUniqueId = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
            }
            final Integer _tmpDeliveryWindowId;
            if (_cursor.isNull(_cursorIndexOfDeliveryWindowId)) {
              _tmpDeliveryWindowId = null;
            } else {
              // getInt is reached only after the null check, so a NULL id becomes a null Integer
              // rather than 0.
              _tmpDeliveryWindowId = _cursor.getInt(_cursorIndexOfDeliveryWindowId);
            }
            final Instant _tmpEndTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomConverters.toInstant(_tmp_1);
            final Instant _tmpStartTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomConverters.toInstant(_tmp_2);
            final Instant _tmpCutOffTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCutOffTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCutOffTime);
            }
            _tmpCutOffTime = __roomConverters.toInstant(_tmp_3);
            final DeliveryWindowEntity _item_1 = new DeliveryWindowEntity(_tmpDate,_tmpDeliveryWindowUniqueId,_tmpDeliveryWindowId,_tmpEndTime,_tmpStartTime,_tmpCutOffTime);
            // This put replaces the null placeholder. If two window rows share one unique id, the
            // later row in cursor order overwrites the earlier one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, so an exception thrown while converting or constructing
      // an entity still releases it.
      _cursor.close();
    }
  }

  /**
   * Emits packages whose primaryDate is at or after the given date, plus every package whose
   * status is not in dateTrackedStatusNames regardless of date, newest primaryDate first, each
   * paired with its window or null.
   */
  @Override
  public Flow<List<FetchPackageWithDeliveryWindowEntity>> getPackagesAfterDate(final Instant date,
      final String[] dateTrackedStatusNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM package WHERE package.primaryDate >= ");
    _stringBuilder.append("?");
    // With the statuses {"RECEIVED", "DELIVERED"}, the SQL reads "primaryDate >= ? OR
    // package.status NOT IN (?,?)". A received package from last month is dropped, while a pending
    // one from last month is kept.
    _stringBuilder.append(" OR package.status NOT IN (");
    final int _inputSize = dateTrackedStatusNames.length;
    // An empty array gives "NOT IN ()", which SQLite treats as true for every row, so every
    // package is emitted whatever the date.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQLite orders NULL below all other values, so rows with a NULL primaryDate come last under
    // DESC. Non-null dates sort by their stored text.
    _stringBuilder.append(") ORDER BY package.primaryDate DESC");
    final String _sql = _stringBuilder.toString();
    // One slot for the date plus one per status name: three names give four parameters.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens once, when the Flow is created. Every later re-run of the query reuses these
    // same values; it does not rebind.
    final String _tmp = __roomConverters.fromInstant(date);
    if (_tmp == null) {
      // A null date makes "primaryDate >= NULL" NULL for every row, so only rows whose status is
      // outside the list are emitted. A row with NULL status is also excluded, because its NOT IN
      // test is NULL as well.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    for (String _item : dateTrackedStatusNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flow watches both tables, so a putOptions that only touches `window` still triggers a
    // fresh emission, and the pairing always reflects current windows.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"window","package"}, new Callable<List<FetchPackageWithDeliveryWindowEntity>>() {
      @Override
      public List<FetchPackageWithDeliveryWindowEntity> call() throws Exception {
        // Both queries, packages here and windows in the relation helper, run in one transaction
        // so they see the same state of the two tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // SELECT * gives no fixed column order, so each index is resolved by name. A missing
            // column throws immediately instead of reading the wrong data.
            final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
            final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
            final int _cursorIndexOfCarrierTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTracking");
            final int _cursorIndexOfCarrierTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTrackingUrl");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfPrimaryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDate");
            final int _cursorIndexOfFetchPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageId");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfPackageDeliveryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageDeliveryPreference");
            final int _cursorIndexOfRequestedDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryEndDate");
            final int _cursorIndexOfRequestedDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryStartDate");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfSenderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryWindowUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowUniqueId");
            final int _cursorIndexOfDeliveryWindowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowId");
            final int _cursorIndexOfFetchPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageType");
            final int _cursorIndexOfResidentDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "residentDelivery");
            final int _cursorIndexOfResidentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "residentUser");
            // First pass over the cursor: collects the distinct window ids referenced by the
            // packages.
            final ArrayMap<String, DeliveryWindowEntity> _collectionDeliveryWindow = new ArrayMap<String, DeliveryWindowEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                // Repeated ids collapse into one key: three packages sharing one window produce
                // one key and one row lookup.
                _collectionDeliveryWindow.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0.
            // Without this, the mapping loop would see no rows.
            _cursor.moveToPosition(-1);
            // Must run before the mapping loop, which reads windows out of the map this call
            // fills.
            __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(_collectionDeliveryWindow);
            // Capacity is set to the row count because exactly one pair is added per row.
            final List<FetchPackageWithDeliveryWindowEntity> _result = new ArrayList<FetchPackageWithDeliveryWindowEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FetchPackageEntity _item_1;
              // A package entity is built only if at least one of its nineteen columns is
              // non-null. Otherwise the pair carries a null package, though the pair itself is
              // still added.
              if (_cursor.isNull(_cursorIndexOfCarrier) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfCarrierTracking) && _cursor.isNull(_cursorIndexOfCarrierTrackingUrl) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPrimaryDate) && _cursor.isNull(_cursorIndexOfFetchPackageId) && _cursor.isNull(_cursorIndexOfLastModifiedDate) && _cursor.isNull(_cursorIndexOfPackageDeliveryPreference) && _cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate) && _cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate) && _cursor.isNull(_cursorIndexOfSender) && _cursor.isNull(_cursorIndexOfSenderLogoUrl) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId) && _cursor.isNull(_cursorIndexOfDeliveryWindowId) && _cursor.isNull(_cursorIndexOfFetchPackageType) && _cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser)) {
                _item_1 = null;
              } else {
                final int _tmpCarrier;
                // Carrier is read with no null check. This mirrors bind, which always writes
                // carrier as a number.
                _tmpCarrier = _cursor.getInt(_cursorIndexOfCarrier);
                final String _tmpCarrierName;
                if (_cursor.isNull(_cursorIndexOfCarrierName)) {
                  _tmpCarrierName = null;
                } else {
                  _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
                }
                final String _tmpCarrierTracking;
                if (_cursor.isNull(_cursorIndexOfCarrierTracking)) {
                  _tmpCarrierTracking = null;
                } else {
                  _tmpCarrierTracking = _cursor.getString(_cursorIndexOfCarrierTracking);
                }
                final String _tmpCarrierTrackingUrl;
                if (_cursor.isNull(_cursorIndexOfCarrierTrackingUrl)) {
                  _tmpCarrierTrackingUrl = null;
                } else {
                  _tmpCarrierTrackingUrl = _cursor.getString(_cursorIndexOfCarrierTrackingUrl);
                }
                final Instant _tmpCreatedDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                _tmpCreatedDate = __roomConverters.toInstant(_tmp_1);
                final Instant _tmpPrimaryDate;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfPrimaryDate);
                }
                _tmpPrimaryDate = __roomConverters.toInstant(_tmp_2);
                final int _tmpFetchPackageId;
                _tmpFetchPackageId = _cursor.getInt(_cursorIndexOfFetchPackageId);
                final Instant _tmpLastModifiedDate;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfLastModifiedDate);
                }
                _tmpLastModifiedDate = __roomConverters.toInstant(_tmp_3);
                final DeliveryPreference _tmpPackageDeliveryPreference;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPackageDeliveryPreference)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfPackageDeliveryPreference);
                }
                // Stored text goes back through the switch-based converter. NULL becomes a null
                // preference, and text that matches no constant throws, which aborts this
                // emission.
                _tmpPackageDeliveryPreference = __DeliveryPreference_stringToEnum(_tmp_4);
                final Instant _tmpRequestedDeliveryEndDate;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfRequestedDeliveryEndDate);
                }
                _tmpRequestedDeliveryEndDate = __roomConverters.toInstant(_tmp_5);
                final Instant _tmpRequestedDeliveryStartDate;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfRequestedDeliveryStartDate);
                }
                _tmpRequestedDeliveryStartDate = __roomConverters.toInstant(_tmp_6);
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                  _tmpSender = null;
                } else {
                  _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpSenderLogoUrl;
                if (_cursor.isNull(_cursorIndexOfSenderLogoUrl)) {
                  _tmpSenderLogoUrl = null;
                } else {
                  _tmpSenderLogoUrl = _cursor.getString(_cursorIndexOfSenderLogoUrl);
                }
                final DeliveryStatus _tmpStatus;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_7);
                final String _tmpDeliveryWindowUniqueId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                  _tmpDeliveryWindowUniqueId = null;
                } else {
                  _tmpDeliveryWindowUniqueId = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                }
                final Integer _tmpDeliveryWindowId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowId)) {
                  _tmpDeliveryWindowId = null;
                } else {
                  _tmpDeliveryWindowId = _cursor.getInt(_cursorIndexOfDeliveryWindowId);
                }
                final PackageType _tmpFetchPackageType;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfFetchPackageType)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfFetchPackageType);
                }
                _tmpFetchPackageType = __PackageType_stringToEnum(_tmp_8);
                final DeliveryNoteEntity _tmpNotes;
                // A notes object is created when at least one of its two columns is non-null. For
                // example, residentDelivery set and residentUser NULL gives notes with a null
                // user.
                if (!(_cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser))) {
                  final String _tmpResidentDelivery;
                  if (_cursor.isNull(_cursorIndexOfResidentDelivery)) {
                    _tmpResidentDelivery = null;
                  } else {
                    _tmpResidentDelivery = _cursor.getString(_cursorIndexOfResidentDelivery);
                  }
                  final String _tmpResidentUser;
                  if (_cursor.isNull(_cursorIndexOfResidentUser)) {
                    _tmpResidentUser = null;
                  } else {
                    _tmpResidentUser = _cursor.getString(_cursorIndexOfResidentUser);
                  }
                  _tmpNotes = new DeliveryNoteEntity(_tmpResidentDelivery,_tmpResidentUser);
                } else {
                  _tmpNotes = null;
                }
                // Constructor order differs from column order: notes is passed right after
                // fetchPackageId, even though its columns come last in the table.
                _item_1 = new FetchPackageEntity(_tmpCarrier,_tmpCarrierName,_tmpCarrierTracking,_tmpCarrierTrackingUrl,_tmpCreatedDate,_tmpPrimaryDate,_tmpFetchPackageId,_tmpNotes,_tmpLastModifiedDate,_tmpPackageDeliveryPreference,_tmpRequestedDeliveryEndDate,_tmpRequestedDeliveryStartDate,_tmpSender,_tmpSenderLogoUrl,_tmpStatus,_tmpDeliveryWindowUniqueId,_tmpDeliveryWindowId,_tmpFetchPackageType);
              }
              final DeliveryWindowEntity _item_2;
              // The window id is read again from the current row so that this row is paired with
              // the entry the helper loaded for it.
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                // getOrDefault returns null for a key whose window row was never found, so a
                // package pointing at a missing window gets a null window rather than an error.
                _item_2 = _collectionDeliveryWindow.getOrDefault(_tmpKey_1, null);
              } else {
                _item_2 = null;
              }
              final FetchPackageWithDeliveryWindowEntity _tmpItem = new FetchPackageWithDeliveryWindowEntity(_item_1,_item_2);
              _result.add(_tmpItem);
            }
            // Marking success lets endTransaction finish normally. An exception skips it, and the
            // exception surfaces through the Flow.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query is shared by every re-run of this callable, so it is returned to Room's
      // pool only when the callable itself is finalized, after the Flow no longer uses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits packages whose primaryDate is at or after the date and whose status is one of
   * requiredStatusNames. Unlike getPackagesAfterDate, both conditions must hold, and no ordering
   * is requested.
   */
  @Override
  public Flow<List<FetchPackageWithDeliveryWindowEntity>> getPackagesWithStatus(final Instant date,
      final String[] requiredStatusNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM package WHERE package.primaryDate >= ");
    _stringBuilder.append("?");
    // With {"BATCHED", "OUT_FOR_DELIVERY"}, the SQL becomes "primaryDate >= ? AND package.status
    // IN (?,?)", with four-slot indexing of date at 1 and names at 2 and 3 shifted accordingly.
    _stringBuilder.append(" AND package.status IN (");
    final int _inputSize = requiredStatusNames.length;
    // An empty status array gives "IN ()", which is false for every row, so the Flow emits empty
    // lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No ORDER BY is added, so the list order is whatever SQLite returns.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp = __roomConverters.fromInstant(date);
    // A null date makes "primaryDate >= NULL" NULL, and with AND no row qualifies.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    for (String _item : requiredStatusNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches both tables, so a change to either one re-runs the query with the bindings fixed
    // above.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"window","package"}, new Callable<List<FetchPackageWithDeliveryWindowEntity>>() {
      @Override
      public List<FetchPackageWithDeliveryWindowEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
            final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
            final int _cursorIndexOfCarrierTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTracking");
            final int _cursorIndexOfCarrierTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTrackingUrl");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfPrimaryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDate");
            final int _cursorIndexOfFetchPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageId");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfPackageDeliveryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageDeliveryPreference");
            final int _cursorIndexOfRequestedDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryEndDate");
            final int _cursorIndexOfRequestedDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryStartDate");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfSenderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryWindowUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowUniqueId");
            final int _cursorIndexOfDeliveryWindowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowId");
            final int _cursorIndexOfFetchPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageType");
            final int _cursorIndexOfResidentDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "residentDelivery");
            final int _cursorIndexOfResidentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "residentUser");
            // Same two-pass pattern as getPackagesAfterDate: distinct window keys are gathered
            // first, then filled by the relation helper.
            final ArrayMap<String, DeliveryWindowEntity> _collectionDeliveryWindow = new ArrayMap<String, DeliveryWindowEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                _collectionDeliveryWindow.put(_tmpKey, null);
              }
            }
            // The rewind is required because the key-gathering loop left the cursor after the last
            // row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(_collectionDeliveryWindow);
            final List<FetchPackageWithDeliveryWindowEntity> _result = new ArrayList<FetchPackageWithDeliveryWindowEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FetchPackageEntity _item_1;
              // The all-null test yields a null package in the pair; any single non-null column
              // produces an entity.
              if (_cursor.isNull(_cursorIndexOfCarrier) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfCarrierTracking) && _cursor.isNull(_cursorIndexOfCarrierTrackingUrl) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPrimaryDate) && _cursor.isNull(_cursorIndexOfFetchPackageId) && _cursor.isNull(_cursorIndexOfLastModifiedDate) && _cursor.isNull(_cursorIndexOfPackageDeliveryPreference) && _cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate) && _cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate) && _cursor.isNull(_cursorIndexOfSender) && _cursor.isNull(_cursorIndexOfSenderLogoUrl) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId) && _cursor.isNull(_cursorIndexOfDeliveryWindowId) && _cursor.isNull(_cursorIndexOfFetchPackageType) && _cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser)) {
                _item_1 = null;
              } else {
                final int _tmpCarrier;
                _tmpCarrier = _cursor.getInt(_cursorIndexOfCarrier);
                final String _tmpCarrierName;
                if (_cursor.isNull(_cursorIndexOfCarrierName)) {
                  _tmpCarrierName = null;
                } else {
                  _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
                }
                final String _tmpCarrierTracking;
                if (_cursor.isNull(_cursorIndexOfCarrierTracking)) {
                  _tmpCarrierTracking = null;
                } else {
                  _tmpCarrierTracking = _cursor.getString(_cursorIndexOfCarrierTracking);
                }
                final String _tmpCarrierTrackingUrl;
                if (_cursor.isNull(_cursorIndexOfCarrierTrackingUrl)) {
                  _tmpCarrierTrackingUrl = null;
                } else {
                  _tmpCarrierTrackingUrl = _cursor.getString(_cursorIndexOfCarrierTrackingUrl);
                }
                final Instant _tmpCreatedDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                _tmpCreatedDate = __roomConverters.toInstant(_tmp_1);
                final Instant _tmpPrimaryDate;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfPrimaryDate);
                }
                _tmpPrimaryDate = __roomConverters.toInstant(_tmp_2);
                final int _tmpFetchPackageId;
                _tmpFetchPackageId = _cursor.getInt(_cursorIndexOfFetchPackageId);
                final Instant _tmpLastModifiedDate;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfLastModifiedDate);
                }
                _tmpLastModifiedDate = __roomConverters.toInstant(_tmp_3);
                final DeliveryPreference _tmpPackageDeliveryPreference;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPackageDeliveryPreference)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfPackageDeliveryPreference);
                }
                _tmpPackageDeliveryPreference = __DeliveryPreference_stringToEnum(_tmp_4);
                final Instant _tmpRequestedDeliveryEndDate;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfRequestedDeliveryEndDate);
                }
                _tmpRequestedDeliveryEndDate = __roomConverters.toInstant(_tmp_5);
                final Instant _tmpRequestedDeliveryStartDate;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfRequestedDeliveryStartDate);
                }
                _tmpRequestedDeliveryStartDate = __roomConverters.toInstant(_tmp_6);
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                  _tmpSender = null;
                } else {
                  _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpSenderLogoUrl;
                if (_cursor.isNull(_cursorIndexOfSenderLogoUrl)) {
                  _tmpSenderLogoUrl = null;
                } else {
                  _tmpSenderLogoUrl = _cursor.getString(_cursorIndexOfSenderLogoUrl);
                }
                final DeliveryStatus _tmpStatus;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_7);
                final String _tmpDeliveryWindowUniqueId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                  _tmpDeliveryWindowUniqueId = null;
                } else {
                  _tmpDeliveryWindowUniqueId = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                }
                final Integer _tmpDeliveryWindowId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowId)) {
                  _tmpDeliveryWindowId = null;
                } else {
                  _tmpDeliveryWindowId = _cursor.getInt(_cursorIndexOfDeliveryWindowId);
                }
                final PackageType _tmpFetchPackageType;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfFetchPackageType)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfFetchPackageType);
                }
                _tmpFetchPackageType = __PackageType_stringToEnum(_tmp_8);
                final DeliveryNoteEntity _tmpNotes;
                // Notes are created only when at least one of residentDelivery or residentUser is
                // non-null, matching how bind writes an absent notes object.
                if (!(_cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser))) {
                  final String _tmpResidentDelivery;
                  if (_cursor.isNull(_cursorIndexOfResidentDelivery)) {
                    _tmpResidentDelivery = null;
                  } else {
                    _tmpResidentDelivery = _cursor.getString(_cursorIndexOfResidentDelivery);
                  }
                  final String _tmpResidentUser;
                  if (_cursor.isNull(_cursorIndexOfResidentUser)) {
                    _tmpResidentUser = null;
                  } else {
                    _tmpResidentUser = _cursor.getString(_cursorIndexOfResidentUser);
                  }
                  _tmpNotes = new DeliveryNoteEntity(_tmpResidentDelivery,_tmpResidentUser);
                } else {
                  _tmpNotes = null;
                }
                _item_1 = new FetchPackageEntity(_tmpCarrier,_tmpCarrierName,_tmpCarrierTracking,_tmpCarrierTrackingUrl,_tmpCreatedDate,_tmpPrimaryDate,_tmpFetchPackageId,_tmpNotes,_tmpLastModifiedDate,_tmpPackageDeliveryPreference,_tmpRequestedDeliveryEndDate,_tmpRequestedDeliveryStartDate,_tmpSender,_tmpSenderLogoUrl,_tmpStatus,_tmpDeliveryWindowUniqueId,_tmpDeliveryWindowId,_tmpFetchPackageType);
              }
              final DeliveryWindowEntity _item_2;
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                // Null when the referenced window row is missing or was never stored.
                _item_2 = _collectionDeliveryWindow.getOrDefault(_tmpKey_1, null);
              } else {
                _item_2 = null;
              }
              final FetchPackageWithDeliveryWindowEntity _tmpItem = new FetchPackageWithDeliveryWindowEntity(_item_1,_item_2);
              _result.add(_tmpItem);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only on finalization, because the Flow re-executes it each
      // time either table changes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the package with the given id, paired with its window, and re-emits on any change to
   * either table. If no row has that id, the emission is null.
   */
  @Override
  public Flow<FetchPackageWithDeliveryWindowEntity> getPackageById(final int packageId) {
    // A fixed SQL string with one placeholder, so the query is acquired with exactly one parameter
    // slot.
    final String _sql = "SELECT * FROM package WHERE package.fetchPackageId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"window","package"}, new Callable<FetchPackageWithDeliveryWindowEntity>() {
      @Override
      public FetchPackageWithDeliveryWindowEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
            final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
            final int _cursorIndexOfCarrierTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTracking");
            final int _cursorIndexOfCarrierTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierTrackingUrl");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfPrimaryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDate");
            final int _cursorIndexOfFetchPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageId");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfPackageDeliveryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "packageDeliveryPreference");
            final int _cursorIndexOfRequestedDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryEndDate");
            final int _cursorIndexOfRequestedDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDeliveryStartDate");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfSenderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeliveryWindowUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowUniqueId");
            final int _cursorIndexOfDeliveryWindowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWindowId");
            final int _cursorIndexOfFetchPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchPackageType");
            final int _cursorIndexOfResidentDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "residentDelivery");
            final int _cursorIndexOfResidentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "residentUser");
            final ArrayMap<String, DeliveryWindowEntity> _collectionDeliveryWindow = new ArrayMap<String, DeliveryWindowEntity>();
            // The key-gathering loop still runs over every returned row, even though only the
            // first row is mapped below.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                _collectionDeliveryWindow.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwindowAscomFetchpackageResidentPackagesDataDeliveryWindowEntity(_collectionDeliveryWindow);
            final FetchPackageWithDeliveryWindowEntity _result;
            // Only the first row is mapped. An empty cursor makes moveToFirst return false, and
            // the result is null.
            if (_cursor.moveToFirst()) {
              final FetchPackageEntity _tmpFetchPackage;
              // The same all-null test as in the list queries decides whether the pair carries a
              // package entity.
              if (_cursor.isNull(_cursorIndexOfCarrier) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfCarrierTracking) && _cursor.isNull(_cursorIndexOfCarrierTrackingUrl) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPrimaryDate) && _cursor.isNull(_cursorIndexOfFetchPackageId) && _cursor.isNull(_cursorIndexOfLastModifiedDate) && _cursor.isNull(_cursorIndexOfPackageDeliveryPreference) && _cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate) && _cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate) && _cursor.isNull(_cursorIndexOfSender) && _cursor.isNull(_cursorIndexOfSenderLogoUrl) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId) && _cursor.isNull(_cursorIndexOfDeliveryWindowId) && _cursor.isNull(_cursorIndexOfFetchPackageType) && _cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser)) {
                _tmpFetchPackage = null;
              } else {
                final int _tmpCarrier;
                _tmpCarrier = _cursor.getInt(_cursorIndexOfCarrier);
                final String _tmpCarrierName;
                if (_cursor.isNull(_cursorIndexOfCarrierName)) {
                  _tmpCarrierName = null;
                } else {
                  _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
                }
                final String _tmpCarrierTracking;
                if (_cursor.isNull(_cursorIndexOfCarrierTracking)) {
                  _tmpCarrierTracking = null;
                } else {
                  _tmpCarrierTracking = _cursor.getString(_cursorIndexOfCarrierTracking);
                }
                final String _tmpCarrierTrackingUrl;
                if (_cursor.isNull(_cursorIndexOfCarrierTrackingUrl)) {
                  _tmpCarrierTrackingUrl = null;
                } else {
                  _tmpCarrierTrackingUrl = _cursor.getString(_cursorIndexOfCarrierTrackingUrl);
                }
                final Instant _tmpCreatedDate;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                _tmpCreatedDate = __roomConverters.toInstant(_tmp);
                final Instant _tmpPrimaryDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPrimaryDate);
                }
                _tmpPrimaryDate = __roomConverters.toInstant(_tmp_1);
                final int _tmpFetchPackageId;
                _tmpFetchPackageId = _cursor.getInt(_cursorIndexOfFetchPackageId);
                final Instant _tmpLastModifiedDate;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfLastModifiedDate);
                }
                _tmpLastModifiedDate = __roomConverters.toInstant(_tmp_2);
                final DeliveryPreference _tmpPackageDeliveryPreference;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPackageDeliveryPreference)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfPackageDeliveryPreference);
                }
                _tmpPackageDeliveryPreference = __DeliveryPreference_stringToEnum(_tmp_3);
                final Instant _tmpRequestedDeliveryEndDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryEndDate)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfRequestedDeliveryEndDate);
                }
                _tmpRequestedDeliveryEndDate = __roomConverters.toInstant(_tmp_4);
                final Instant _tmpRequestedDeliveryStartDate;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRequestedDeliveryStartDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfRequestedDeliveryStartDate);
                }
                _tmpRequestedDeliveryStartDate = __roomConverters.toInstant(_tmp_5);
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                  _tmpSender = null;
                } else {
                  _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpSenderLogoUrl;
                if (_cursor.isNull(_cursorIndexOfSenderLogoUrl)) {
                  _tmpSenderLogoUrl = null;
                } else {
                  _tmpSenderLogoUrl = _cursor.getString(_cursorIndexOfSenderLogoUrl);
                }
                final DeliveryStatus _tmpStatus;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_6);
                final String _tmpDeliveryWindowUniqueId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                  _tmpDeliveryWindowUniqueId = null;
                } else {
                  _tmpDeliveryWindowUniqueId = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                }
                final Integer _tmpDeliveryWindowId;
                if (_cursor.isNull(_cursorIndexOfDeliveryWindowId)) {
                  _tmpDeliveryWindowId = null;
                } else {
                  _tmpDeliveryWindowId = _cursor.getInt(_cursorIndexOfDeliveryWindowId);
                }
                final PackageType _tmpFetchPackageType;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfFetchPackageType)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfFetchPackageType);
                }
                _tmpFetchPackageType = __PackageType_stringToEnum(_tmp_7);
                final DeliveryNoteEntity _tmpNotes;
                // The notes rule is the same as in the other reads: two NULL columns give null
                // notes.
                if (!(_cursor.isNull(_cursorIndexOfResidentDelivery) && _cursor.isNull(_cursorIndexOfResidentUser))) {
                  final String _tmpResidentDelivery;
                  if (_cursor.isNull(_cursorIndexOfResidentDelivery)) {
                    _tmpResidentDelivery = null;
                  } else {
                    _tmpResidentDelivery = _cursor.getString(_cursorIndexOfResidentDelivery);
                  }
                  final String _tmpResidentUser;
                  if (_cursor.isNull(_cursorIndexOfResidentUser)) {
                    _tmpResidentUser = null;
                  } else {
                    _tmpResidentUser = _cursor.getString(_cursorIndexOfResidentUser);
                  }
                  _tmpNotes = new DeliveryNoteEntity(_tmpResidentDelivery,_tmpResidentUser);
                } else {
                  _tmpNotes = null;
                }
                _tmpFetchPackage = new FetchPackageEntity(_tmpCarrier,_tmpCarrierName,_tmpCarrierTracking,_tmpCarrierTrackingUrl,_tmpCreatedDate,_tmpPrimaryDate,_tmpFetchPackageId,_tmpNotes,_tmpLastModifiedDate,_tmpPackageDeliveryPreference,_tmpRequestedDeliveryEndDate,_tmpRequestedDeliveryStartDate,_tmpSender,_tmpSenderLogoUrl,_tmpStatus,_tmpDeliveryWindowUniqueId,_tmpDeliveryWindowId,_tmpFetchPackageType);
              }
              final DeliveryWindowEntity _tmpDeliveryWindow;
              if (!_cursor.isNull(_cursorIndexOfDeliveryWindowUniqueId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeliveryWindowUniqueId);
                // Looked up in the map the relation helper filled; a missing window row gives
                // null.
                _tmpDeliveryWindow = _collectionDeliveryWindow.getOrDefault(_tmpKey_1, null);
              } else {
                _tmpDeliveryWindow = null;
              }
              _result = new FetchPackageWithDeliveryWindowEntity(_tmpFetchPackage,_tmpDeliveryWindow);
            } else {
              // This null is what subscribers receive when the id does not exist, or after that
              // package has been deleted.
              _result = null;
            }
            // Marking success lets the read transaction end normally before the result is
            // returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Returns the single-parameter query to Room's pool once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Writes each constant as its exact name. A constant with no case here reaches default and
   * throws, so a new DeliveryPreference constant needs a case both here and in
   * __DeliveryPreference_stringToEnum.
   */
  private String __DeliveryPreference_enumToString(@NonNull final DeliveryPreference _value) {
    switch (_value) {
      case LEAVE: return "LEAVE";
      case DO_NOT_LEAVE: return "DO_NOT_LEAVE";
      case SPECIAL_DELIVERY: return "SPECIAL_DELIVERY";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The names written here are the values the status filters compare against, so callers must pass
   * these exact strings, such as "OUT_FOR_DELIVERY", in their status arrays.
   */
  private String __DeliveryStatus_enumToString(@NonNull final DeliveryStatus _value) {
    switch (_value) {
      case PENDING_RECEIVE: return "PENDING_RECEIVE";
      case RECEIVED: return "RECEIVED";
      case DELIVERY_SCHEDULED: return "DELIVERY_SCHEDULED";
      case PICKUP_REQUESTED: return "PICKUP_REQUESTED";
      case BATCHED: return "BATCHED";
      case OUT_FOR_DELIVERY: return "OUT_FOR_DELIVERY";
      case FAILED_FIRST_ATTEMPT: return "FAILED_FIRST_ATTEMPT";
      case RETURN_TO_WAREHOUSE: return "RETURN_TO_WAREHOUSE";
      case DELIVERED: return "DELIVERED";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Same exact-name rule for package types. A constant missing from the switch throws
   * IllegalArgumentException while the package is being bound, and its insert fails.
   */
  private String __PackageType_enumToString(@NonNull final PackageType _value) {
    switch (_value) {
      case JIFFY: return "JIFFY";
      case STANDARD: return "STANDARD";
      case LARGE: return "LARGE";
      case OVERSIZE: return "OVERSIZE";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Null text maps to a null preference. Unrecognised text throws IllegalArgumentException, so a
   * row holding a name not listed here makes every read that includes that row fail.
   */
  private DeliveryPreference __DeliveryPreference_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "LEAVE": return DeliveryPreference.LEAVE;
      case "DO_NOT_LEAVE": return DeliveryPreference.DO_NOT_LEAVE;
      case "SPECIAL_DELIVERY": return DeliveryPreference.SPECIAL_DELIVERY;
      case "UNKNOWN": return DeliveryPreference.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Inverse of __DeliveryStatus_enumToString. Only the ten names listed here are accepted, and
   * anything else, including "delivered" in lower case, throws.
   */
  private DeliveryStatus __DeliveryStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PENDING_RECEIVE": return DeliveryStatus.PENDING_RECEIVE;
      case "RECEIVED": return DeliveryStatus.RECEIVED;
      case "DELIVERY_SCHEDULED": return DeliveryStatus.DELIVERY_SCHEDULED;
      case "PICKUP_REQUESTED": return DeliveryStatus.PICKUP_REQUESTED;
      case "BATCHED": return DeliveryStatus.BATCHED;
      case "OUT_FOR_DELIVERY": return DeliveryStatus.OUT_FOR_DELIVERY;
      case "FAILED_FIRST_ATTEMPT": return DeliveryStatus.FAILED_FIRST_ATTEMPT;
      case "RETURN_TO_WAREHOUSE": return DeliveryStatus.RETURN_TO_WAREHOUSE;
      case "DELIVERED": return DeliveryStatus.DELIVERED;
      case "UNKNOWN": return DeliveryStatus.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Inverse of __PackageType_enumToString. NULL becomes null, the five listed names map to their
   * constants, and any other text throws.
   */
  private PackageType __PackageType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "JIFFY": return PackageType.JIFFY;
      case "STANDARD": return PackageType.STANDARD;
      case "LARGE": return PackageType.LARGE;
      case "OVERSIZE": return PackageType.OVERSIZE;
      case "UNKNOWN": return PackageType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
