// Stand-in for Realm's RealmObject (in-memory Realm replacement: Realm's native store cannot load here).
package io.realm;

public abstract class RealmObject implements RealmModel {
    public static boolean isValid(RealmModel object) {
        return object != null;
    }

    public static boolean isManaged(RealmModel object) {
        return object != null && Realm.isStored(object);
    }

    public final boolean isValid() {
        return true;
    }

    public final boolean isManaged() {
        return Realm.isStored(this);
    }
}
