/*
 * Routes persistence calls for a fixed set of four model classes (FitmentTaskRealmData,
 * HouseTaskStatusRecord, DeployItemBean, ConfigDeviceBean) to static methods on each class's
 * matching proxy class. Each method first settles on a model class, either given directly or taken
 * from an object. It then tests that class against the four in the same order, using exact
 * equality, and anything else ends at a throw of what RealmProxyMediator.i or j returns. An object
 * that is a RealmObjectProxy is mapped to its superclass first, since u creates proxies that cast
 * to the model type. The only shared state is the unmodifiable MODEL_CLASSES set, and n and g must
 * stay exact inverses of each other.
 */
package io.realm;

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
class FitmentRealmModuleMediator extends RealmProxyMediator {

    /**
     * Filled once at class load and wrapped unmodifiable, so k can return this same instance to
     * every caller. Adding a model class means updating this set and every if-chain below
     * together, or the chains and the set will disagree.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class);
        modelClasses.add(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class);
        modelClasses.add(com.calverex.fitment.sdk.base.bean.DeployItemBean.class);
        modelClasses.add(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the ColumnInfo that the matching proxy builds from osSchemaInfo. Matching uses
     * equals rather than isAssignableFrom, so passing a proxy subclass here ends at the throw;
     * callers must pass the model class itself.
     */
    @Override
    public ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        RealmProxyMediator.a(clazz);

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.s(osSchemaInfo);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.c(osSchemaInfo);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.c(osSchemaInfo);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.c(osSchemaInfo);
        }

        // Reached only when clazz equals none of the four model classes.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Maps each model class to its simple name without package. It must stay the exact inverse of
     * g: n(DeployItemBean.class) returns "DeployItemBean", and g("DeployItemBean") returns
     * DeployItemBean.class.
     */
    @Override
    public String n(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.a(clazz);

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return "FitmentTaskRealmData";
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return "HouseTaskStatusRecord";
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return "DeployItemBean";
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return "ConfigDeviceBean";
        }

        throw RealmProxyMediator.i(clazz);
    }

    /**
     * The comparison is exact and case-sensitive, so g("deployitembean") matches none of the four.
     * It then ends at the throw built by j, which takes the name, rather than i, because no class
     * is known here.
     */
    @Override
    public Class<? extends RealmModel> g(String className) {
        RealmProxyMediator.b(className);

        if (className.equals("FitmentTaskRealmData")) {
            return com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class;
        } else if (className.equals("HouseTaskStatusRecord")) {
            return com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class;
        } else if (className.equals("DeployItemBean")) {
            return com.calverex.fitment.sdk.base.bean.DeployItemBean.class;
        } else if (className.equals("ConfigDeviceBean")) {
            return com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class;
        }

        throw RealmProxyMediator.j(className);
    }

    /**
     * Builds a fresh mutable HashMap on every call, unlike k, so a caller may change the result
     * without affecting later calls. Each value comes from the matching proxy's static method, one
     * entry per model class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> h() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        map.put(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class, com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.w());
        map.put(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class, com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.g());
        map.put(com.calverex.fitment.sdk.base.bean.DeployItemBean.class, com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.g());
        map.put(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class, com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.g());
        return map;
    }

    /**
     * Hands out the shared set itself. Any attempt to add or remove through it throws
     * UnsupportedOperationException, because it was wrapped with Collections.unmodifiableSet.
     */
    @Override
    public Set<Class<? extends RealmModel>> k() {
        return MODEL_CLASSES;
    }

    /**
     * Unlike the equality tests elsewhere, isAssignableFrom also accepts subclasses, so a proxy
     * class answers true here even though d, n or t would throw for it. A null clazz makes the
     * first isAssignableFrom throw NullPointerException.
     */
    @Override
    public boolean p(Class<? extends RealmModel> clazz) {
        return com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class.isAssignableFrom(clazz)
                || com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class.isAssignableFrom(clazz)
                || com.calverex.fitment.sdk.base.bean.DeployItemBean.class.isAssignableFrom(clazz)
                || com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class.isAssignableFrom(clazz);
    }

    /**
     * Forwards to the matching proxy along with the ColumnInfo that realm.h0().h returns for the
     * model class, cast down to that proxy's own ColumnInfo type. It passes update, cache and
     * flags through unchanged, and clazz.cast checks that the returned object is of the model
     * type.
     */
    @Override
    public <E extends RealmModel> E c(Realm realm, E obj, boolean update, Map<RealmModel,
            RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());


        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.r(realm, (com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.FitmentTaskRealmDataColumnInfo) realm.h0().h(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class), (com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData) obj, update, cache, flags));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.b(realm, (com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.HouseTaskStatusRecordColumnInfo) realm.h0().h(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class), (com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.b(realm, (com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.DeployItemBeanColumnInfo) realm.h0().h(com.calverex.fitment.sdk.base.bean.DeployItemBean.class), (com.calverex.fitment.sdk.base.bean.DeployItemBean) obj, update, cache, flags));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.b(realm, (com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.ConfigDeviceBeanColumnInfo) realm.h0().h(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class), (com.calverex.fitment.sdk.base.bean.ConfigDeviceBean) obj, update, cache, flags));
        }

        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Resolves the model class the same way as c and returns the long from the proxy's x or h. r
     * below takes the same inputs but reaches A or i instead.
     */
    @Override
    public long q(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.x(realm, (com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData) object, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.h(realm, (com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord) object, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.h(realm, (com.calverex.fitment.sdk.base.bean.DeployItemBean) object, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.h(realm, (com.calverex.fitment.sdk.base.bean.ConfigDeviceBean) object, cache);
        } else {
            throw RealmProxyMediator.i(clazz);
        }
    }

    /**
     * Uses the same per-class calls (A or i) that s applies to the first element of a collection,
     * so a change to one path should be mirrored in the other.
     */
    @Override
    public long r(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.A(realm, (com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData) obj, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord) obj, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.DeployItemBean) obj, cache);
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.ConfigDeviceBean) obj, cache);
        } else {
            throw RealmProxyMediator.i(clazz);
        }
    }

    /**
     * Does nothing for an empty collection. Otherwise the first element alone decides the route:
     * it goes through the same per-class call as r, and then the already advanced iterator and the
     * same cache go to B or k. For three HouseTaskStatusRecord objects, i receives the first
     * object and k receives the iterator with two left.
     */
    @Override
    public void s(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Sized to the collection so that one map serves both the single-object call and the batch
        // call that follows it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());


            // The cast to the model type comes after the equality check on this same element, so
            // it cannot fail for the first element.
            if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
                com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.A(realm, (com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData) object, cache);
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
                com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord) object, cache);
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
                com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.DeployItemBean) object, cache);
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
                com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.i(realm, (com.calverex.fitment.sdk.base.bean.ConfigDeviceBean) object, cache);
            } else {
                throw RealmProxyMediator.i(clazz);
            }
            // Skipped for a one-element collection, so only the first call runs in that case.
            if (iterator.hasNext()) {
                // Routes by the class of the first element only; later elements are not inspected
                // here, so the whole remainder goes to the first element's proxy.
                if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
                    com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.B(realm, iterator, cache);
                } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
                    com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.k(realm, iterator, cache);
                } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
                    com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.k(realm, iterator, cache);
                } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
                    com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.k(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.i(clazz);
                }
            }
        }
    }

    /**
     * Prepares the object context taken from BaseRealm.k before constructing any proxy. The
     * finally block calls a() on it on every exit, including the throw for an unknown class, so
     * every g is paired with an a(). baseRealm arrives as Object and is cast to BaseRealm, which
     * throws ClassCastException for any other type.
     */
    @Override
    public <E extends RealmModel> E u(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue,
            List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        try {
            objectContext.g((BaseRealm) baseRealm, row,
                    columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.a(clazz);

            // Each branch constructs a new proxy with no arguments and casts it to E. clazz.cast
            // succeeds only because each proxy is a subclass of its model class.
            if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
                //noinspection unchecked
                return (E) clazz.cast(new com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy());
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
                //noinspection unchecked
                return (E) clazz.cast(new com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy());
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
                //noinspection unchecked
                return (E) clazz.cast(new com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy());
            } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
                //noinspection unchecked
                return (E) clazz.cast(new com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy());
            }

            throw RealmProxyMediator.i(clazz);
        } finally {
            objectContext.a();
        }
    }

    /**
     * Never returns normally. Each of the four model classes throws what l builds from its fully
     * qualified name, and any other class throws what i builds. The class is read straight from
     * managedObject's superclass with no RealmObjectProxy check, so only a proxy instance passed
     * as managedObject reaches one of the four named branches.
     */
    @Override
    public <E extends RealmModel> void w(Realm realm, E unmanagedObject,
            E managedObject, Map<RealmModel,
            RealmObjectProxy> ignoreFieldsObjectMap, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) managedObject.getClass().getSuperclass();

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            throw RealmProxyMediator.l("com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData");
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            throw RealmProxyMediator.l("com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord");
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            throw RealmProxyMediator.l("com.calverex.fitment.sdk.base.bean.DeployItemBean");
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            throw RealmProxyMediator.l("com.calverex.fitment.sdk.base.bean.ConfigDeviceBean");
        } else {
            throw RealmProxyMediator.i(clazz);
        }
    }

    /**
     * Answers false for each of the four model classes. An unknown class still throws rather than
     * returning false, so callers cannot use this method to test whether a class belongs to the
     * set; p does that.
     */
    @Override
    public <E extends RealmModel> boolean t(Class<E> clazz) {

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return false;
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return false;
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return false;
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return false;
        }

        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Passes the proxy a fixed 0 ahead of maxDepth, plus the caller's cache. The class is read
     * from the superclass without the RealmObjectProxy test used in c, so realmObject must be a
     * proxy instance. A plain model instance would resolve to its parent class instead of itself
     * and end at the throw.
     */
    @Override
    public <E extends RealmModel> E e(E realmObject, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxy.u((com.calverex.fitment.sdk.base.persistence.FitmentTaskRealmData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxy.e((com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.DeployItemBean.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxy.e((com.calverex.fitment.sdk.base.bean.DeployItemBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calverex.fitment.sdk.base.bean.ConfigDeviceBean.class)) {
            return clazz.cast(com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxy.e((com.calverex.fitment.sdk.base.bean.ConfigDeviceBean) realmObject, 0, maxDepth, cache));
        }

        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Returns true unconditionally; the answer does not depend on any model class.
     */
    @Override
    public boolean v() {
        return true;
    }

}
