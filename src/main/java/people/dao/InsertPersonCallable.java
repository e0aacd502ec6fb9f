/*
 * Writes one PersonDataEntity through the DAO's insert adapter inside a transaction, for
 * PeopleDao_Impl.insertPerson. Because the adapter uses INSERT OR REPLACE, a row that clashes on a
 * unique key is replaced rather than making the insert fail.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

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
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            PersonDataInsertAdapter adapter = dao.insertAdapter;
            PersonDataEntity entity = this.entity;
            // The statement is acquired inside the transaction and released in its own finally, so
            // it is handed back before the transaction ends, even if binding or the insert throws.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, entity);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            // Reached only if the insert did not throw; otherwise endTransaction rolls the write
            // back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
