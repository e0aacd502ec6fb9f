/*
 * Deletes the count people with the latest call timestamps, using the DAO's shared
 * DeleteMostRecentQuery statement inside a transaction, and returns Unit.
 */
package people.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class DeleteMostRecentCallable implements Callable {
    public final int count;
    public final PeopleDao_Impl dao;

    public DeleteMostRecentCallable(PeopleDao_Impl peopleDao_Impl, int count) {
        this.dao = peopleDao_Impl;
        this.count = count;
    }

    @Override
    public final Object call() throws Exception {
        PeopleDao_Impl dao = this.dao;
        SharedSQLiteStatement deleteQuery = dao.deleteMostRecentQuery;
        SupportSQLiteStatement statement = deleteQuery.acquire();
        // count fills the LIMIT placeholder: 3 removes the three newest rows and 0 deletes
        // nothing, while a negative value lifts the limit in SQLite, so every row goes.
        statement.bindLong(1, (long) this.count);
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, so a failed delete rolls back
            // and the statement still goes back to its owner.
            database.endTransaction();
            deleteQuery.release(statement);
        }
    }
}
