package people.dao;

import android.database.Cursor;

import androidx.activity.q_2;
import androidx.activity.r_2;

import com.example.data.entities.PersonDataEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import l1.u_2;

/**
 * Maps every row of the since-timestamp query, in the query's newest-first order.
 */
public final class AllPeopleCallable implements Callable {
    public final PeopleDao_Impl dao;
    public final u_2 statement;

    public AllPeopleCallable(PeopleDao_Impl peopleDao_Impl, u_2 query) {
        this.dao = peopleDao_Impl;
        this.statement = query;
    }

    // The query is reused on every emission of the flow and only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.e();
    }

    @Override
    public final Object call() throws Exception {
        // The query is not released here because the flow runs this callable again on each change.
        Cursor cursor = q_2.x(this.dao.__db, this.statement);
        try {
            int phoneNumberIndex = r_2.o(cursor, "phoneNumber");
            int peopleIndex = r_2.o(cursor, "people");
            int importantTagsIndex = r_2.o(cursor, "importantTags");
            int tagsIndex = r_2.o(cursor, "tags");
            int jobsIndex = r_2.o(cursor, "jobs");
            int callTimestampIndex = r_2.o(cursor, "callTimestamp");
            int callTimestampsIndex = r_2.o(cursor, "callTimestamps");
            int personDataStatusIndex = r_2.o(cursor, "personDataStatus");
            // Sizing the list by the row count avoids growth while filling it.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String people = cursor.isNull(peopleIndex) ? null : cursor.getString(peopleIndex);
                String importantTags = cursor.isNull(importantTagsIndex) ? null : cursor.getString(importantTagsIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                // A NULL callTimestamp reads as 0.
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
