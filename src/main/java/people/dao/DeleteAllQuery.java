/*
 * Supplies the SQL that empties the people table; PeopleDao_Impl.deleteAll acquires and releases
 * this shared statement around each run.
 */
package people.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from people";
    }
}
