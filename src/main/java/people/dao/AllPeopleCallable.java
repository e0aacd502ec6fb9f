/*
 * Runs the bound people query and turns every row into a PersonDataEntity, giving the list that
 * PeopleDao_Impl.observePeopleSince emits through a Room flow. The DAO supplies the database, and
 * the query arrives already bound and is kept by this callable. Each call opens and closes its own
 * cursor but leaves the query bound for the next run.
 */
package people.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.data.entities.PersonDataEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class AllPeopleCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public AllPeopleCallable(PeopleDao_Impl peopleDao_Impl, RoomSQLiteQuery query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    // The query is reused on every emission of the flow and only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor, and null means no
        // cancellation signal. The finally block closes the cursor even when a column lookup
        // throws.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column positions are found by name once, before the loop; if a column is missing,
            // getColumnIndexOrThrow throws and the whole query fails.
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int peopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "people");
            int importantTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "importantTags");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int jobsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobs");
            int callTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTimestamp");
            int callTimestampsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callTimestamps");
            int personDataStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personDataStatus");
            // Sized to the row count up front; with zero rows the loop never runs and an empty
            // list, not null, is returned.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String people = cursor.isNull(peopleIndex) ? null : cursor.getString(peopleIndex);
                String importantTags = cursor.isNull(importantTagsIndex) ? null : cursor.getString(importantTagsIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                // callTimestamp is the one column read without an isNull check, because it maps to
                // a primitive long.
                long callTimestamp = cursor.getLong(callTimestampIndex);
                String callTimestamps = cursor.isNull(callTimestampsIndex) ? null : cursor.getString(callTimestampsIndex);
                list.add(new PersonDataEntity(phoneNumber, people, importantTags, tags, jobs, callTimestamp, callTimestamps, cursor.isNull(personDataStatusIndex) ? null : cursor.getString(personDataStatusIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
