// Stand-in for Realm's generated-proxy interface (in-memory Realm replacement): objects here are never proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    /** Readies a proxy's state; unused, as the in-memory store makes no proxies. */
    void d();
}
