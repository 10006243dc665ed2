/*
 * Registers two Koin factories over the application context's Resources, so each injection gets a
 * new instance.
 */
package ru.melrivel.app2.components.managers.resource.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.components.managers.resource.AndroidResourcesManager
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import app.resources.AndroidResourceProvider
import app.resources.ResourceProvider

val resourceManagerModule = module {
    factory<ResourceProvider> {
        // Bound to the ResourceProvider interface, so consumers depend on that type rather than on
        // the Android class.
        AndroidResourceProvider(androidContext().resources)
    }
    // The colours, drawables and dimensions over the same application resources
    factory<ResourcesManager> {
        AndroidResourcesManager(androidContext().resources)
    }
}
