package ru.melrivel.app2.di

import android.app.Application
import android.os.Build
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.shared.usecase.GetUserAgentScenario

/**
 * The user agent appUtilsModule binds under "user_agent_qualifier", which every API request and
 * the user-tag request send: app version, device model, build number, Android release, OkHttp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgentTest {

    @Test
    fun userAgentNamesVersionModelBuildAndAndroidRelease() {
        val userAgent = runBlocking { GetUserAgentScenario("Pixel 7")() }
        assertEquals(
            "Melrivel/5.98.1 (Pixel 7; build:2021059801; Android ${Build.VERSION.RELEASE}) okhttp/4.12.0",
            userAgent
        )
    }
}
