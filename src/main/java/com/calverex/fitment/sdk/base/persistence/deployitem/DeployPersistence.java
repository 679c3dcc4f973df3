/*
 * Persists DeployItemBean records in a Realm configured by DeployItemDBConfig, through one lazily
 * created shared instance. Each public method posts its work to the main looper, so opening the
 * Realm, starting the transaction and the callbacks all happen on the main thread, whatever thread
 * calls in. The async transactions then run on Realm's worker thread and report back to the main
 * thread. Each operation opens the shared realm field and closes it when it finishes.
 */
package com.calverex.fitment.sdk.base.persistence.deployitem;

import android.os.Handler;
import android.os.Looper;

import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.DeployItemBean;
import com.calverex.fitment.sdk.base.bean.DeployItemDBConfig;
import com.calverex.fitment.sdk.base.persistence.ITransactionResult;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public final class DeployPersistence {
  private static DeployPersistence instance;

  /**
   * Main-looper handler. executeTransactionAsync needs a Looper thread to deliver its callbacks,
   * and that is why every operation is posted here.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Package-private field, shared by every operation and reopened by openRealm when it is closed.
   */
  Realm realm;

  private DeployPersistence() {
  }

  public static DeployPersistence getInstance() {
    if (instance == null) {
      instance = new DeployPersistence();
    }
    return instance;
  }

  final void openRealm() {
    if (realm == null || realm.isClosed()) {
      // Resets the process-wide default configuration, which affects any other code that relies on
      // Realm.getDefaultInstance.
      Realm.setDefaultConfiguration(DeployItemDBConfig.getConfig());
      realm = Realm.getDefaultInstance();
    }
  }

  public void closeRealm() {
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
  }

  public void saveDeployItem(final DeployItemBean item, final ITransactionResult callback) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            // Writes onto the caller's object in whole seconds, using integer division; for
            // example, 5999 ms becomes 5.
            item.setTime(System.currentTimeMillis() / 1000);
            // Replaces any stored record that has the same primary key instead of adding a
            // duplicate.
            realm.copyToRealmOrUpdate(item);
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
    });
  }

  public void queryAllDeployItems(final IQueryResult<List<DeployItemBean>> callback) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        openRealm();
        final List<DeployItemBean> items = new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            // Each row is copied out on its own so the returned list stays usable after the Realm
            // is closed. An empty table gives an empty list.
            List<DeployItemBean> list = realm.where(DeployItemBean.class).findAll();

            if (list != null && list.size() > 0) {
              for (DeployItemBean bean : list) {
                DeployItemBean itemBean = realm.copyFromRealm(bean);
                items.add(itemBean);
              }
            }
          }
        }, new Realm.Transaction.OnSuccess() {
          @Override
          public void onSuccess() {
            closeRealm();
            // Unlike in saveDeployItem, the callback here must not be null.
            callback.onSuccess(items);
          }
        }, new Realm.Transaction.OnError() {
          @Override
          public void onError(Throwable error) {
            closeRealm();
            callback.onError(error.getMessage());
          }
        });
      }
    });
  }

  public void deleteAllDeployItems() {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        openRealm();
        // Blocking transaction on the main thread. Exceptions from the delete are printed and
        // swallowed, so it commits regardless.
        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            try {
              DeployPersistence.this.realm.delete(DeployItemBean.class);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        closeRealm();
      }
    });
  }
}
