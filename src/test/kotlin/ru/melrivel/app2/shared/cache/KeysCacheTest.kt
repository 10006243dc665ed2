/*
 * Starts a real global Koin container with the shared-preferences keys module and the keys cache
 * module. A value is written through SetKeyUseCase and read through GetAppsFlyerKeyUseCase.
 * Stopping and restarting Koin rebuilds every object, so the last read shows the value is kept in
 * storage rather than in memory.
 */
package ru.melrivel.app2.shared.cache

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppsFlyerKeyUseCase
import ru.melrivel.app2.shared.cache.di.keysCacheModule
import ru.melrivel.app2.shared.cache.keys.usecase.SetKeyUseCase
import ru.melrivel.app2.shared.storage.sharedPreferencesAppKeysModule
import ru.melrivel.app2.testenv.FakeAndroidKeyStore

/** The keys the start loads from the server are read by the key use cases, also after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeysCacheTest {

    /**
     * Runs before each test, so it is in place before start() creates any module.
     */
    @Before fun keyStore() = FakeAndroidKeyStore.install()

    /**
     * The global Koin context must be stopped after each test, or the next startKoin fails because
     * Koin is already started.
     */
    @After fun tearDown() { stopKoin() }

    private fun start(): Koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(sharedPreferencesAppKeysModule, keysCacheModule)
    }.koin

    @Test
    fun keySetAtStartIsReadAfterRestartAndDefaultBeforeIt() {
        var koin = start()
        // The lambda reads koin on every call, so after koin is reassigned at restart it resolves
        // from the new container. It returns "default-key" while nothing is stored.
        val appsFlyerKey = { GetAppsFlyerKeyUseCase(koin.get(), "default-key")() }
        assertEquals("default-key", appsFlyerKey())

        koin.get<SetKeyUseCase>()("appsflyer_key", "server-key")
        assertEquals("server-key", appsFlyerKey())

        stopKoin()
        koin = start()
        assertEquals("server-key", appsFlyerKey())
    }
}
