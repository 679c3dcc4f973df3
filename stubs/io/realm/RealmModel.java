// Stand-in for Realm's RealmModel (in-memory Realm replacement: Realm's native store cannot load here).
package io.realm;

public interface RealmModel {
}
