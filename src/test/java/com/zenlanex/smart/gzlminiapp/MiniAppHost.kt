/*
 * Lets tests swap the module registry for one that maps the mini-app route keys to their router
 * classes and, when a MiniAppConfig is given, the config inject service to ConfigService.
 * useRegistry stores the config in a shared field that ConfigService reads on each call, so a
 * later useRegistry changes what an already made service returns. reset clears that field,
 * destroys the services made and puts the program's registry back.
 */
package com.zenlanex.smart.gzlminiapp

import com.calverex.smart.framework.config.EventModuleModel
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.framework.config.RoutePageModel
import com.calverex.smart.framework.service.MicroServiceManagerImpl
import com.zenlanex.smart.gzlminiapp.smart_api.AbsMiniAppConfigInjectService
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfig

/**
 * The host side of the tests: the registry entries of ModuleConfigClazzCache for the mini-app
 * routes, and a host service giving the MiniAppConfig that a test sets.
 */
object MiniAppHost {

    /**
     * Volatile, so a config set on the test thread is seen by reads on any other thread.
     */
    @Volatile
    var config: MiniAppConfig? = null

    class ConfigService : AbsMiniAppConfigInjectService() {
        /**
         * Throws IllegalArgumentException if no config is set when the service is asked.
         */
        override fun getMiniAppConfig(): MiniAppConfig = requireNotNull(config)
    }

    /** Back to the program's registry, dropping the services made on this one. */
    fun reset() {
        config = null
        MicroServiceManagerImpl.getManager().destroy()
        ModuleRegistry.use(null)
    }

    fun useRegistry(config: MiniAppConfig?) {
        this.config = config
        val router = "com.zenlanex.smart.gzlminiapp.smart.router."
        // miniWidget and miniWidgetSheet share one router class; Class.forName throws
        // ClassNotFoundException if a router class is absent from the classpath.
        val modules = mapOf<String, Class<*>>(
            "miniApp" to Class.forName(router + "MiniAppRouter"),
            "addMiniApp" to Class.forName(router + "AddMiniAppRouter"),
            "addIDEMiniApp" to Class.forName(router + "AddIDEMiniAppRouter"),
            "ideRemote2" to Class.forName(router + "GZLAddIdeMiniAppRouter"),
            "miniWidget" to Class.forName(router + "MiniWidgetRouter"),
            "miniWidgetSheet" to Class.forName(router + "MiniWidgetRouter"),
            "miniapp_debug_entrance" to Class.forName(router + "DToolsDebugRouter"),
        )
        // Without a config the service map is empty, so no inject service is registered.
        val services = if (config == null) emptyMap() else
            mapOf<String, Class<*>>(AbsMiniAppConfigInjectService::class.java.name to ConfigService::class.java)
        ModuleRegistry.use(object : ModuleRegistry.Source {
            override fun getModuleMap() = modules
            override fun getServiceMap() = services
            override fun getPipeLineMap() = emptyMap<String, List<Class<*>>>()
            override fun getPipeLineDep() = emptyMap<Class<*>, List<Class<*>>>()
            override fun getRouteInterceptorMap() = emptyMap<String, Class<*>>()
            override fun getEventMap() = emptyMap<String, List<EventModuleModel>>()
            override fun getPageRouteMap() = emptyMap<String, RoutePageModel>()
        })
    }
}
