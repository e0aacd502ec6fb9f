package people.dao;

import l1.q_2;
import l1.w_2;

/**
 * Statement to set one row's callTimestamp by phone number.
 */
public final class UpdateCallTimestampQuery extends w_2 {
    public UpdateCallTimestampQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "update people set callTimestamp = ? where phoneNumber = ?";
    }
}
