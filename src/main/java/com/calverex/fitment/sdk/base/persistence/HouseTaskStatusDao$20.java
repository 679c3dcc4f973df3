/*
 * Success callback for the gateway-id update: it logs houseId, then closes the shared Realm held
 * by dao.
 */
package com.calverex.fitment.sdk.base.persistence;

import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;

class HouseTaskStatusDao$20 implements Realm.Transaction.OnSuccess {

    String houseId;

    HouseTaskStatusDao dao;

    @Override
    public void onSuccess() {
        L.i("HouseTaskStatusDao", "updateRecordGatewayId onSuccess houseId:" + houseId);
        dao.closeRealm();
    }
}
