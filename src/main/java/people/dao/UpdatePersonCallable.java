/*
 * Rewrites one stored person from a PersonDataEntity through the DAO's update adapter inside a
 * transaction, for PeopleDao_Impl.updatePerson, and returns Unit.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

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
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            PersonDataUpdateAdapter adapter = dao.updateAdapter;
            PersonDataEntity entity = this.entity;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, entity);
                // The affected-row count is discarded, so updating a phone number that is not
                // stored changes nothing and inserts nothing.
                statement.executeUpdateDelete();
            } finally {
                // Released before the transaction ends, as on the insert path, so the pooled
                // statement goes back even when the update throws.
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
