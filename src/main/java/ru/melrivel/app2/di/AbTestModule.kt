/*
 * Koin module wiring the A/B test stack. One AbTestSetting singleton is shared with the manager,
 * whose user tags service calls the v4 API. The feature toggles are built from a dependency the
 * container resolves by type.
 */
package ru.melrivel.app2.di

import app.dalromex.DalroMexSharedPreferences
import app.dalromex.KeyValueStorage
import app.network.api2.ApplicationIdInterceptor
import app.network.api2.UserAgentInterceptor
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.android.abtest.manager.AbTestSettingManger
import ru.melrivel.android.abtest.manager.LocalListSettingsProviderImpl
import ru.melrivel.android.abtest.manager.SettingTestManager
import ru.melrivel.android.abtest.service.preference.AbTestSharedPreferenceImpl
import ru.melrivel.android.abtest.service.usertag.UserTagService
import ru.melrivel.app2.components.network.getApiV4ConnectionUrl
import ru.melrivel.plugin.abtest.AbTestSetting
import toggles.AbTestFeatureToggles
import toggles.FeatureToggles

val abTestModule = module {

    // factory, not single: each get<KeyValueStorage>() builds a new DalroMexSharedPreferences over
    // the application context.
    factory<KeyValueStorage> {
        DalroMexSharedPreferences(androidContext())
    }

    // One instance per container, so the object handed to the manager is the same one any other
    // get<AbTestSetting>() returns.
    single<AbTestSetting> { AbTestSetting() }

    // The A/B tests: the built-in list (the asset the manifest names), the user tags service
    // (v4 settings), the variants chosen on the device; initialize() writes them into AbTestSetting.
    single<SettingTestManager> {
        AbTestSettingManger(
            sharedPreference = AbTestSharedPreferenceImpl(androidContext()),
            localListSettingsProvider = LocalListSettingsProviderImpl(androidContext()),
            listServices = listOf(
                UserTagService(
                    getApiV4ConnectionUrl(get()),
                    listOf(get<ApplicationIdInterceptor>(), get<UserAgentInterceptor>()) + get<List<Interceptor>>()
                )
            ),
            abTestSetting = get<AbTestSetting>()
        )
    }
    single<FeatureToggles> { AbTestFeatureToggles(get()) }
}
