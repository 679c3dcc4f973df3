// Stand-in for Realm's Sort (in-memory Realm replacement).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
