/*
 * Loads the visible-entrance product list once per ViewModel and publishes it as LiveData of
 * State, so observers see loading and then success or failure. Only the first call to
 * getVisibleProductList starts the request; later calls, for example after a configuration change,
 * get the same LiveData holding its last state.
 */
package com.calverex.smart.sassactivator.accesscontrol.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceProductBean
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack
import com.calverex.smart.sassactivator.accesscontrol.manager.DataManager

/**
 * The visible-entrance products to choose from, asked of the data instance once per model.
 */
class AccessControlDeviceListModle : ViewModel() {

    /** A request's state: loading, done with its list, or failed with a code and reason. */
    class State<T> private constructor(
        private val status: Int,
        val data: T?,
        val code: String?,
        val reason: String?
    ) {
        /**
         * Exactly one callback runs per state; a failure with no reason passes an empty string, so
         * the failure callback never gets a null reason.
         */
        fun handle(loading: () -> Unit, success: (T?) -> Unit, failure: (String?, String) -> Unit) {
            when (status) {
                LOADING -> loading()
                SUCCESS -> success(data)
                else -> failure(code, reason ?: "")
            }
        }

        companion object {
            private const val LOADING = 0
            private const val SUCCESS = 1
            private const val FAILURE = 2
            fun <T> loading() = State<T>(LOADING, null, null, null)
            /**
             * success infers T from its data, while loading and failure name T because they carry
             * no data.
             */
            fun <T> success(data: T?) = State(SUCCESS, data, null, null)
            fun <T> failure(code: String?, reason: String?) = State<T>(FAILURE, null, code, reason)
        }
    }

    private val productList = MutableLiveData<State<ArrayList<VisibleEntranceProductBean>>>()
    /**
     * This is set before load runs, so a second call during the request starts no new one; a
     * failed load is also never retried by later calls.
     */
    private var requested = false

    fun getVisibleProductList(): LiveData<State<ArrayList<VisibleEntranceProductBean>>> {
        if (!requested) {
            requested = true
            load()
        }
        return productList
    }

    private fun load() {
        val instance = DataManager.getDataInstance()
        if (instance == null) {
            // Without a data instance the failure carries neither a code nor a reason, so handle
            // passes null and an empty string.
            productList.value = State.failure(null, null)
            return
        }
        // Loading is set at once on the calling thread, while the callbacks use postValue, which
        // works from any thread.
        productList.value = State.loading()
        instance.getVisibleEntranceProducts(null, object : AbsDataCallBack<ArrayList<VisibleEntranceProductBean>>() {
            override fun onSuccess(data: ArrayList<VisibleEntranceProductBean>?) {
                productList.postValue(State.success(data))
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                productList.postValue(State.failure(errorCode, errorMsg))
            }
        })
    }
}
