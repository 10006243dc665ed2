package ru.melrivel.app2.shared.appupdate

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.time2.Clock
import build.BuildNumberProvider
import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.BANNER
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.NON_CLOSABLE_SCREEN
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget.SCREEN
import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.appsettings.repository.AppConfigsRepositoryImpl
import ru.melrivel.app2.shared.scenarios.appupdate.CheckAppUpdateWidgetShowScenario
import ru.melrivel.app2.shared.storage.other.OtherStorageImpl
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Which update prompt shows (the rules AppUpdateScreenTest, the job's test, does not cover): the stand-in backend's
 * update thresholds (v4 app/configs.json, through the booted app's ApiV4Service) against the installed build pick
 * BANNER vs SCREEN vs NON_CLOSABLE_SCREEN (forced below the server's lowest build), and closing the prompt mutes it for a week.
 */
@RunWith(RobolectricTestRunner::class)
class CheckAppUpdateWidgetShowScenarioTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    private val day = 24L * 60 * 60 * 1000
    private val now = 100 * day

    @Test
    fun serverThresholdsPickThePromptAndClosingMutesItForAWeek() = runBlocking {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val context = activity.application
        // Build 2021059905 is app version 1 counted from the base build.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 2021059905L
        val storage = OtherStorageImpl(PreferenceDataStoreFactory.create { File(folder.root, "other.preferences_pb") })
        val configs = AppConfigsRepositoryImpl(GlobalContext.get().get<ApiV4Service>(), storage)
        val clock = object : Clock {
            override fun getTimeMillis() = now
            override fun getCurrentDate() = Date(now)
        }
        val scenario = CheckAppUpdateWidgetShowScenario(storage, clock, storage, storage, BuildNumberProvider(context))

        backend.appConfigs.configs["android_update_version_count"] = " 3 "
        backend.appConfigs.configs["android_force_update_version"] = "2021059906"
        configs.loadAppConfigs()
        val sent = backend.bodies.entries.first { it.key.endsWith("/v4/app/configs.json") }.value
        assertEquals(
            listOf("android_update_version_count", "android_force_update_version"),
            JsonParser.parseString(sent).asJsonObject.getAsJsonObject("request").getAsJsonArray("keys").map { it.asString }
        )
        assertEquals(listOf(true, false, true), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))
        // The installed build is the lowest one allowed: no forced screen.
        backend.appConfigs.configs["android_force_update_version"] = "2021059905"
        configs.loadAppConfigs()
        assertEquals(false, scenario(NON_CLOSABLE_SCREEN))

        // Closed a week ago to the millisecond: still nothing.
        storage.setAppUpdateClosed(now - 7 * day)
        assertEquals(listOf(false, false, false), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))

        // Later: the app is at the update version, and a missing force key clears the forced screen.
        storage.setAppUpdateClosed(now - 7 * day - 1)
        backend.appConfigs.configs["android_update_version_count"] = "1"
        backend.appConfigs.configs.remove("android_force_update_version")
        configs.loadAppConfigs()
        assertEquals(listOf(false, true, false), listOf(scenario(BANNER), scenario(SCREEN), scenario(NON_CLOSABLE_SCREEN)))
    }
}
