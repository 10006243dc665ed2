@file:JvmName("AppsFlyerModuleKt")

package ru.melrivel.app2.shared.repository

import com.appsflyer.AppsFlyerLib
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each resolution asks AppsFlyerLib for the UID again, because the binding is a factory rather
 * than a single value.
 */
val appsFlyerIdModule = module {
    factory<String>(named("appsflyer_id")) {
        AppsFlyerLib.getInstance().getAppsFlyerUID(androidContext()).orEmpty()
    }
}
