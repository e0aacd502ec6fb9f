/*
 * Holds SQL that sets callTimestamp for one phone number; the first placeholder takes the new
 * timestamp and the second the number.
 */
package people.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCallTimestampQuery extends SharedSQLiteStatement {
    public UpdateCallTimestampQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update people set callTimestamp = ? where phoneNumber = ?";
    }
}
