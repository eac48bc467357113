/*
 * A reusable Room statement. SharedSQLiteStatement compiles this query text once and reuses it
 * across calls. The query binds no arguments, so every package row is removed.
 */
package com.elrilor.resident.packages.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that empties the package table and leaves the window table as is.
 */
public final class PackagesDao_Impl_DeleteAllPackages extends SharedSQLiteStatement {
    public PackagesDao_Impl_DeleteAllPackages(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from package";
    }
}
