// Stand-in for Realm (in-memory Realm replacement: Realm's native store cannot load here). Each configuration names a store kept in memory for the process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The objects of one store, by model class. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Object, Boolean> STORED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            this.store = STORES.computeIfAbsent(configuration.getRealmFileName(), k -> new Store());
        }
    }

    public static void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /**
     * Each call makes a new instance over the shared store, whereas Realm reuses a cached,
     * reference-counted instance per thread and configuration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    /** A store starts in memory at the current schema: there is never a file of an older one to migrate. */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration) throws java.io.FileNotFoundException {
        throw new java.io.FileNotFoundException(configuration.getRealmFileName() + " (in-memory store, no file)");
    }

    static boolean isStored(Object object) {
        return STORED.containsKey(object);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * This returns a new RealmSchema on each call, not tied to the store, unlike the live schema
     * Realm returns.
     */
    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * This only sets a flag, so the instance stays usable, whereas Realm throws on use after the
     * last close.
     */
    public void close() {
        closed = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * This is a flag only, with no lock and no check for a transaction already open; Realm has
     * both.
     */
    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /**
     * Changes made since beginTransaction stay in the store, whereas Realm rolls them back.
     */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            beginTransaction();
            try {
                transaction.execute(this);
            } finally {
                // This commits even when execute throws, so partial writes are kept; Realm cancels
                // the transaction and then rethrows.
                commitTransaction();
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction at once; the outcome reaches the caller's looper, as Realm does. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Throwable failure = null;
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            failure = e;
        }
        Throwable error = failure;
        Runnable outcome = () -> {
            if (error == null && onSuccess != null) {
                onSuccess.onSuccess();
            } else if (error != null && onError != null) {
                onError.onError(error);
            }
        };
        // With no looper on this thread, the outcome goes to the main looper, whereas Realm
        // rejects async callbacks on a thread without a looper.
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(outcome);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        synchronized (store) {
            return (List<E>) store.tables.computeIfAbsent(clazz, k -> new ArrayList<>());
        }
    }

    /**
     * Neither this nor the other write and delete methods need a write transaction, whereas Realm
     * throws IllegalStateException outside one.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        Object key = primaryKey(object);
        if (key != null && find(object.getClass(), key) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        return store(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store(object));
        }
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        store(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store(object);
        }
    }

    /** Keeps a copy of the object (replacing the one with the same primary key) and returns the kept copy. */
    @SuppressWarnings("unchecked")
    private <E> E store(E object) {
        if (isStored(object)) {
            return object;
        }
        E copy = copy(object);
        List<Object> table = (List<Object>) table(object.getClass());
        synchronized (store) {
            Object key = primaryKey(object);
            if (key != null) {
                Object old = find(object.getClass(), key);
                if (old != null) {
                    table.remove(old);
                    STORED.remove(old);
                }
            }
            table.add(copy);
            STORED.put(copy, Boolean.TRUE);
        }
        return copy;
    }

    private Object find(Class<?> clazz, Object key) {
        synchronized (store) {
            for (Object stored : table(clazz)) {
                if (Objects.equals(primaryKey(stored), key)) {
                    return stored;
                }
            }
        }
        return null;
    }

    /**
     * This copies any object, while Realm throws IllegalArgumentException for one it does not
     * manage.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            for (Object stored : table(clazz)) {
                STORED.remove(stored);
            }
            table(clazz).clear();
        }
    }

    public void deleteAll() {
        synchronized (store) {
            for (List<Object> table : store.tables.values()) {
                for (Object stored : table) {
                    STORED.remove(stored);
                }
                table.clear();
            }
        }
    }

    void remove(Object object) {
        synchronized (store) {
            List<?> table = table(object.getClass());
            table.remove(object);
            STORED.remove(object);
        }
    }

    static Object primaryKey(Object object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(object, field);
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field-by-field copy; lists are copied, their items shared. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmList) {
                    value = new RealmList<>((RealmList<?>) value);
                } else if (value instanceof List) {
                    value = new ArrayList<>((List<?>) value);
                }
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot copy " + object.getClass(), e);
        }
    }
}
