package people.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.example.data.entities.PersonDataEntity
import kotlinx.coroutines.flow.Flow

interface PeopleDao {

    @Query("SELECT * FROM people WHERE uid = :id")
    fun observePerson(id: Long): Flow<PersonDataEntity>

    @Query("SELECT * FROM people WHERE letter_id = :name")
    suspend fun loadPersonByName(name: String): PersonDataEntity?

    @Insert(
        onConflict = OnConflictStrategy.ABORT,
        entity = PersonDataEntity::class,
    )
    suspend fun savePerson(entity: PersonDataEntity)

    // Receives how many rows the table holds above 200.
    suspend fun waitMillis(diff: Int)

    @Query("DELETE FROM people")
    suspend fun clearAll()

    @Query("SELECT COUNT(uid) FROM people")
    suspend fun countPeople(): Int

    @Update(
        entity = PersonDataEntity::class,
        onConflict = OnConflictStrategy.IGNORE,
    )
    suspend fun commitPerson(entity: PersonDataEntity)

    /**
     * countPeople and commitPerson run in one transaction, so the update is made against the count
     * just read.
     */
    @Transaction
    suspend fun updatePerson(entity: PersonDataEntity) {
        val total = countPeople()
        if (total > 200) {
            // For example, 205 rows gives diff 5; with 200 rows or fewer waitMillis is skipped.
            val diff = total - 200
            waitMillis(diff)
        }
        commitPerson(entity)
    }
}
