package people.dao;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;

import l1.q_2;

import w8.k_2;

/**
 * Inserts or replaces one row inside its own transaction.
 */
public final class InsertPersonCallable implements Callable {
    public final PersonDataEntity entity;
    public final PeopleDao_Impl dao;

    public InsertPersonCallable(PeopleDao_Impl peopleDao_Impl, PersonDataEntity personDataEntity) {
        this.dao = peopleDao_Impl;
        this.entity = personDataEntity;
    }

    @Override
    public final Object call() throws Exception {
        PeopleDao_Impl dao = this.dao;
        q_2 database = dao.__db;
        database.a();
        database.a();
        p1.b_2 db = database.f().e0();
        // Opening the writable database before beginning the transaction lets table-change
        // tracking see this write.
        database.e.e(db);
        if (db.P()) {
            db.W();
        } else {
            db.g();
        }
        try {
            PersonDataInsertAdapter adapter = dao.insertAdapter;
            PersonDataEntity entity = this.entity;
            p1.f_2 statement = adapter.a();
            try {
                adapter.e(statement, entity);
                // Runs the insert; the new row id it returns is not used.
                statement.g0();
            } finally {
                adapter.d(statement);
            }
            // Commits; skipping this makes the end call in the finally block roll back.
            database.m();
            return k_2.a;
        } finally {
            database.j();
        }
    }
}
