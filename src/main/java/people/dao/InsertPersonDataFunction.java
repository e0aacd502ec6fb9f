package people.dao;

import com.example.data.entities.PersonDataEntity;

import f9.l_2;

/**
 * Lets the transaction runner call the default insertPersonData body with this DAO and entity once
 * a transaction is open.
 */
public final class InsertPersonDataFunction implements l_2 {
    public final PeopleDao_Impl dao;
    public final PersonDataEntity entity;

    public InsertPersonDataFunction(PeopleDao_Impl peopleDao_Impl, PersonDataEntity personDataEntity) {
        this.dao = peopleDao_Impl;
        this.entity = personDataEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the continuation the transaction runner passes in.
        z8.d_2 continuation = (z8.d_2) obj;
        PeopleDao_Impl peopleDao_Impl = this.dao;
        return PeopleDao.DefaultImpls.insertPersonData(peopleDao_Impl, this.entity, continuation);
    }
}
