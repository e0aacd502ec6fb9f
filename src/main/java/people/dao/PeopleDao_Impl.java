package people.dao;

import android.os.CancellationSignal;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

import kotlinx.coroutines.flow.s_2;

import l1.q_2;
import l1.r_2;
import l1.u_2;
import l1.w_2;
import l1.x;
import l1.y_2;

import app.coroutines.scope.c0_2;

import w8.k_2;

/**
 * Room-style DAO: each write runs in its own transaction, and reads use shared query objects
 * released after use.
 */
public final class PeopleDao_Impl implements PeopleDao {
    public final DeleteAllQuery deleteAllQuery;
    public final DeleteMostRecentQuery deleteMostRecentQuery;
    public final PersonDataInsertAdapter insertAdapter;
    public final q_2 __db;
    public final PersonDataUpdateAdapter updateAdapter;

    public PeopleDao_Impl(q_2 database) {
        this.__db = database;
        this.insertAdapter = new PersonDataInsertAdapter(database);
        this.updateAdapter = new PersonDataUpdateAdapter(database);
        // The call-timestamp update statement is created but never kept or used.
        new UpdateCallTimestampQuery(database);
        this.deleteMostRecentQuery = new DeleteMostRecentQuery(database);
        this.deleteAllQuery = new DeleteAllQuery(database);
    }

    @Override
    public final Object deleteAll(z8.d_2<? super k_2> continuation) {
        // Deletes every row inside one transaction; the statement is handed back to its query
        // object even when execution throws.
        return androidx.activity.q_2.p(this.__db, new Callable() {
            @Override
            public final Object call() throws Exception {
                PeopleDao_Impl peopleDao_Impl = PeopleDao_Impl.this;
                w_2 deleteAllQuery = peopleDao_Impl.deleteAllQuery;
                p1.f_2 statement = deleteAllQuery.a();
                q_2 database = peopleDao_Impl.__db;
                database.a();
                database.a();
                p1.b_2 db = database.f().e0();
                database.e.e(db);
                // When a write-ahead log is enabled, a non-exclusive transaction is begun so
                // readers are not blocked.
                if (db.P()) {
                    db.W();
                } else {
                    db.g();
                }
                try {
                    statement.t();
                    // Marks the transaction successful; without it, the end call in the finally
                    // block rolls the delete back.
                    database.m();
                    return k_2.a;
                } finally {
                    database.j();
                    deleteAllQuery.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertPerson(PersonDataEntity personDataEntity, InsertPersonDataContinuation continuation) {
        return androidx.activity.q_2.p(this.__db, new InsertPersonCallable(this, personDataEntity), continuation);
    }

    @Override
    public final Object findPersonByPhoneNumber(String str, FindPersonContinuation continuation) {
        // One bind argument; a null number binds SQL NULL, and "= NULL" never matches, so the
        // lookup then returns null.
        u_2 query = u_2.d(1, "select * from people where phoneNumber = ?");
        if (str == null) {
            query.z(1);
        } else {
            query.r(1, str);
        }
        // A fresh cancellation signal lets a cancelled coroutine abort the running query.
        return androidx.activity.q_2.o(this.__db, new CancellationSignal(), new FindPersonCallable(this, query), continuation);
    }

    @Override
    public final s_2 observePeopleSince(long timestamp) {
        // Rows come newest first; a timestamp equal to the bound counts as included.
        u_2 query = u_2.d(1, "select * from people where callTimestamp >= ? order by callTimestamp desc");
        query.T(1, timestamp);
        // The flow re-runs the query whenever the "people" table is invalidated, and the same
        // bound query is reused each time.
        return new s_2(new l1.b_2(false, this.__db, new String[]{"people"}, new AllPeopleCallable(this, query), null));
    }

    @Override
    public final Object updatePerson(PersonDataEntity personDataEntity, UpdatePersonContinuation continuation) {
        return androidx.activity.q_2.p(this.__db, new UpdatePersonCallable(this, personDataEntity), continuation);
    }

    @Override
    public final Object deleteMostRecent(int i, InsertPersonDataContinuation insertPersonDataContinuation) {
        // Removes the count newest rows by callTimestamp; zero removes nothing.
        return androidx.activity.q_2.p(this.__db, new DeleteMostRecentCallable(this, i), insertPersonDataContinuation);
    }

    /**
     * The result counts non-null phone numbers, not all rows.
     */
    public final Object countPeople(InsertPersonDataContinuation insertPersonDataContinuation) {
        u_2 query = u_2.d(0, "select count(phoneNumber) from people");
        return androidx.activity.q_2.o(this.__db, new CancellationSignal(), new CountPeopleCallable(this, query), insertPersonDataContinuation);
    }

    @Override
    public final Object insertPersonData(PersonDataEntity personDataEntity, z8.d_2<? super k_2> continuation) {
        q_2 db = this.__db;
        // Wraps the default interface body so it runs inside one database transaction.
        l1.s_2 block = new l1.s_2(db, new InsertPersonDataFunction(this, personDataEntity), null);
        // Reuse the dispatcher of a transaction already running in this coroutine, if any.
        x transactionElement = continuation.getContext().b(x.p);
        z8.e_2 dispatcher;
        // Running a nested transaction on its own dispatcher avoids deadlocking on the single
        // transaction thread.
        if (transactionElement != null) {
            dispatcher = transactionElement.n;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return o9.f_2.g(dispatcher, block, continuation);
        }
        // Otherwise run the transaction on the database's transaction executor.
        z8.f_2 context = continuation.getContext();
        // Suspends the caller until the executor thread finishes the block or rejects it.
        o9.k_2 cancellableContinuation = new o9.k_2<>(1, c0_2.n(continuation));
        cancellableContinuation.t();
        try {
            y_2 executor = db.c;
            if (executor != null) {
                executor.execute(new r_2(context, cancellableContinuation, db, block));
            } else {
                g9.j_2.j("internalTransactionExecutor");
                throw null;
            }
        } catch (RejectedExecutionException e) {
            // A rejected task fails the caller with this exception instead of leaving it
            // suspended.
            cancellableContinuation.n(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        Object result = cancellableContinuation.s();
        return result;
    }
}
