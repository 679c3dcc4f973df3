// Stand-in for Realm's RealmResults (in-memory Realm replacement): the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Always true here, unlike Realm, where async results are false until loaded.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    /**
     * No write-transaction check; Realm throws outside one.
     */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            realm.remove(item);
        }
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sort) {
        List<E> sorted = new ArrayList<>(items);
        sorted.sort((java.util.Comparator<? super E>) RealmQuery.by(fieldName, sort));
        return new RealmResults<>(realm, sorted);
    }
}
