// Stand-in for Realm's FieldAttribute (in-memory Realm replacement).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
