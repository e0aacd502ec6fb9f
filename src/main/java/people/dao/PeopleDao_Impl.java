/*
 * Implements PeopleDao on a RoomDatabase by pairing each operation with a statement or query
 * object and a callable that runs it. Writes go through CoroutinesRoom.execute with the
 * transaction flag set; reads run with it cleared and with a CancellationSignal.
 * observePeopleSince returns a flow that reruns its query whenever the people table changes. The
 * constructor builds the statement and adapter objects once, every call shares them, and the
 * callables reach them and the database through the public fields.
 */
package people.dao;

import android.os.CancellationSignal;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;
import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PeopleDao_Impl implements PeopleDao {
    public final DeleteAllQuery deleteAllQuery;
    public final DeleteMostRecentQuery deleteMostRecentQuery;
    public final PersonDataInsertAdapter insertAdapter;
    public final RoomDatabase __db;
    public final PersonDataUpdateAdapter updateAdapter;

    public PeopleDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new PersonDataInsertAdapter(database);
        this.updateAdapter = new PersonDataUpdateAdapter(database);
        // The call-timestamp update statement is created but never kept or used.
        new UpdateCallTimestampQuery(database);
        this.deleteMostRecentQuery = new DeleteMostRecentQuery(database);
        this.deleteAllQuery = new DeleteAllQuery(database);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom the block belongs in a transaction context; the callable still
        // opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                PeopleDao_Impl peopleDao_Impl = PeopleDao_Impl.this;
                SharedSQLiteStatement deleteAllQuery = peopleDao_Impl.deleteAllQuery;
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                RoomDatabase database = peopleDao_Impl.__db;
                database.beginTransaction();
                try {
                    // The number of removed rows is dropped, so callers get Unit whether or not
                    // the table held anything.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertPerson(PersonDataEntity personDataEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertPersonCallable(this, personDataEntity), continuation);
    }

    @Override
    public final Object findPersonByPhoneNumber(String phoneNumber, Continuation<? super PersonDataEntity> continuation) {
        // Taken from Room's query pool with one argument; FindPersonCallable takes ownership and
        // releases it after its single run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from people where phoneNumber = ?", 1);
        // A null number is bound as SQL NULL, and since = never matches NULL, the lookup then
        // returns null.
        if (phoneNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, phoneNumber);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new FindPersonCallable(this, query), continuation);
    }

    @Override
    public final Flow<List<PersonDataEntity>> observePeopleSince(long timestamp) {
        // Newest calls come first, and the cutoff is inclusive: for timestamp 1000, rows with
        // callTimestamp 1000 and above are emitted and 999 is not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from people where callTimestamp >= ? order by callTimestamp desc", 1);
        query.bindLong(1, timestamp);
        // The flow watches the named table, so any write to people triggers a fresh run of the
        // same bound query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"people"}, new AllPeopleCallable(this, query));
    }

    @Override
    public final Object updatePerson(PersonDataEntity personDataEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpdatePersonCallable(this, personDataEntity), continuation);
    }

    @Override
    public final Object deleteMostRecent(int count, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteMostRecentCallable(this, count), continuation);
    }

    @Override
    public final Object countPeople(Continuation<? super Integer> continuation) {
        // Zero arguments; count(phoneNumber) skips rows where phoneNumber is NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(phoneNumber) from people", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new CountPeopleCallable(this, query), continuation);
    }

    @Override
    public final Object insertPersonData(PersonDataEntity personDataEntity, Continuation<? super Unit> continuation) {
        // Runs the default interface body (count, trim, insert) inside one database transaction.
        return RoomDatabaseKt.withTransaction(this.__db, new InsertPersonDataFunction(this, personDataEntity), continuation);
    }
}
