// Stand-in for Realm's DynamicRealmObject (in-memory Realm replacement).
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Unlike Realm, which throws for an unknown or non-string field, this stub returns null or the
     * value's text.
     */
    public String getString(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? null : String.valueOf(value);
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }
}
