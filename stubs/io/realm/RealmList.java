// Stand-in for Realm's RealmList (in-memory Realm replacement): a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    public RealmList(Collection<? extends E> items) {
        super(items);
    }

    @SafeVarargs
    public RealmList(E... items) {
        for (E item : items) {
            add(item);
        }
    }
}
