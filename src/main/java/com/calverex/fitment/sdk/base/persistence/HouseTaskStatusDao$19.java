/*
 * Transaction that sets gatewayId on the record keyed by homeId and houseId. All three fields must
 * be assigned before Realm runs it, and a missing record leaves the database unchanged.
 */
package com.calverex.fitment.sdk.base.persistence;

import com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord;

import io.realm.Realm;

class HouseTaskStatusDao$19 implements Realm.Transaction {

    String homeId;

    String houseId;

    String gatewayId;

    @Override
    public void execute(Realm realm) {
        HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class)
                .equalTo("keyId",
                        HouseTaskStatusRecord
                                .makeKeyId(homeId, houseId))
                .findFirst();
        if (record != null) {
            record.setGatewayId(gatewayId);
        }
    }
}
