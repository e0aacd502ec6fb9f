package people.dao;

import com.example.data.entities.PersonDataEntity;

import l1.h_2;
import l1.q_2;

/**
 * Writes a whole row; a row whose phone number already exists is replaced, not duplicated.
 */
public final class PersonDataInsertAdapter extends h_2 {
    public PersonDataInsertAdapter(q_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // The eight placeholders are 1-based and follow the column order; the binder must keep
        // this order.
        return "INSERT OR REPLACE INTO `people` (`phoneNumber`,`people`,`importantTags`,`tags`,`jobs`,`callTimestamp`,`callTimestamps`,`personDataStatus`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Each nullable text column binds SQL NULL when absent; callTimestamp is a primitive long and
     * always binds a value.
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
        // Index 6 is callTimestamp, which has no null check because it cannot be null.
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
    }
}
