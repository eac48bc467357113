/*
 * Implements SessionDao on a RoomDatabase, running each suspend call as SQL through
 * CoroutinesRoom.execute. Inserts bind an AuthenticationDataEntity onto a reusable INSERT OR
 * REPLACE statement, with RoomConverters turning the expiration Instant into text. Reads map the
 * first row of a SELECT back into an entity, converting that text back into an Instant. Deletes
 * reuse a shared compiled DELETE statement. Both writes run inside an explicit transaction that
 * commits only when the statement finishes without throwing.
 */
package com.elrilor.resident.auth.data

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.elrilor.resident.core.data.RoomConverters

import java.time.Instant
import java.util.concurrent.Callable

internal class SessionDao_Impl(
    __db: RoomDatabase
) : SessionDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfAuthenticationDataEntity:
            EntityInsertionAdapter<AuthenticationDataEntity>

    /**
     * The same converter instance writes expiration on insert and parses it on read, so both
     * directions must agree on the text format.
     */
    private val __roomConverters: RoomConverters = RoomConverters()

    /**
     * Compiled once and handed out through acquire and release, so repeated deletes do not
     * recompile the SQL.
     */
    private val __preparedStmtOfDeleteAuthData: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfAuthenticationDataEntity = object :
                EntityInsertionAdapter<AuthenticationDataEntity>(__db) {
            // The column order in this list fixes the 1-based bind indexes used below, from id at
            // 1 through userId at 6.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `auth` (`id`,`authToken`,`refreshToken`,`userToken`,`expiration`,`userId`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement,
                    entity: AuthenticationDataEntity) {
                // id is widened from Int to long. Each nullable text column is bound as SQL NULL
                // when absent, and userId is bound directly as a long.
                statement.bindLong(1, entity.id.toLong())
                if (entity.authToken == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.authToken)
                }
                if (entity.refreshToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.refreshToken)
                }
                if (entity.userToken == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.userToken)
                }
                // expiration is stored as the string RoomConverters produces, or as NULL if the
                // converter returns null.
                val _tmp: String? = __roomConverters.fromInstant(entity.expiration)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                statement.bindLong(6, entity.userId)
            }
        }
        this.__preparedStmtOfDeleteAuthData = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM auth"
        }
    }

    public override suspend fun getStoredAuthData(): AuthenticationDataEntity? {
        val _sql: String = "SELECT * FROM auth LIMIT 1"
        // A pooled query object with zero bind arguments; it must be released in the finally block
        // to return to the pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets cancelling the calling coroutine also cancel the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AuthenticationDataEntity?> {
            public override fun call(): AuthenticationDataEntity? {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Columns are located by name because SELECT * does not fix their positions; a
                    // missing column throws here.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAuthToken: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken")
                    val _cursorIndexOfRefreshToken: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "refreshToken")
                    val _cursorIndexOfUserToken: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken")
                    val _cursorIndexOfExpiration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration")
                    val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
                    val _result: AuthenticationDataEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
                        val _tmpAuthToken: String?
                        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                            _tmpAuthToken = null
                        } else {
                            _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken)
                        }
                        val _tmpRefreshToken: String?
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
                        }
                        val _tmpUserToken: String?
                        if (_cursor.isNull(_cursorIndexOfUserToken)) {
                            _tmpUserToken = null
                        } else {
                            _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
                        }
                        val _tmpExpiration: Instant?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfExpiration)
                        }
                        // A NULL expiration column, or a string the converter maps to null, makes
                        // the !! below throw NullPointerException.
                        _tmpExpiration = __roomConverters.toInstant(_tmp)
                        val _tmpUserId: Long
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                        _result = AuthenticationDataEntity(_tmpId, _tmpAuthToken, _tmpRefreshToken,
                            _tmpUserToken, _tmpExpiration!!, _tmpUserId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }
        )
    }

    public override suspend fun deleteAuthData(): Unit {
        // Passing true selects Room's transaction context for this write.
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAuthData.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Marking success before endTransaction commits the delete; if
                    // executeUpdateDelete throws, endTransaction rolls it back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // The statement goes back to the shared holder only after the transaction
                    // ends, whatever the outcome.
                    __preparedStmtOfDeleteAuthData.release(_stmt)
                }
            }
        }
        )
    }

    public override suspend fun insertAuthData(authDataEntity: AuthenticationDataEntity): Unit {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // OR REPLACE removes any row the new one conflicts with before inserting, so a
                    // conflicting row is overwritten instead of raising a constraint error.
                    __insertionAdapterOfAuthenticationDataEntity.insert(authDataEntity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        )
    }
}
