package ru.melrivel.app2

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend

/**
 * The app's start in the normal run: the manifest's Application and launcher activity on the
 * stand-in backend, through the onboarding, reach the first screen within [TIMEOUT_MS].
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startReachesTheFirstScreen() {
        assertEquals("ru.melrivel.app2.GoogleApplication", RuntimeEnvironment.getApplication().javaClass.name)
        val activity = AppBoot.launch(TIMEOUT_MS) { AppBoot.screens(it).any { name -> FIRST_SCREEN in name } }
        assertTrue("first screen not reached: ${AppBoot.screens(activity)}", AppBoot.screens(activity).any { FIRST_SCREEN in it })
    }

    /** The app's Koin ends with the test, so the next test's Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        const val FIRST_SCREEN = "SearchFragment"
        private const val TIMEOUT_MS = 60_000L
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
