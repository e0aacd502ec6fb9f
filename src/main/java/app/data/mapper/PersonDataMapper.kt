/*
 * Converts between the PersonData domain model and its storage entity, in both directions, with a
 * Gson instance the caller passes in.
 */
package app.data.mapper

import com.example.data.entities.PersonDataEntity
import com.example.domain.models.Job
import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus
import com.example.domain.models.PhoneData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The lists are stored as JSON text and the status by its name. */
object PersonDataMapper {
    /**
     * The TypeToken subclasses keep the generic element types, so Gson builds List<PhoneData>,
     * List<Job> and List<Long> instead of untyped maps. valueOf throws IllegalArgumentException
     * when the stored status name matches no PersonDataStatus constant.
     */
    fun toPersonData(entity: PersonDataEntity, gson: Gson): PersonData = PersonData(
        entity.phoneNumber,
        gson.fromJson(entity.people, object : TypeToken<List<PhoneData>>() {}.type),
        entity.importantTags,
        entity.tags,
        gson.fromJson(entity.jobs, object : TypeToken<List<Job>>() {}.type),
        entity.callTimestamp,
        gson.fromJson(entity.callTimestamps, object : TypeToken<List<Long>>() {}.type),
        PersonDataStatus.valueOf(entity.personDataStatus)
    )

    /**
     * Every field keeps the position it has in toPersonData, so a record written here reads back
     * through toPersonData.
     */
    fun toEntity(data: PersonData, gson: Gson): PersonDataEntity = PersonDataEntity(
        data.phoneNumber, gson.toJson(data.people), data.importantTags, data.tags, gson.toJson(data.jobs),
        data.callTimestamp, gson.toJson(data.callTimestamps), data.personDataStatus.name
    )
}
