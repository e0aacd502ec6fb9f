/*
 * Runs the count query built by PeopleDao_Impl.countPeople and returns its single integer, or null
 * when there is no row or the value is NULL. After that one run it closes the cursor and releases
 * the pooled query.
 */
package people.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class CountPeopleCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public CountPeopleCallable(PeopleDao_Impl peopleDao_Impl, RoomSQLiteQuery query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.__db;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(database, query, false, null);
        Integer count = null;
        try {
            // Column 0 is the only column the count query returns.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                count = Integer.valueOf(cursor.getInt(0));
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
