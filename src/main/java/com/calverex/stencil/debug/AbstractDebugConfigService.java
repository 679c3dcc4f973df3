package com.calverex.stencil.debug;

import com.calverex.smart.api.service.MicroService;
import com.calverex.stencil.app.ApiConfig;

/**
 * Debug builds: the server environment chosen (x1).
 */
public abstract class AbstractDebugConfigService extends MicroService {

    public abstract ApiConfig.EnvConfig x1();
}
