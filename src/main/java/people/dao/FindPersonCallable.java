package people.dao;

import android.database.Cursor;

import androidx.activity.r_2;

import com.example.data.entities.PersonDataEntity;

import java.util.concurrent.Callable;

import l1.q_2;
import l1.u_2;

/**
 * Runs the phone-number lookup and maps the first matching row, or null when none matches.
 */
public final class FindPersonCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final u_2 statement;

    public FindPersonCallable(PeopleDao_Impl peopleDao_Impl, u_2 query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        q_2 database = this.dao.__db;
        u_2 query = this.statement;
        // Opens the cursor on the bound query; both the cursor and the query are released in the
        // finally block.
        Cursor cursor = androidx.activity.q_2.x(database, query);
        try {
            // Column positions are found by name, so a change in column order does not break the
            // mapping.
            int phoneNumberIndex = r_2.o(cursor, "phoneNumber");
            int peopleIndex = r_2.o(cursor, "people");
            int importantTagsIndex = r_2.o(cursor, "importantTags");
            int tagsIndex = r_2.o(cursor, "tags");
            int jobsIndex = r_2.o(cursor, "jobs");
            int callTimestampIndex = r_2.o(cursor, "callTimestamp");
            int callTimestampsIndex = r_2.o(cursor, "callTimestamps");
            int personDataStatusIndex = r_2.o(cursor, "personDataStatus");
            PersonDataEntity personDataEntity = null;
            // Only the first row is read; further matches are ignored.
            if (cursor.moveToFirst()) {
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String people = cursor.isNull(peopleIndex) ? null : cursor.getString(peopleIndex);
                String importantTags = cursor.isNull(importantTagsIndex) ? null : cursor.getString(importantTagsIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                // callTimestamp is read without a null check; a NULL cell reads as 0.
                long callTimestamp = cursor.getLong(callTimestampIndex);
                String callTimestamps = cursor.isNull(callTimestampsIndex) ? null : cursor.getString(callTimestampsIndex);
                String personDataStatus = null;
                if (!cursor.isNull(personDataStatusIndex)) {
                    personDataStatus = cursor.getString(personDataStatusIndex);
                }
                personDataEntity = new PersonDataEntity(phoneNumber, people, importantTags, tags, jobs, callTimestamp, callTimestamps, personDataStatus);
            }
            return personDataEntity;
        } finally {
            cursor.close();
            // Releases the query after one use; it is not run again.
            query.e();
        }
    }
}
