/*
 * Builds a VacancyResponseCoordinator whose navigation is captured instead of performed, opens the
 * call sheet with the captured arguments in a bare FragmentActivity, then polls until the backend
 * has been asked for the vacancy's phones. It checks the sheet's contact name and first phone row,
 * then taps that row and checks the dial intent.
 */
package ru.melrivel.app2.shared.vacancycall

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import app.vacancy.response.VacancyResponseCoordinator
import backend.StandInCatalogue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.vacancycall.ui.VacancyCallBottomSheetDialogFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The call sheet that a vacancy snippet's contacts open (VacancyResponseCoordinator.openVacancyResponse, app_bottom's
 * vacancyCallBottomSheetDialogFragment), its view model from the app's Koin: the sheet shows the service's phone list
 * (v4 vacancy/phone.json: the stand-in catalogue's contact phone of the vacancy) over the snippet's own phones; a
 * tapped phone is dialled.
 */
@RunWith(RobolectricTestRunner::class)
class VacancyCallSheetTest : AppTest() {

    @Test
    fun theSheetShowsTheServicesPhonesOfTheVacancyAndDialsTheTappedOne() {
        val koin = GlobalContext.get()
        var sent: Bundle? = null
        // The anonymous subclass replaces navigation. It asserts that the coordinator targets the
        // call sheet's destination and keeps the Bundle it would pass, so the sheet below gets the
        // same arguments the app would give it.
        val coordinator = object : VacancyResponseCoordinator(koin.get(), VacancyResponseSource.SNIPPET, "vacancy_search", koin.get(), koin.get()) {
            override fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) {
                assertEquals(R.id.vacancyCallBottomSheetDialog, destinationId)
                sent = args
            }
        }
        // The expected number further down is the catalogue's phone for id 5, not this one. A
        // matching row shows that the sheet's list comes from the phone.json reply.
        val phone = DataPhone("HR", "+7 900 000-00-01", "9:00", "18:00", null, null)
        val vacancy = DataVacancy(id = 5, contactFio = "Anna", telephoneList = listOf(phone), publishStatus = DataVacancy.PublishStatus.PUBLISHED)
        coordinator.openVacancyResponse(DataSearchId(vacancy, "s1"), null, null, null, null)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // If navigateTo was never called, sent is still null and the sheet starts with no
        // arguments.
        val sheet = VacancyCallBottomSheetDialogFragment().apply { arguments = sent }
        sheet.showNow(activity.supportFragmentManager, "call")
        val view = sheet.requireView()
        // Bounded by wall time, since looper time only advances when idled. Each pass runs 50 ms
        // of looper time, then sleeps 20 ms so background threads can serve the request.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !backend.requests.any { it.endsWith("/v4/vacancy/phone.json") }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        // Seeing the request does not mean its reply has reached the views; another 500 ms of
        // looper time lets it be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // A hidden progress frame shows that loading has finished before the rows are read.
        assertEquals(View.GONE, view.findViewById<View>(R.id.flProgress).visibility)
        assertEquals("Anna", view.findViewById<TextView>(R.id.textView_contact_fio).text.toString())
        val row = view.findViewById<RecyclerView>(R.id.recyclerView_telephone_numbers).getChildAt(0)
        val served = StandInCatalogue.byId(5)!!.phones.single()
        assertEquals(served, row.findViewById<TextView>(R.id.tvNumber).text.toString())
        AppBoot.touch(row)
        // The tap's ACTION_DIAL intent is recorded on the activity, not launched, so it can be
        // read back here.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$served", dial.data.toString())
    }
}
