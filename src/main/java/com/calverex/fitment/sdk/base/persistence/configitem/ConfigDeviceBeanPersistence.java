/*
 * Stores and reads ConfigDeviceBean records in a Realm database set up by
 * ConfigDeviceBeanDBConfig, through one lazily created shared instance. Each public operation
 * first calls openRealm to get a live Realm, runs one transaction and then closes that Realm. The
 * async methods close it in their success or error callback before notifying the caller.
 * deleteAllConfigDevices closes it after its blocking transaction returns. The realm field is the
 * only state, and every operation shares it.
 */
package com.calverex.fitment.sdk.base.persistence.configitem;

import androidx.annotation.NonNull;

import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBeanDBConfig;
import com.calverex.fitment.sdk.base.persistence.ITransactionResult;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ConfigDeviceBeanPersistence implements IConfigDeviceBeanPersistence {

  private Realm realm;

  private static ConfigDeviceBeanPersistence instance;

  public static ConfigDeviceBeanPersistence getInstance() {
    if (instance == null) {
      instance = new ConfigDeviceBeanPersistence();
    }
    return instance;
  }

  /**
   * Opens a new Realm only when the field is null or already closed. It also replaces the
   * process-wide default Realm configuration, which changes what any later
   * Realm.getDefaultInstance call elsewhere returns.
   */
  private void openRealm() {
    if (realm == null || realm.isClosed()) {
      Realm.setDefaultConfiguration(ConfigDeviceBeanDBConfig.getConfig());
      realm = Realm.getDefaultInstance();
    }
  }

  public void closeRealm() {
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
  }


  /**
   * The query runs on Realm's background thread, and copyFromRealm detaches the rows so the list
   * stays readable after closeRealm. An empty table yields an empty list, not null. A failure
   * reports only the exception message.
   */
  public void queryAllConfigDevices(@NonNull final IQueryResult<List<ConfigDeviceBean>> result) {
    openRealm();

    final List<ConfigDeviceBean> beans = new ArrayList<>();

    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        RealmResults<ConfigDeviceBean> results = realm.where(ConfigDeviceBean.class).findAll();
        if (results != null && results.size() > 0) {
          beans.addAll(realm.copyFromRealm(results));
        }
      }
    }, new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {
        closeRealm();
        result.onSuccess(beans);
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {
        closeRealm();
        result.onError(error.getMessage());
      }
    });

  }

  /**
   * Replaces the whole table. The delete and the insert run in one transaction, so both apply or
   * neither does. An empty list leaves the table empty. The callback may be null.
   */
  public void saveOrUpdateConfigDevices(final List<ConfigDeviceBean> beans, final ITransactionResult callback) {
    openRealm();

    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.where(ConfigDeviceBean.class).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(beans);
      }
    }, new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {
        closeRealm();
        if (callback != null) {
          callback.onSuccess();
        }
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {
        closeRealm();
        if (callback != null) {
          callback.onError(error.getMessage());
        }
      }
    });
  }

  public void deleteAllConfigDevices() {
    openRealm();

    // Runs on the caller's thread and blocks until done. Any exception from the delete is printed
    // and swallowed, so the transaction still commits.
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        try {
          ConfigDeviceBeanPersistence.this.realm.delete(ConfigDeviceBean.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    closeRealm();
  }
}
