/*
 * Holds the SQL that removes the rows whose phone numbers are among the newest ones by
 * callTimestamp; DeleteMostRecentCallable binds its single placeholder.
 */
package people.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMostRecentQuery extends SharedSQLiteStatement {
    public DeleteMostRecentQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from people where phoneNumber in (select phoneNumber from people order by callTimestamp desc limit ?)";
    }
}
