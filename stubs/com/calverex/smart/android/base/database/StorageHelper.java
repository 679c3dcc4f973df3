// Stand-in for the device SDK's StorageHelper (outside code, members as the app calls them).
package com.calverex.smart.android.base.database;

public class StorageHelper {
}
