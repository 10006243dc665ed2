/*
 * Hosts ResumeWorkRegionsFragment in a bare AppCompatActivity with a Koin graph built from
 * networkReceiverModule and resumePositionModule. Added to these are a router proxy that logs
 * method names, a debug-settings proxy and an AutoresponseMessageSource. The test sets the city
 * result the fragment listens for, calls showLoading on its view model and idles the main looper.
 * The fragment's own result must then carry the city, and the router must have been told goBack
 * once.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.soltara.ResumeWizardView
import java.lang.reflect.Proxy
import messages.AutoresponseMessageSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.di.networkReceiverModule
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.features.resume.create.di.resumePositionModule
import ru.melrivel.app2.features.resume.create.ui.position.ResumeWorkRegionsFragment
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

/** The resume's work-regions block: a city picked in the city suggester joins the list, and saving hands the regions back to the form and leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeWorkRegionsTest {

    /**
     * Stops the Koin context the test starts, so the next test's startKoin does not meet a running
     * one.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickedCityIsReturnedOnSave() {
        val routed = mutableListOf<String>()
        // Records each method called on ResumeWizardView; it is registered below as a Koin single.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeWizardView::class.java)) { _, method, _ ->
            routed += method.name; null
        } as ResumeWizardView
        // The theme is set before setup runs onCreate, so the fragment's views inflate with
        // AppTheme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Koin starts after the activity exists, because both androidContext and
        // AutoresponseMessageSource take it.
        startKoin {
            androidContext(activity.application)
            modules(networkReceiverModule, resumePositionModule, module {
                single { router }
                // no debug overlay
                single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DebugSettingsRepository::class.java)) { _, m, _ -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as DebugSettingsRepository }
                single { AutoresponseMessageSource(activity) }
            })
        }
        val fm = activity.supportFragmentManager
        var returned: WorkRegions? = null
        // Registered before the fragment is added; the result arrives under the fragment's class
        // name, with WorkRegions under "resume_work_regions".
        fm.setFragmentResultListener("ResumeWorkRegionsFragment", activity) { _, bundle -> returned = bundle.getParcelable("resume_work_regions") }
        // The form starts with the false flag and no regions, so the expected result keeps that
        // flag and holds only the picked city.
        val fragment = ResumeWorkRegionsFragment().apply { arguments = bundleOf("workRegions" to WorkRegions(false, emptyList())) }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val city = DataRegion(1, "Moscow", true, null, "msk")
        // Delivers the city under "city" with the key the fragment listens for from the city
        // suggester.
        fm.setFragmentResult("ResumeCitySuggesterFragment", bundleOf("city" to city))
        // showLoading is called directly on the view model once the city has been delivered.
        fragment.viewModel.showLoading()
        // Runs the pending main-looper tasks before the assertions read returned and routed.
        shadowOf(Looper.getMainLooper()).idle()

        // Example: WorkRegions(false, emptyList()) plus Moscow gives WorkRegions(false,
        // listOf(Moscow)).
        assertEquals(WorkRegions(false, listOf(city)), returned)
        assertEquals(listOf("goBack"), routed)
    }
}
