/*
 * Hosts the company fragment for company 8 in a bare AppCompatActivity, outside the app's
 * navigation, and polls until its address view appears. It then checks the contacts block: the
 * address text, the hidden map container, the phone text with its single clickable span, and the
 * dial intent that the span starts.
 */
package ru.melrivel.app2.features.company

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.company.ui.CompanyFragment
import ru.melrivel.app2.features.company.ui.CompanyFragmentArgs
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The company page's contacts block (CompanyContactsItem), with the app's Koin: a company whose main office has an
 * address and a phone but is not shown on a map gets both without the map, and a tapped phone is dialled.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyContactsTest : AppTest() {

    @Test
    fun anOfficesAddressAndPhoneShowWithoutTheMapAndTheTappedPhoneIsDialled() {
        // The theme is set before setup so the fragment's views inflate with the app theme.
        // setup() runs the activity up to resumed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // companyId 8 selects the company whose address and phone are asserted below.
        val fragment = CompanyFragment().apply { arguments = CompanyFragmentArgs(companyId = 8).toBundle() }
        // commitNow attaches the fragment synchronously, so polling can start at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls for up to 15 seconds. Each round advances the main looper by 100 ms and sleeps 20
        // ms of real time for background work, and the loop ends as soon as tvAddress exists.
        val end = System.currentTimeMillis() + 15_000
        while (activity.findViewById<TextView>(R.id.tvAddress) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }

        assertEquals("1 Anvil Street", activity.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mapContainer).visibility)
        val phones = activity.findViewById<TextView>(R.id.tvPhones)
        // The number uses non-breaking spaces. The same characters, without the label, make up the
        // tel: URI checked at the end.
        assertEquals("Phone: +7\u00A0900\u00A0000-00-09", phones.text.toString())
        val text = phones.text as Spanned
        // single() requires exactly one clickable span in the phone text.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(phones)
        // Idles the main looper so any posted activity start has happened before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7\u00A0900\u00A0000-00-09", dial.data.toString())
    }
}
