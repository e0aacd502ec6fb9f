package people.dao;

import com.example.data.entities.PersonDataEntity;

/**
 * Resumes the insertPersonData default body after each suspension; the three listed numbers are
 * the source points where it can suspend.
 */
@b9.e_2(c = "com.example.data.dao.PeopleDao$DefaultImpls", f = "PeopleDao.kt", l = {43, 45, 46}, m = "insertPersonData")
public final class InsertPersonDataContinuation extends b9.c {
    public Object result;
    public PeopleDao dao;
    public int label;
    public PersonDataEntity entity;

    public InsertPersonDataContinuation(z8.d_2<? super InsertPersonDataContinuation> continuation) {
        super((z8.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the continuation as resumed, so the default body reuses it
        // rather than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return PeopleDao.DefaultImpls.insertPersonData(null, null, this);
    }
}
