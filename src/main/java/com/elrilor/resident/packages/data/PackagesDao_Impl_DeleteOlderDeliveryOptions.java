/*
 * A reusable Room statement with one ? placeholder, which the caller binds before each run.
 */
package com.elrilor.resident.packages.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that drops windows whose startTime text sorts before the bound argument.
 */
public final class PackagesDao_Impl_DeleteOlderDeliveryOptions extends SharedSQLiteStatement {
    public PackagesDao_Impl_DeleteOlderDeliveryOptions(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The comparison is on text, so text order matches time order only when every startTime
        // uses the same fixed-width format.
        return "DELETE from window WHERE window.startTime < ?";
    }
}
