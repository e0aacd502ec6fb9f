/*
 * Wraps a call to the default insertPersonData body so that RoomDatabaseKt.withTransaction can run
 * it as a suspending block.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

import kotlin.jvm.functions.Function1;

public final class InsertPersonDataFunction implements Function1 {
    public final PeopleDao_Impl dao;
    public final PersonDataEntity entity;

    public InsertPersonDataFunction(PeopleDao_Impl peopleDao_Impl, PersonDataEntity personDataEntity) {
        this.dao = peopleDao_Impl;
        this.entity = personDataEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the continuation that withTransaction supplies; the DAO and
        // entity come from the fields set at construction.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        PeopleDao_Impl peopleDao_Impl = this.dao;
        return PeopleDao.DefaultImpls.insertPersonData(peopleDao_Impl, this.entity, continuation);
    }
}
