package ru.melrivel.app2.testenv

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import backend.StandInBackend
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.util.ReflectionHelpers

/**
 * A test class that boots the app: before the class, what a device gives it (AppBoot.prepareDevice: key store,
 * stand-in [backend]); after each test the app's Koin ends, so the next test's Application can start its own.
 */
abstract class AppTest {

    @After
    fun stopAppKoin() = stopKoin()

    /**
     * Compose's main dispatcher is one for the whole sandbox: a test that ended with its dispatch or frame pending
     * (the looper's queue and the Choreographer then reset) left it waiting for good, and a later test's Compose
     * screen never recomposed. It starts each test on this test's Choreographer with nothing pending.
     */
    @Before
    fun wakeComposeDispatcher() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(ui, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
    }

    companion object {
        lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
