package ru.melrivel.app2.shared.appupdate

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.time2.Clock
import build.BuildNumberProvider
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.BANNER
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.NON_CLOSABLE_SCREEN
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.SCREEN
import ru.melrivel.app2.shared.appsettings.repository.AppConfigsRepositoryImpl
import ru.melrivel.app2.shared.scenarios.appupdate.CheckAppUpdateWidgetShowScenario
import ru.melrivel.app2.shared.storage.other.OtherStorageImpl
import ru.melrivel.app2.testenv.FakeBackend

/** Which update prompt shows: the server's update thresholds against the installed build, a week after closing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckAppUpdateWidgetShowScenarioTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val day = 24L * 60 * 60 * 1000
    private val now = 100 * day

    @Test
    fun serverThresholdsPickThePromptAndClosingMutesItForAWeek() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Build 2021059905 is app version 1 counted from the base build.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 2021059905L
        val storage = OtherStorageImpl(PreferenceDataStoreFactory.create { File(folder.root, "other.preferences_pb") })
        val backend = FakeBackend()
        val configs = AppConfigsRepositoryImpl(backend.api(), storage)
        val clock = object : Clock {
            override fun getTimeMillis() = now
            override fun getCurrentDate() = Date(now)
        }
        val scenario = CheckAppUpdateWidgetShowScenario(storage, clock, storage, storage, BuildNumberProvider(context))

        backend.reply(
            """{"response":{"total":2,"rows":[{"key":"android_update_version_count","value":" 3 "},
               {"key":"android_force_update_version","value":"2021059801"}]}}"""
        )
        configs.loadAppConfigs()
        assertEquals("/v4/app/configs.json", backend.calls[0].path)
        assertEquals(
            listOf("android_update_version_count", "android_force_update_version"),
            backend.calls[0].body.getAsJsonObject("request").getAsJsonArray("keys").map { it.asString }
        )
        assertEquals(listOf(true, false, true), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))

        // Closed a week ago to the millisecond: still nothing.
        storage.setAppUpdateClosed(now - 7 * day)
        assertEquals(listOf(false, false, false), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))

        // Later: the app is at the update version, and a missing force key clears the forced screen.
        storage.setAppUpdateClosed(now - 7 * day - 1)
        backend.reply("""{"response":{"total":1,"rows":[{"key":"android_update_version_count","value":"1"}]}}""")
        configs.loadAppConfigs()
        assertEquals(listOf(false, true, false), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))
    }
}
