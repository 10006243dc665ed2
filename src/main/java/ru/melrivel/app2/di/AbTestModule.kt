package ru.melrivel.app2.di

import app.abtest.core.DalroMexManager
import app.abtest.core.DalroMexManagerImpl
import app.abtest.core.DalroMexStorage
import app.abtest.core.DalroMexStorageImpl
import app.abtest.reflect.AbTestInitializer
import app.dalromex.DalroMexSharedPreferences
import app.dalromex.KeyValueStorage
import app.brarobex.DalroMexPreferences
import app.brarobex.DalroMexSource
import app.analytics.AnalyticsTracker
import app.api.ApiConfig
import app.featuretoggle.FeatureToggleSyncTask
import app.network.api2.ApplicationIdInterceptor
import app.network.api2.CommonParamsInterceptor
import app.network.api2.NetworkErrorInterceptor
import app.network.api2.UserAgentInterceptor
import app.usertag.UserTagRequest
import com.google.android.play.core.appupdate.c_2
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.plugin.abtest.AbTestSetting
import kotlin.coroutines.EmptyCoroutineContext

val abTestModule = module {

    // One manager per Koin scope; its initializers run once, when it is first resolved.
    single<DalroMexManager> {
        val sources: DalroMexSource = get()
        val keyValueStorage: KeyValueStorage = get()
        val storage: DalroMexStorage = get()
        // The analytics tracker is left out whenever UI_TEST is true, and listOfNotNull then drops
        // it from the list.
        val initializers = listOfNotNull<AbTestInitializer>(
            get<FeatureToggleSyncTask>(),
            get<UserTagRequest>(),
            get<AnalyticsTracker>().takeUnless { UI_TEST },
        )
        DalroMexManagerImpl(
            sources = sources,
            keyValueStorage = keyValueStorage,
            storage = storage,
            initializers = initializers,
            settings = get(),
        ).apply {
            // The state is marked initialized before the initializers run, so anything they
            // trigger already sees a ready manager.
            state.isInitialized = true
            // The initializers run one after another in list order on the resolving thread, and a
            // throw stops the rest.
            initializers.forEach { it.initialize() }
        }
    }

    // Factories build a fresh wrapper on every get(), so each caller gets its own instance.
    factory<DalroMexSource> {
        DalroMexPreferences(androidContext())
    }

    factory<KeyValueStorage> {
        DalroMexSharedPreferences(androidContext())
    }

    factory<DalroMexStorage> {
        DalroMexStorageImpl(androidContext())
    }

    single<AbTestSetting> { AbTestSetting() }

    factory<UserTagRequest> {
        // Extra interceptors go after the four shared ones, which keeps the common headers and
        // error handling first.
        val additionalInterceptors = get<List<Interceptor>>()
        setupClientV4(get())
        UserTagRequest(
            listOf<Interceptor>(
                get<ApplicationIdInterceptor>(),
                get<UserAgentInterceptor>(),
                get<CommonParamsInterceptor>(),
                get<NetworkErrorInterceptor>(),
            ) + additionalInterceptors
        )
    }

    factory<FeatureToggleSyncTask> {
        val additionalInterceptors = get<List<Interceptor>>()
        get<ApiConfig>()
        // The version string is fixed here, and runBlocking only returns the literal.
        val appVersion = runBlocking(EmptyCoroutineContext) { "5.98.1" }
        setupClientV4(get())
        FeatureToggleSyncTask(
            appVersion,
            listOf<Interceptor>(
                get<ApplicationIdInterceptor>(),
                get<UserAgentInterceptor>(),
                get<CommonParamsInterceptor>(),
                get<NetworkErrorInterceptor>(),
            ) + additionalInterceptors
        )
    }

    factory<AnalyticsTracker> {
        AnalyticsTracker(
            androidContext(),
            c_2.k("YXBwbWV0cmljYS41ODA2Nzk=")
        )
    }
}
