/*
 * Suspending contract for device storage: country and region lookups by phone, cached person
 * records, a timestamp update and clearing the cache.
 */
package app.data.sources.local

import com.example.domain.models.PersonData
import com.example.domain.models.Region
import kotlinx.coroutines.flow.Flow

interface LocalDataSource {
    suspend fun getCountry(phone: String): String?
    suspend fun getRegion(phone: String): Region?
    suspend fun updatePersonDataTime(phone: String, timestamp: Long)
    /**
     * This is the only member that is not suspending. It returns a Flow of the whole person list.
     */
    fun observePersonData(): Flow<List<PersonData>>
    suspend fun getPersonByPhone(phone: String): PersonData?
    suspend fun savePersonData(data: PersonData)
    suspend fun clearCache()
}
