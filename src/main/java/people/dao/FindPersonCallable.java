/*
 * Looks up at most one person by the phone number that PeopleDao_Impl.findPersonByPhoneNumber has
 * already bound into the query. It maps the first row to a PersonDataEntity, or returns null when
 * nothing matches. The DAO hands over ownership of the query, so this callable closes its cursor
 * and then releases the query in one finally block, which makes each instance good for a single
 * call.
 */
package people.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FindPersonCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindPersonCallable(PeopleDao_Impl peopleDao_Impl, RoomSQLiteQuery query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.__db;
        RoomSQLiteQuery query = this.statement;
        // The cursor is opened without copying and without a cancellation signal of its own, even
        // though the DAO passes a CancellationSignal to CoroutinesRoom.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name before any row is read, so a schema without one of
            // them throws before a partial entity can be built.
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int peopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "people");
            int importantTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "importantTags");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int jobsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobs");
            int callTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTimestamp");
            int callTimestampsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTimestamps");
            int personDataStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personDataStatus");
            PersonDataEntity personDataEntity = null;
            // Only the first row is read and any further matching rows are ignored; an empty
            // result leaves the entity null.
            if (cursor.moveToFirst()) {
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String people = cursor.isNull(peopleIndex) ? null : cursor.getString(peopleIndex);
                String importantTags = cursor.isNull(importantTagsIndex) ? null : cursor.getString(importantTagsIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                long callTimestamp = cursor.getLong(callTimestampIndex);
                String callTimestamps = cursor.isNull(callTimestampsIndex) ? null : cursor.getString(callTimestampsIndex);
                // Status gets the same NULL-to-null mapping as the other text columns, written as
                // an if so the value is ready before the constructor call.
                String personDataStatus = null;
                if (!cursor.isNull(personDataStatusIndex)) {
                    personDataStatus = cursor.getString(personDataStatusIndex);
                }
                personDataEntity = new PersonDataEntity(phoneNumber, people, importantTags, tags, jobs, callTimestamp, callTimestamps, personDataStatus);
            }
            return personDataEntity;
        } finally {
            // The cursor is closed before release because it came from this query; release puts
            // the query back in the RoomSQLiteQuery pool for reuse.
            cursor.close();
            query.release();
        }
    }
}
