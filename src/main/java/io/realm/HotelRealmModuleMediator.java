/*
 * Routes Realm's per-class operations for a module with one model class, DeviceRepairPair, to
 * static methods of its generated proxy class. Most methods first find the plain model class,
 * using the superclass when handed a RealmObjectProxy instance. They then compare it with
 * DeviceRepairPair and either delegate or throw the value i returns for that class. MODEL_CLASSES
 * is the only shared state and is fixed once in the static initializer. The bulk writer s sends
 * the first object and the rest of the iterator to different proxy methods, and both calls get the
 * same cache map.
 */
package io.realm;

import com.calverex.fitment.hotel.room.repair.bean.DeviceRepairPair;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class HotelRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built read-only in the static block, so k can hand out this same set on every call; the
     * HashSet is sized 1 for its single class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(DeviceRepairPair.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }


    @Override
    public <E extends RealmModel> E c(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // RealmObjectProxy instances are matched by their superclass and other objects by their own
    // class, so a proxy whose parent is DeviceRepairPair and an unmanaged DeviceRepairPair both
    // take the delegate branch.
    Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(DeviceRepairPair.class)) {
            // The column info registered for DeviceRepairPair is cast to the proxy's own
            // column-info type before delegating; update, cache and flags are passed on as
            // received.
            return (E) clazz.cast(com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.r(realm, (com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.DeviceRepairPairColumnInfo) realm.h0().h(DeviceRepairPair.class), (DeviceRepairPair) object, update, cache, flags));
        } else {
            throw i(clazz);
        }
    }

    protected Class g(String className) {
        throw new AbstractMethodError();
    }

    protected boolean p(Class model) {
        throw new AbstractMethodError();
    }

    @Override
    public ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // a is applied to every input before the class comparison runs.
        a(clazz);

        if (clazz.equals(DeviceRepairPair.class)) {
            return com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.s(schemaInfo);
        } else {
            throw i(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E e(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no RealmObjectProxy check here: the superclass is always used, so only a
        // subclass of DeviceRepairPair matches, and a plain DeviceRepairPair instance resolves to
        // its parent class and reaches the throw.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(DeviceRepairPair.class)) {
            // The copy starts at depth 0, with maxDepth and the cache passed through.
            return clazz.cast(com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.u((DeviceRepairPair) realmObject, 0, maxDepth, cache));
        } else {
            throw i(clazz);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> h() {
        // A new map is built on each call, holding one entry for the sole model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(DeviceRepairPair.class, com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.w());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> k() {
        return MODEL_CLASSES;
    }

    @Override
    public String n(Class<? extends RealmModel> clazz) {
        a(clazz);

        if (clazz.equals(DeviceRepairPair.class)) {
            // Fixed literal that equals the simple class name.
            return "DeviceRepairPair";
        } else {
            throw i(clazz);
        }
    }

    @Override
    public void s(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map, sized to the collection, is given to both proxy calls below so they work on the
        // same cache.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());

        // An empty collection writes nothing and returns.
        if (iterator.hasNext()) {
            // The first object is written on its own, the remaining ones as a batch.
            RealmModel object = iterator.next();
            // Only the first object's class is checked; the rest travel through the iterator
            // without a check in this method.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(DeviceRepairPair.class)) {
                com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.x(realm, (DeviceRepairPair) object, cache);
            } else {
                throw i(clazz);
            }
            // With a single element the batch call is skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(DeviceRepairPair.class)) {
                    com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy.A(realm, iterator, cache);
                } else {
                    throw i(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> boolean t(Class<E> clazz) {
        // Gives false for the one model class and throws for any other, so no input yields true.
        if (clazz.equals(DeviceRepairPair.class)) {
            return false;
        } else {
            throw i(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E u(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched and filled with the realm, row, column info, default flag and
        // excluded fields first; the proxy constructor takes no arguments, so these values are
        // used here only by handing them to the context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        try {
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            a(clazz);

            if (clazz.equals(DeviceRepairPair.class)) {
                return clazz.cast(new com_calverex_fitment_hotel_room_repair_bean_DeviceRepairPairRealmProxy());
            } else {
                throw i(clazz);
            }
        } finally {
            // Runs on every exit, after the cast returns or when a or the class check throws.
            objectContext.a();
        }
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public <E extends RealmModel> void w(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Both branches throw: DeviceRepairPair throws the value l gives for its fully qualified
        // name, and any other class throws i's value.
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(DeviceRepairPair.class)) {
            throw l("com.calverex.fitment.hotel.room.repair.bean.DeviceRepairPair");
        } else {
            throw i(clazz);
        }
    }
}
