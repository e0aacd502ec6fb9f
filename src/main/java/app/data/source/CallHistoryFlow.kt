/*
 * Turns a flow of stored person entities into a flow of domain PersonData lists. Each collection
 * wraps the downstream collector in CallHistoryCollector, which maps every emitted list with
 * PersonDataMapper using the owner's Gson.
 */
package app.data.source

import app.data.mapper.PersonDataMapper
import com.example.data.entities.PersonDataEntity
import com.example.domain.models.PersonData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallHistoryFlow(
    private val source: Flow<List<PersonDataEntity>>,
    private val owner: LocalDataSourceImpl,
):Flow<List<PersonData>> {
    override suspend fun collect(collector: FlowCollector<List<PersonData>>) {
        source.collect(CallHistoryCollector(collector, owner))
    }

    class CallHistoryCollector(
        private val collector: FlowCollector<List<PersonData>>,
        private val owner: LocalDataSourceImpl,
    ):FlowCollector<List<PersonDataEntity>> {
        override suspend fun emit(value: List<PersonDataEntity>) {
            // Each upstream list is converted in full before it is passed downstream.
            collector.emit(value.map { PersonDataMapper.toPersonData(it, owner.gson) })
        }
    }
}
