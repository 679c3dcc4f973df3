package com.calverex.safety.compliance.service;

import com.calverex.safety.compliance.base.api.IProfileNetInterceptor;
import com.calverex.saas.os.custom.api.compliance.ComplianceSaaSApi;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.service.MicroService;

/**
 * The compliance settings an app customises: the user they apply to, no profile interceptor, and
 * compliance on unless the app says otherwise.
 */
public class DefaultComplianceCustom extends MicroService implements ComplianceSaaSApi {

    private User user;

    @Override
    public void updateUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public IProfileNetInterceptor getProfileInterceptor() {
        return null;
    }

    @Override
    public boolean isComplianceEnabled() {
        return true;
    }
}
