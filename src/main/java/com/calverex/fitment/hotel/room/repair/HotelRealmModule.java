/*
 * Declares a Realm library module that includes every Realm model class compiled into this
 * library.
 */
package com.calverex.fitment.hotel.room.repair;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class HotelRealmModule {
}
