package people.dao;

import l1.q_2;
import l1.w_2;

/**
 * Deletes the newest rows; the bound limit sets how many are removed.
 */
public final class DeleteMostRecentQuery extends w_2 {
    public DeleteMostRecentQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // The subquery selects the keys of the newest limit rows, ordered by callTimestamp.
        return "delete from people where phoneNumber in (select phoneNumber from people order by callTimestamp desc limit ?)";
    }
}
