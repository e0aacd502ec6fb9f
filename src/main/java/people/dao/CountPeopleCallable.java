package people.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import l1.q_2;
import l1.u_2;

/**
 * Returns the count, or null if the cursor has no row or the value is NULL.
 */
public final class CountPeopleCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final u_2 statement;

    public CountPeopleCallable(PeopleDao_Impl peopleDao_Impl, u_2 query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        q_2 database = this.dao.__db;
        u_2 query = this.statement;
        Cursor cursor = androidx.activity.q_2.x(database, query);
        Integer num = null;
        try {
            // Column 0 is the only column the count query returns.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            cursor.close();
            query.e();
        }
    }
}
