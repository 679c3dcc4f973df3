/*
 * Starts plugin module initialization when Android creates this provider during app process
 * startup, and answers no content requests. onCreate hands the work to a new thread and returns at
 * once.
 */
package com.calverex.android.universal.apimanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Content provider used only to initialize the plugin modules on a background thread when it is created.
 */
public class TUNIModuleProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // A separate thread keeps module initialization off the main thread, which runs onCreate
        // while the process starts. Nothing keeps a reference to the thread, so nothing here waits
        // for it or stops it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Launch the initialization work of the plugin modules
                TUNIModuleManager.getInstance().init(getContext());
            }
        }).start();
        return false;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Each of query, getType, insert, delete and update ends with this exception, so clients
        // of this provider get no data back.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
