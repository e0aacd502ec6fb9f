package people.dao;

import l1.q_2;
import l1.w_2;

/**
 * Statement that empties the people table.
 */
public final class DeleteAllQuery extends w_2 {
    public DeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "delete from people";
    }
}
