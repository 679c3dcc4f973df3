/*
 * Component service that puts a wrapping executor into the network layer and holds the single
 * interceptor that executor consults. init replaces the Business executor with an
 * InterceptorExecutorService around the previous one. addNetWorkInterceptor and
 * removeNetWorkInterceptor set or clear one slot, and the wrapper reads that slot through
 * getInterceptor for each qualifying request.
 */
package com.calverex.fitment.sdk.core.interior;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentInterceptorInterior;
import com.calverex.fitment.interior.api.IThingFitmentInterceptorPlugin;
import com.calverex.fitment.sdk.core.interior.interceptor.InterceptorExecutorService;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentInterceptorPlugin extends AbstractComponentService implements
    IThingFitmentInterceptorPlugin {

    private IThingFitmentInterceptorInterior mInterior = null;

    @Override
    public void init(Application application) {
        Business.setExecutor(new InterceptorExecutorService(Business.getExecutor()));
    }

    @Override
    public void addNetWorkInterceptor(IThingFitmentInterceptorInterior interior) {
        // A second call overwrites the first interceptor rather than adding to it.
        mInterior = interior;
    }

    @Override
    public void removeNetWorkInterceptor() {
        // After this, getInterceptor returns null and the wrapper skips interception.
        mInterior = null;
    }

    @Override
    public IThingFitmentInterceptorInterior getInterceptor() {
        return mInterior;
    }

    @Override
    public void dependencies() {

    }
}
