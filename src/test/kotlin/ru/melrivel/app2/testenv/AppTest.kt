package ru.melrivel.app2.testenv

import backend.StandInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * A test class that boots the app: before the class, what a device gives it (AppBoot.prepareDevice: key store,
 * stand-in [backend]); after each test the app's Koin ends, so the next test's Application can start its own.
 */
abstract class AppTest {

    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
