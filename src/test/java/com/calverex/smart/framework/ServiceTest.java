/*
 * Tests MicroServiceManager's lookup of services by interface name, using the registry that
 * RegistryEntries installs. A mapped interface yields an instance of its implementation, made once
 * and returned again by both MicroContext and the manager. Unknown names yield null, and so does
 * LoginMethodService despite its entry. A service registered on the RedirectService is what
 * MicroContext.findService then returns.
 */
package com.calverex.smart.framework;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginGuideService;
import com.calverex.smart.api.loginapi.LoginMethodService;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.SchemeService;
import com.calverex.smart.login_guide.service.LoginGuideServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Before
    public void registry() throws Exception {
        RegistryEntries.useModuleConfig();
    }

    @Test
    public void serviceIsFoundByItsAbstractTypeAndMadeOnce() {
        LoginGuideService service = MicroServiceManager.getInstance().findServiceByInterface(LoginGuideService.class.getName());
        assertTrue(service instanceof LoginGuideServiceImpl);
        // assertSame rather than assertEquals: the lookup through MicroContext must return the
        // very instance the first lookup created.
        assertSame(service, MicroContext.getServiceManager().findServiceByInterface(LoginGuideService.class.getName()));
        assertSame(service, MicroServiceManager.getInstance().findServiceByInterface(LoginGuideService.class.getName()));
    }

    @Test
    public void typesThatNoPartHereImplementGiveNull() {
        // LoginMethodService has a service entry in RegistryEntries, yet the lookup gives null,
        // the same as for a name with no entry.
        assertNull(MicroServiceManager.getInstance().findServiceByInterface(LoginMethodService.class.getName()));
        assertNull(MicroServiceManager.getInstance().findServiceByInterface("com.calverex.smart.api.NoSuchService"));
    }

    @Test
    public void aServicePutInPlaceThroughTheRedirectServiceIsFoundInstead() {
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        MicroService scheme = new SchemeService() {
            @Override
            public String getScheme(String key) {
                return key;
            }
        };
        // Registering under SchemeService's name means MicroContext.findService returns this
        // instance for that name.
        redirect.registerService(SchemeService.class.getName(), scheme);
        assertSame(scheme, MicroContext.findService(SchemeService.class.getName()));
    }
}
