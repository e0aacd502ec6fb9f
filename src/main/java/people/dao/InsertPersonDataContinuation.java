/*
 * Holds the suspended state of PeopleDao.DefaultImpls.insertPersonData: the DAO, the entity, the
 * step counter and the value the call resumes with.
 */
package people.dao;

import com.example.data.entities.PersonDataEntity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.data.dao.PeopleDao$DefaultImpls", f = "PeopleDao.kt", l = {43, 45, 46}, m = "insertPersonData")
public final class InsertPersonDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public PeopleDao dao;
    public int label;
    public PersonDataEntity entity;

    public InsertPersonDataContinuation(kotlin.coroutines.Continuation<? super InsertPersonDataContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and re-enters insertPersonData with a null DAO and entity, so
        // the resumed call gets its state only from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return PeopleDao.DefaultImpls.insertPersonData(null, null, this);
    }
}
