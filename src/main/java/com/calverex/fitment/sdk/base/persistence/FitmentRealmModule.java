/*
 * Realm module that includes all model classes of this library.
 */
package com.calverex.fitment.sdk.base.persistence;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class FitmentRealmModule {
}
