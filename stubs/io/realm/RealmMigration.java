// Stand-in for Realm's RealmMigration (in-memory Realm replacement).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
