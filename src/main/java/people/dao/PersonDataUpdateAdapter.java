/*
 * Supplies the update SQL for the people table and binds a PersonDataEntity for
 * UpdatePersonCallable, keyed by phone number. Every column is rewritten from the entity, so
 * fields left null in the entity become NULL in the row. OR ABORT makes a constraint clash fail
 * the statement, and the calling transaction then rolls back.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PersonDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<PersonDataEntity> {
    public PersonDataUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `people` SET `phoneNumber` = ?,`people` = ?,`importantTags` = ?,`tags` = ?,`jobs` = ?,`callTimestamp` = ?,`callTimestamps` = ?,`personDataStatus` = ? WHERE `phoneNumber` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PersonDataEntity personDataEntity) {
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
        // Index 6 is the only binding that can never be NULL, since callTimestamp is a primitive
        // long.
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
        // Placeholder 9 is the WHERE key and repeats the phone number bound at 1, so the key is
        // written back unchanged. A null number matches no row and the update changes nothing.
        if (personDataEntity.getPhoneNumber() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, personDataEntity.getPhoneNumber());
        }
    }
}
