/*
 * Registers a LoginGuideService through the ThingService annotation, and its getGuideActivityName
 * always returns the fixed name "GuideActivity".
 */
package com.calverex.smart.login_guide.service;

import com.calverex.smart.api.loginapi.LoginGuideService;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService
public class LoginGuideServiceImpl extends LoginGuideService {
    @Override
    public String getGuideActivityName() {
        return "GuideActivity";
    }
}
