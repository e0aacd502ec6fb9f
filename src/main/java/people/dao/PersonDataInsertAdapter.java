/*
 * Supplies the insert SQL for the people table and binds a PersonDataEntity to its eight
 * placeholders, for InsertPersonCallable. With INSERT OR REPLACE, a row that clashes on a unique
 * key is deleted and the new one written in its place, so inserting the same person again
 * overwrites the row instead of failing.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PersonDataInsertAdapter extends EntityInsertionAdapter<PersonDataEntity> {
    public PersonDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `people` (`phoneNumber`,`people`,`importantTags`,`tags`,`jobs`,`callTimestamp`,`callTimestamps`,`personDataStatus`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PersonDataEntity personDataEntity) {
        // Placeholders are numbered from 1 in the order of the column list. Each nullable text
        // field is bound as SQL NULL when absent, because bindString does not accept null.
        if (personDataEntity.getPhoneNumber() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, personDataEntity.getPhoneNumber());
        }
        if (personDataEntity.getPeople() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, personDataEntity.getPeople());
        }
        if (personDataEntity.getImportantTags() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, personDataEntity.getImportantTags());
        }
        if (personDataEntity.getTags() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, personDataEntity.getTags());
        }
        if (personDataEntity.getJobs() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, personDataEntity.getJobs());
        }
        // callTimestamp is a primitive, so it is bound as a number and never as NULL.
        statement.bindLong(6, personDataEntity.getCallTimestamp());
        if (personDataEntity.getCallTimestamps() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, personDataEntity.getCallTimestamps());
        }
        if (personDataEntity.getPersonDataStatus() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, personDataEntity.getPersonDataStatus());
        }
    }
}
