package com.calverex.fitment.sdk.base.persistence;

import com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord;

import io.realm.Realm;

/**
 * Works through dao.realm. Exceptions are printed and rethrown so the transaction is cancelled
 * and its error callback is reached.
 */
class HouseTaskStatusDao$28 implements Realm.Transaction {

    HouseTaskStatusDao dao;

    @Override
    public void execute(Realm realm) {
        try {
            dao.realm.delete(HouseTaskStatusRecord.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
