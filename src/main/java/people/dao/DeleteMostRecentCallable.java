package people.dao;

import java.util.concurrent.Callable;

import l1.q_2;
import l1.w_2;

import w8.k_2;

/**
 * Deletes the count newest rows inside its own transaction.
 */
public final class DeleteMostRecentCallable implements Callable {
    public final int count;
    public final PeopleDao_Impl dao;

    public DeleteMostRecentCallable(PeopleDao_Impl peopleDao_Impl, int i) {
        this.dao = peopleDao_Impl;
        this.count = i;
    }

    @Override
    public final Object call() throws Exception {
        PeopleDao_Impl dao = this.dao;
        w_2 deleteQuery = dao.deleteMostRecentQuery;
        p1.f_2 statement = deleteQuery.a();
        // The count is bound as the LIMIT; a negative limit in SQLite means no limit, removing
        // every row.
        statement.T(1, (long) this.count);
        q_2 database = dao.__db;
        database.a();
        database.a();
        p1.b_2 db = database.f().e0();
        database.e.e(db);
        if (db.P()) {
            db.W();
        } else {
            db.g();
        }
        try {
            statement.t();
            database.m();
            return k_2.a;
        } finally {
            database.j();
            // Returns the statement for reuse only after the transaction has ended.
            deleteQuery.d(statement);
        }
    }
}
