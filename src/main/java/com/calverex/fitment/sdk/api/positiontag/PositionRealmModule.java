package com.calverex.fitment.sdk.api.positiontag;

import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;

import io.realm.annotations.RealmModule;

/**
 * <p>
 * RealmModule in sdk database
 */
@RealmModule(classes = {PositionTag.class})
public class PositionRealmModule {

}
