package people.dao;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;

import l1.q_2;

import w8.k_2;

/**
 * Updates one row by phone number inside its own transaction.
 */
public final class UpdatePersonCallable implements Callable {
    public final PersonDataEntity entity;
    public final PeopleDao_Impl dao;

    public UpdatePersonCallable(PeopleDao_Impl peopleDao_Impl, PersonDataEntity personDataEntity) {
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
        database.e.e(db);
        if (db.P()) {
            db.W();
        } else {
            db.g();
        }
        try {
            PersonDataUpdateAdapter adapter = dao.updateAdapter;
            PersonDataEntity entity = this.entity;
            p1.f_2 statement = adapter.a();
            try {
                adapter.e(statement, entity);
                // Runs the update; the number of changed rows is not used, so a missing row
                // changes nothing.
                statement.t();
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
