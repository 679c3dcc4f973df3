/*
 * Error callback for the gateway-id update: it logs houseId, ignores the throwable, and closes
 * dao's shared Realm.
 */
package com.calverex.fitment.sdk.base.persistence;

import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;

class HouseTaskStatusDao$21 implements Realm.Transaction.OnError {

    String houseId;

    HouseTaskStatusDao dao;

    @Override
    public void onError(Throwable e) {
        L.i("HouseTaskStatusDao", "updateRecordGatewayId onError houseId:" + houseId);
        dao.closeRealm();
    }

}
