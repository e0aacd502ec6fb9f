package people.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.example.data.entities.PersonDataEntity
import kotlinx.coroutines.flow.Flow

interface PeopleDao {

    @Query("select * from people where callTimestamp >= :timestamp order by callTimestamp desc")
    fun observePeopleSince(timestamp: Long): Flow<List<PersonDataEntity>>

    @Query("select * from people where phoneNumber = :phone")
    suspend fun findPersonByPhoneNumber(phone: String): PersonDataEntity?

    @Insert(
        onConflict = OnConflictStrategy.REPLACE,
        entity = PersonDataEntity::class,
    )
    suspend fun insertPerson(entity: PersonDataEntity)

    // Receives how many rows the table holds above 200.
    @Query("delete from people where phoneNumber in (select phoneNumber from people order by callTimestamp desc limit :diff)")
    suspend fun deleteMostRecent(diff: Int)

    @Query("delete from people")
    suspend fun deleteAll()

    @Query("select count(phoneNumber) from people")
    suspend fun countPeople(): Int

    @Update(
        entity = PersonDataEntity::class,
        onConflict = OnConflictStrategy.ABORT,
    )
    suspend fun updatePerson(entity: PersonDataEntity)

    /**
     * countPeople and insertPerson run in one transaction, so the insert is made against the count
     * just read.
     */
    @Transaction
    suspend fun insertPersonData(entity: PersonDataEntity) {
        val total = countPeople()
        if (total > 200) {
            // For example, 205 rows gives diff 5; with 200 rows or fewer deleteMostRecent is skipped.
            val diff = total - 200
            deleteMostRecent(diff)
        }
        insertPerson(entity)
    }
}
