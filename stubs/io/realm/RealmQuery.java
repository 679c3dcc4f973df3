// Stand-in for Realm's RealmQuery (in-memory Realm replacement): conditions on the model's fields, read by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    static Object value(Object object, String fieldName) {
        for (Field field : Realm.fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return Realm.read(object, field);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(stored, wanted);
    }

    /**
     * Field names are checked only when findAll tests a stored object, so a bad name passes
     * unnoticed on an empty table; Realm throws as the condition is added.
     */
    private RealmQuery<E> equal(String fieldName, Object value) {
        conditions.add(object -> same(value(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    /**
     * An empty array matches nothing here, while Realm throws IllegalArgumentException for it.
     */
    private RealmQuery<E> among(String fieldName, Object[] values) {
        List<Object> list = Arrays.asList(values);
        conditions.add(object -> {
            Object stored = value(object, fieldName);
            for (Object wanted : list) {
                if (same(stored, wanted)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return among(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return among(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return among(fieldName, values);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparator<Object> by(String fieldName, Sort sort) {
        Comparator<Object> comparator = Comparator.nullsFirst(Comparator.comparing(
                object -> (Comparable) value(object, fieldName), Comparator.nullsFirst(Comparator.naturalOrder())));
        return sort == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sort) {
        order = order == null ? by(fieldName, sort) : order.thenComparing(by(fieldName, sort));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sort1, String fieldName2, Sort sort2) {
        return sort(fieldName1, sort1).sort(fieldName2, sort2);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm) {
            for (E object : realm.table(clazz)) {
                boolean match = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(object)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    found.add(object);
                }
            }
        }
        if (order != null) {
            found.sort((Comparator<? super E>) order);
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
