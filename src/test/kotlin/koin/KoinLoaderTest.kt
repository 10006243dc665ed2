/*
 * Tests two things: that KoinLoader refuses to load modules until its static koinApplication is
 * set, and that BuildConfiguration.isDebuggable follows the application's debuggable flag.
 * tearDown clears the holder and stops global Koin, so no test inherits another's state.
 */
package koin

import android.app.Application
import android.content.pm.ApplicationInfo
import org.robolectric.RuntimeEnvironment
import cloud.galvenor.mobile_sdk.utils.BuildConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinLoaderTest {

    @After
    fun tearDown() {
        KoinLoader.koinApplication = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun loadingBeforeAnApplicationIsSetFailsAndAfterwardsAddsTheModule() {
        KoinLoader.koinApplication = null
        // With no application set, loadModules is expected to throw IllegalStateException.
        val failure = runCatching { KoinLoader.loadModules(module { }, false) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)

        // A standalone KoinApplication, not started globally. Definitions are read back through
        // app.koin.
        val app = koinApplication { }
        KoinLoader.koinApplication = app
        KoinLoader.loadModules(module { single(named("host")) { "jobs" } }, false)
        assertEquals("jobs", app.koin.get<String>(named("host")))

        // a later module with the same definition overrides the first
        KoinLoader.loadModules(module { single(named("host")) { "other" } }, false)
        assertEquals("other", app.koin.get<String>(named("host")))
    }

    @Test
    fun debuggableIsReadFromTheApplicationFlag() {
        val context = RuntimeEnvironment.getApplication()
        // `or` sets only the debuggable bit and `and inv()` clears only it, so the other flags
        // stay as they were.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(BuildConfiguration.isDebuggable(context))
        context.applicationInfo.flags = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertFalse(BuildConfiguration.isDebuggable(context))
    }
}
