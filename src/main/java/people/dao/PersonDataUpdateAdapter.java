package people.dao;

import com.example.data.entities.PersonDataEntity;

import l1.h_2;
import l1.q_2;

/**
 * Updates the row matched by phone number; a conflict aborts the statement.
 */
public final class PersonDataUpdateAdapter extends h_2 {
    public PersonDataUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // Nine placeholders: eight new column values, then the phone number in the WHERE clause.
        return "UPDATE OR ABORT `people` SET `phoneNumber` = ?,`people` = ?,`importantTags` = ?,`tags` = ?,`jobs` = ?,`callTimestamp` = ?,`callTimestamps` = ?,`personDataStatus` = ? WHERE `phoneNumber` = ?";
    }

    /**
     * Binds columns 1 to 8 like the insert adapter, then binds the key again at index 9.
     */
    public final void e(p1.f_2 statement, PersonDataEntity personDataEntity) {
        if (personDataEntity.getPhoneNumber() == null) {
            statement.z(1);
        } else {
            statement.r(1, personDataEntity.getPhoneNumber());
        }
        if (personDataEntity.getPeople() == null) {
            statement.z(2);
        } else {
            statement.r(2, personDataEntity.getPeople());
        }
        if (personDataEntity.getImportantTags() == null) {
            statement.z(3);
        } else {
            statement.r(3, personDataEntity.getImportantTags());
        }
        if (personDataEntity.getTags() == null) {
            statement.z(4);
        } else {
            statement.r(4, personDataEntity.getTags());
        }
        if (personDataEntity.getJobs() == null) {
            statement.z(5);
        } else {
            statement.r(5, personDataEntity.getJobs());
        }
        statement.T(6, personDataEntity.getCallTimestamp());
        if (personDataEntity.getCallTimestamps() == null) {
            statement.z(7);
        } else {
            statement.r(7, personDataEntity.getCallTimestamps());
        }
        if (personDataEntity.getPersonDataStatus() == null) {
            statement.z(8);
        } else {
            statement.r(8, personDataEntity.getPersonDataStatus());
        }
        // The key is bound twice, so a null phone number matches no row and the update changes
        // nothing.
        if (personDataEntity.getPhoneNumber() == null) {
            statement.z(9);
        } else {
            statement.r(9, personDataEntity.getPhoneNumber());
        }
    }
}
